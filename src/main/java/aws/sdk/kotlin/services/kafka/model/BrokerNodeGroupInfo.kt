/*
 * Immutable broker-group settings nested in CreateClusterRequest: AZ distribution, client subnets,
 * connectivity, instance type, security groups and storage. Each is nullable and taken from the
 * Builder at build time.
 */
package aws.sdk.kotlin.services.kafka.model

class BrokerNodeGroupInfo private constructor(builder: Builder) {
    val brokerAzDistribution = builder.brokerAzDistribution
    /**
     * The lists are stored as the same references the Builder held, so a mutable list changed
     * after build also changes here.
     */
    val clientSubnets = builder.clientSubnets
    val connectivityInfo = builder.connectivityInfo
    val instanceType = builder.instanceType
    val securityGroups = builder.securityGroups
    val storageInfo = builder.storageInfo

    companion object { inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build() }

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
