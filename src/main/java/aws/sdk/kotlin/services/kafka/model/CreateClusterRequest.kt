package aws.sdk.kotlin.services.kafka.model

class CreateClusterRequest private constructor(builder: Builder) {
    val brokerNodeGroupInfo: BrokerNodeGroupInfo? = builder.brokerNodeGroupInfo
    val clusterName: String? = builder.clusterName
    val kafkaVersion: String? = builder.kafkaVersion
    val numberOfBrokerNodes: Int? = builder.numberOfBrokerNodes

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    class Builder {
        var brokerNodeGroupInfo: BrokerNodeGroupInfo? = null
        var clusterName: String? = null
        var kafkaVersion: String? = null
        var numberOfBrokerNodes: Int? = null
        @PublishedApi internal fun build() = CreateClusterRequest(this)
    }
}
