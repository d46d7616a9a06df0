// Runs a few jobs against the stand-in service: python3 stubs/kafka_service.py, then pass its URL.
import aws.sdk.kotlin.runtime.auth.credentials.Credentials
import aws.sdk.kotlin.runtime.auth.credentials.CredentialsProvider
import aws.sdk.kotlin.runtime.endpoint.AwsEndpoint
import aws.sdk.kotlin.runtime.endpoint.AwsEndpointResolver
import aws.sdk.kotlin.services.kafka.KafkaClient
import aws.sdk.kotlin.services.kafka.model.*

fun main(args: Array<String>) {
    val kafka = KafkaClient {
        region = "us-east-1"
        endpointResolver = AwsEndpointResolver { _, _ -> AwsEndpoint(args.firstOrNull() ?: "http://127.0.0.1:8080") }
        credentialsProvider = CredentialsProvider { Credentials("AKIDEXAMPLE", "test-secret") }
    }
    val arn = kafka.createCluster(CreateClusterRequest {
        clusterName = "example-${System.currentTimeMillis()}"
        kafkaVersion = "3.5.1"
        numberOfBrokerNodes = 2
        brokerNodeGroupInfo = BrokerNodeGroupInfo { clientSubnets = listOf("subnet-a", "subnet-b"); instanceType = "kafka.m5.large" }
    }).clusterArn
    println("cluster: $arn")
    kafka.listNodes(ListNodesRequest { clusterArn = arn }).nodeInfoList?.mapNotNull { it.brokerNodeInfo }?.forEach {
        println("broker ${it.brokerId}: ${it.clientSubnet} ${it.endpoints}")
    }
    val version = kafka.describeCluster(DescribeClusterRequest { clusterArn = arn }).clusterInfo?.currentVersion
    val operation = kafka.updateBrokerCount(UpdateBrokerCountRequest {
        clusterArn = arn
        currentVersion = version
        targetNumberOfBrokerNodes = 4
    }).clusterOperationArn
    val info = kafka.describeClusterOperation(DescribeClusterOperationRequest { clusterOperationArn = operation }).clusterOperationInfo
    println("broker count: ${info?.targetClusterInfo?.numberOfBrokerNodes}")
    println("source: ${info?.sourceClusterInfo}")
    println("target: ${info?.targetClusterInfo}")
}
