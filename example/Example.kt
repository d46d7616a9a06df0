// Runs a few jobs against the stand-in service: start python3 stubs/kafka_service.py and pass its URL.
import aws.sdk.kotlin.runtime.auth.credentials.*
import aws.sdk.kotlin.runtime.endpoint.*
import aws.sdk.kotlin.services.kafka.KafkaClient
import aws.sdk.kotlin.services.kafka.model.*

fun main(args: Array<String>) {
    // Sends every operation to the first command-line argument, or to the local default URL,
    // whatever service and region the resolver is given. The fixed credentials replace the
    // environment lookup.
    val kafka = KafkaClient {
        endpointResolver = AwsEndpointResolver { _, _ -> AwsEndpoint(args.firstOrNull() ?: "http://127.0.0.1:8080") }
        credentialsProvider = CredentialsProvider { Credentials("AKIDEXAMPLE", "example-secret") }
    }
    // The millisecond timestamp keeps the name distinct across runs.
    val arn = kafka.createCluster(CreateClusterRequest {
        clusterName = "example-${System.currentTimeMillis()}"
        kafkaVersion = "3.5.1"
        numberOfBrokerNodes = 2
        brokerNodeGroupInfo = BrokerNodeGroupInfo { clientSubnets = listOf("subnet-a", "subnet-b"); instanceType = "kafka.m5.large" }
    }).clusterArn
    println("cluster: $arn")
    // orEmpty treats a missing node list as no nodes. Entries without broker info print nothing.
    for (node in kafka.listNodes(ListNodesRequest { clusterArn = arn }).nodeInfoList.orEmpty()) {
        node.brokerNodeInfo?.let { println("broker ${it.brokerId}: ${it.clientSubnet} ${it.endpoints}") }
    }
    // This version is passed to updateBrokerCount. It is null if describe returned no cluster info
    // or no version.
    val version = kafka.describeCluster(DescribeClusterRequest { clusterArn = arn }).clusterInfo?.currentVersion
    val operation = kafka.updateBrokerCount(UpdateBrokerCountRequest { clusterArn = arn; currentVersion = version; targetNumberOfBrokerNodes = 4 })
    val info = kafka.describeClusterOperation(DescribeClusterOperationRequest { clusterOperationArn = operation.clusterOperationArn }).clusterOperationInfo
    // Each safe call yields null on a missing part, so the output shows "null" instead of failing.
    println("broker count: ${info?.targetClusterInfo?.numberOfBrokerNodes}\nsource: ${info?.sourceClusterInfo}\ntarget: ${info?.targetClusterInfo}")
}
