/*
 * Immutable cluster-creation request with nested broker group settings, name, Kafka version and
 * broker count. It is built via the Builder block, and any unset field stays null.
 */
package aws.sdk.kotlin.services.kafka.model

class CreateClusterRequest private constructor(builder: Builder) {
    val brokerNodeGroupInfo = builder.brokerNodeGroupInfo
    val clusterName = builder.clusterName
    val kafkaVersion = builder.kafkaVersion
    /**
     * Holds a plain Int count, which the example sets to 2 before scaling the cluster to 4.
     */
    val numberOfBrokerNodes = builder.numberOfBrokerNodes

    companion object { inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build() }

    class Builder {
        var brokerNodeGroupInfo: BrokerNodeGroupInfo? = null
        var clusterName: String? = null
        var kafkaVersion: String? = null
        var numberOfBrokerNodes: Int? = null
        @PublishedApi internal fun build() = CreateClusterRequest(this)
    }
}
