package aws.sdk.kotlin.services.kafka.model

class BrokerNodeGroupInfo private constructor(builder: Builder) {
    val brokerAzDistribution: BrokerAzDistribution? = builder.brokerAzDistribution
    val clientSubnets: List<String>? = builder.clientSubnets
    val connectivityInfo: ConnectivityInfo? = builder.connectivityInfo
    val instanceType: String? = builder.instanceType
    val securityGroups: List<String>? = builder.securityGroups
    val storageInfo: StorageInfo? = builder.storageInfo

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    class Builder {
        var brokerAzDistribution: BrokerAzDistribution? = null
        var clientSubnets: List<String>? = null
        var connectivityInfo: ConnectivityInfo? = null
        var instanceType: String? = null
        var securityGroups: List<String>? = null
        var storageInfo: StorageInfo? = null
        @PublishedApi internal fun build() = BrokerNodeGroupInfo(this)
    }
}
