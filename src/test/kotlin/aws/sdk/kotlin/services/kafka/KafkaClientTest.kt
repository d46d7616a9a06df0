/*
 * Runs each Kafka job through KafkaClient against a separate service process, python3
 * stubs/kafka_service.py, whose first printed line gives the endpoint URL. One test instance
 * serves all the tests, so the process starts only once. Helpers create a cluster, describe it and
 * read its currentVersion, which each update call here sends and which is fetched again after
 * every change. Each test builds its own resources under its own names.
 */
package aws.sdk.kotlin.services.kafka

import aws.sdk.kotlin.runtime.AwsServiceException
import aws.sdk.kotlin.runtime.auth.credentials.*
import aws.sdk.kotlin.runtime.endpoint.*
import aws.sdk.kotlin.services.kafka.model.*
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.TestInstance
import kotlin.test.*

/** Runs the jobs through KafkaClient against the stand-in service, which it starts on a free port. */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class KafkaClientTest {
    private val service = ProcessBuilder("python3", "stubs/kafka_service.py", "0").start()
    // readLine blocks until the process prints its first line, so the client below is built only
    // once that URL is known.
    private val url = service.inputStream.bufferedReader().readLine()
    private val kafka = KafkaClient {
        endpointResolver = AwsEndpointResolver { _, _ -> AwsEndpoint(url) }
        credentialsProvider = CredentialsProvider { Credentials("AKID", "secret") }
    }

    // A non-static @AfterAll works only under the PER_CLASS lifecycle, and destroy ends the child
    // process.
    @AfterAll
    fun stop() = service.destroy()

    // Every cluster made here has Kafka 3.5.1, two subnets and instance type m5. Later assertions
    // on subnets, on m5 as the source type and on 3.5.1 as the source version rely on these
    // values.
    private fun cluster(name: String, brokers: Int = 2) = kafka.createCluster(CreateClusterRequest {
        clusterName = name
        kafkaVersion = "3.5.1"
        numberOfBrokerNodes = brokers
        brokerNodeGroupInfo = BrokerNodeGroupInfo { clientSubnets = listOf("subnet-a", "subnet-b"); instanceType = "m5" }
    }).clusterArn!!

    private fun describe(arn: String) = kafka.describeCluster(DescribeClusterRequest { clusterArn = arn }).clusterInfo!!

    // Read fresh before each update, because an update changes the version and a stale one is
    // refused.
    private fun version(arn: String) = describe(arn).currentVersion

    private fun operations(arn: String) = kafka.listClusterOperations(ListClusterOperationsRequest { clusterArn = arn }).clusterOperationInfoList!!

    @Test
    fun clusters() {
        val arn = cluster("orders")
        // Of all the cluster names used in this class, only "orders" contains "ord", so the filter
        // must return just this ARN.
        assertEquals(listOf(arn), kafka.listClusters(ListClustersRequest { clusterNameFilter = "ord" }).clusterInfoList?.map { it.clusterArn })
        val info = describe(arn)
        val group = info.provisioned?.brokerNodeGroupInfo
        assertEquals(listOf(listOf("subnet-a", "subnet-b"), "m5", ClusterState.ACTIVE), listOf(group?.clientSubnets, group?.instanceType, info.state))
        // Deleting also takes the current version, and afterwards describe must fail with
        // NotFoundException.
        kafka.deleteCluster(DeleteClusterRequest { clusterArn = arn; currentVersion = info.currentVersion })
        assertEquals("NotFoundException", assertFailsWith<AwsServiceException> { describe(arn) }.errorType)
    }

    @Test
    fun clusterOperations() {
        val arn = cluster("operations")
        // This single update must give exactly one operation, which single() checks.
        kafka.updateBrokerType(UpdateBrokerTypeRequest { clusterArn = arn; currentVersion = version(arn); targetInstanceType = "m7" })
        val listed = operations(arn).single()
        val info = kafka.describeClusterOperation(DescribeClusterOperationRequest { clusterOperationArn = listed.operationArn }).clusterOperationInfo!!
        // The operation described by its ARN must equal its listed entry field for field.
        assertEquals(listed, info)
        val steps = info.operationSteps?.map { it.stepInfo?.stepStatus }
        // Source m5 comes from the cluster helper and target m7 from the update, and both steps
        // must report COMPLETED.
        assertEquals(listOf("m5", "m7", listOf("COMPLETED", "COMPLETED")), listOf(info.sourceClusterInfo?.instanceType, info.targetClusterInfo?.instanceType, steps))
    }

    @Test
    fun nodesAndBrokers() {
        val arn = cluster("nodes", 3)
        val nodes = kafka.listNodes(ListNodesRequest { clusterArn = arn }).nodeInfoList!!
        // Three brokers over two subnets are expected to alternate a, b, a. mapNotNull keeps only
        // the broker entries, because the list also holds ZooKeeper nodes.
        assertEquals(listOf("subnet-a", "subnet-b", "subnet-a"), nodes.mapNotNull { it.brokerNodeInfo?.clientSubnet })
        assertEquals(3, nodes.count { it.zookeeperNodeInfo?.zookeeperId != null })
        // For broker endpoints e1, e2 and e3 in listing order, the expected bootstrap string is
        // e1:9092,e2:9092,e3:9092.
        val endpoints = nodes.mapNotNull { it.brokerNodeInfo?.endpoints?.single() }.joinToString(",") { "$it:9092" }
        assertEquals(endpoints, kafka.getBootstrapBrokers(GetBootstrapBrokersRequest { clusterArn = arn }).bootstrapBrokerString)
        assertNotNull(kafka.rebootBroker(RebootBrokerRequest { clusterArn = arn; brokerIds = listOf("1") }).clusterOperationArn)
    }

    @Test
    fun clusterUpdates() {
        val arn = cluster("updates")
        // The configuration is created with only a name and is referenced at revision 1.
        val config = ConfigurationInfo { this.arn = kafka.createConfiguration(CreateConfigurationRequest { name = "updates" }).arn; revision = 1 }
        val storage = listOf(BrokerEbsVolumeInfo { kafkaBrokerNodeId = "All"; volumeSizeGb = 100 })
        val prometheus = PrometheusInfo { jmxExporter = JmxExporterInfo { enabledInBroker = true } }
        val logs = BrokerLogs { cloudWatchLogs = CloudWatchLogs { enabled = true; logGroup = "logs" } }
        // Each update reads the version anew, because the update before it changed it.
        kafka.updateBrokerCount(UpdateBrokerCountRequest { clusterArn = arn; currentVersion = version(arn); targetNumberOfBrokerNodes = 4 })
        kafka.updateBrokerStorage(UpdateBrokerStorageRequest { clusterArn = arn; currentVersion = version(arn); targetBrokerEbsVolumeInfo = storage })
        kafka.updateBrokerType(UpdateBrokerTypeRequest { clusterArn = arn; currentVersion = version(arn); targetInstanceType = "m7" })
        kafka.updateClusterConfiguration(UpdateClusterConfigurationRequest { clusterArn = arn; currentVersion = version(arn); configurationInfo = config })
        kafka.updateClusterKafkaVersion(UpdateClusterKafkaVersionRequest { clusterArn = arn; currentVersion = version(arn); targetKafkaVersion = "3.6.0" })
        kafka.updateMonitoring(UpdateMonitoringRequest {
            clusterArn = arn
            currentVersion = version(arn)
            openMonitoring = OpenMonitoringInfo { this.prometheus = prometheus }
            loggingInfo = LoggingInfo { brokerLogs = logs }
        })
        // Captured before updateSecurity and reused after it, so the second call sends an outdated
        // version.
        val stale = version(arn)
        kafka.updateSecurity(UpdateSecurityRequest { clusterArn = arn; currentVersion = stale })
        val p = describe(arn).provisioned!!
        val software = p.currentBrokerSoftwareInfo
        // Seven operations are expected, one for each update call: broker count, storage, type,
        // configuration, Kafka version, monitoring and security.
        assertEquals(
            listOf(4, "m7", config.arn, "3.6.0", true, "logs", 7),
            listOf(p.numberOfBrokerNodes, p.brokerNodeGroupInfo?.instanceType, software?.configurationArn, software?.kafkaVersion,
                p.openMonitoring?.prometheus?.jmxExporter?.enabledInBroker, p.loggingInfo?.brokerLogs?.cloudWatchLogs?.logGroup, operations(arn).size),
        )
        // Repeating the update with the outdated version must be refused with BadRequestException.
        val refused = assertFailsWith<AwsServiceException> { kafka.updateSecurity(UpdateSecurityRequest { clusterArn = arn; currentVersion = stale }) }
        assertEquals("BadRequestException", refused.errorType)
    }

    @Test
    fun configurations() {
        // Creation stores "a=1" as revision 1, and the update adds revision 2 with "a=2".
        val arn = kafka.createConfiguration(CreateConfigurationRequest { name = "cfg"; kafkaVersions = listOf("3.5.1"); serverProperties = "a=1".toByteArray() }).arn
        assertEquals(listOf("3.5.1"), kafka.describeConfiguration(DescribeConfigurationRequest { this.arn = arn }).kafkaVersions)
        assertEquals(2L, kafka.updateConfiguration(UpdateConfigurationRequest { this.arn = arn; serverProperties = "a=2".toByteArray() }).latestRevision?.revision)
        assertEquals(listOf(1L, 2L), kafka.listConfigurationRevisions(ListConfigurationRevisionsRequest { this.arn = arn }).revisions?.map { it.revision })
        val revision = kafka.describeConfigurationRevision(DescribeConfigurationRevisionRequest { this.arn = arn; revision = 2 })
        assertEquals("a=2", String(revision.serverProperties!!))
        // clusterUpdates also creates a configuration, named "updates", so selecting by the name
        // "cfg" isolates this one; single fails if two configurations share that name.
        assertEquals(arn, kafka.listConfigurations(ListConfigurationsRequest {}).configurations?.single { it.name == "cfg" }?.arn)
        kafka.deleteConfiguration(DeleteConfigurationRequest { this.arn = arn })
        assertFailsWith<AwsServiceException> { kafka.describeConfiguration(DescribeConfigurationRequest { this.arn = arn }) }
    }

    @Test
    fun kafkaVersions() {
        assertEquals(listOf("2.8.1", "3.5.1", "3.6.0", "3.7.x"), kafka.listKafkaVersions(ListKafkaVersionsRequest {}).kafkaVersions?.map { it.version })
        // The new cluster runs 3.5.1, so one entry is expected, leading from 3.5.1 to 3.6.0 and
        // 3.7.x.
        val compatible = kafka.getCompatibleKafkaVersions(GetCompatibleKafkaVersionsRequest { clusterArn = cluster("versions") }).compatibleKafkaVersions
        assertEquals("3.5.1" to listOf("3.6.0", "3.7.x"), compatible?.single()?.let { it.sourceVersion to it.targetVersions })
    }

    @Test
    fun scramSecrets() {
        val arn = cluster("scram")
        kafka.batchAssociateScramSecret(BatchAssociateScramSecretRequest { clusterArn = arn; secretArnList = listOf("s1", "s2") })
        kafka.batchDisassociateScramSecret(BatchDisassociateScramSecretRequest { clusterArn = arn; secretArnList = listOf("s1") })
        // Associating s1 and s2 and then disassociating s1 must leave only s2.
        assertEquals(listOf("s2"), kafka.listScramSecrets(ListScramSecretsRequest { clusterArn = arn }).secretArnList)
    }

    @Test
    fun tags() {
        val arn = cluster("tags")
        kafka.tagResource(TagResourceRequest { resourceArn = arn; tags = mapOf("team" to "a", "env" to "dev") })
        kafka.untagResource(UntagResourceRequest { resourceArn = arn; tagKeys = listOf("env") })
        // Removing the env key must leave only team.
        assertEquals(mapOf("team" to "a"), kafka.listTagsForResource(ListTagsForResourceRequest { resourceArn = arn }).tags)
    }
}
