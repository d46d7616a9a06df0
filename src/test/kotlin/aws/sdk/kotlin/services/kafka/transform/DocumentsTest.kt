/*
 * Checks the JSON document readers and writers directly, without a client. json turns
 * single-quoted text into JSON bytes for a JsonDeserializer. write runs a serializer on a fresh
 * JsonSerializer and returns the text, so key order and omitted members compare as strings.
 */
package aws.sdk.kotlin.services.kafka.transform

import aws.sdk.kotlin.services.kafka.model.*
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.time.Instant
import kotlin.test.Test
import kotlin.test.assertEquals

class DocumentsTest {
    /**
     * Every single quote becomes a double quote, so the test values can't hold an apostrophe.
     */
    private fun json(text: String) = JsonDeserializer(text.replace('\'', '"').toByteArray())
    private fun <T> write(value: T, serialize: (Serializer, T) -> Unit) = String(JsonSerializer().also { serialize(it, value) }.toByteArray())

    @Test
    fun clusterOperationReadsIntoTheModel() {
        // The input covers a null member, an unknown member with nested content, a null list
        // element and creationTime as a string of fractional epoch seconds.
        val read = deserializeClusterOperationInfoDocument(json("""{'operationArn': 'op', 'errorInfo': null, 'creationTime': '1700000000.5', 'unknown': {'a': [1]},
            'operationSteps': [{'stepName': 'A', 'stepInfo': {'stepStatus': 'DONE'}}, null, {'stepName': 'B'}],
            'sourceClusterInfo': {'numberOfBrokerNodes': 2}, 'targetClusterInfo': {'numberOfBrokerNodes': 4, 'kafkaVersion': '3.6.0'}}"""))
        val source = ClusterOperationInfo {
            operationArn = "op"
            creationTime = Instant.fromEpochSeconds("1700000000.5")
            operationSteps = listOf(ClusterOperationStep { stepName = "A"; stepInfo { stepStatus = "DONE" } }, ClusterOperationStep { stepName = "B" })
            sourceClusterInfo { numberOfBrokerNodes = 2 }
        }
        // Equality shows that the null step is dropped, leaving A and B, and that errorInfo and
        // the unknown key leave no trace.
        assertEquals(source.copy { targetClusterInfo { numberOfBrokerNodes = 4; kafkaVersion = "3.6.0" } }, read)
    }

    @Test
    fun documentsLeaveOutNullMembersAndKeepEmptyLists() {
        val group = BrokerNodeGroupInfo {
            brokerAzDistribution = BrokerAzDistribution.DEFAULT
            clientSubnets = listOf()
            connectivityInfo = ConnectivityInfo {}
            instanceType = "kafka.m5.large"
        }
        // Unset members are left out, while the empty list and the empty struct are kept. The key
        // is spelled brokerAZDistribution, and connectivityInfo comes last.
        assertEquals(
            """{"brokerAZDistribution":"DEFAULT","clientSubnets":[],"instanceType":"kafka.m5.large","connectivityInfo":{}}""",
            write(group, ::serializeBrokerNodeGroupInfoDocument),
        )
        val prometheus = PrometheusInfo { nodeExporter = NodeExporterInfo { enabledInBroker = true } }
        assertEquals("""{"nodeExporter":{"enabledInBroker":true}}""", write(prometheus, ::serializePrometheusInfoDocument))
        // false is written, not dropped the way a null is.
        assertEquals("""{"enabled":false}""", write(CloudWatchLogs { enabled = false }, ::serializeCloudWatchLogsDocument))
    }

    @Test
    fun nullTagValuesAndEndpointsAreDropped() {
        val cluster = deserializeClusterDocument(json("{'state': 'ACTIVE', 'tags': {'team': 'a', 'env': null}}"))
        assertEquals(mapOf("team" to "a") to ClusterState.ACTIVE, cluster.tags to cluster.state)
        // A brokerId given as 1.0 is accepted, and the null endpoint is removed, keeping b-1 and
        // b-2 in order.
        assertEquals(listOf("b-1", "b-2"), deserializeBrokerNodeInfoDocument(json("{'brokerId': 1.0, 'endpoints': ['b-1', null, 'b-2']}")).endpoints)
        // A list that holds only null reads as an empty list, not as null.
        assertEquals(listOf(), deserializeZookeeperNodeInfoDocument(json("{'zookeeperId': 2, 'endpoints': [null]}")).endpoints)
    }
}
