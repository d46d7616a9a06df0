/*
 * Read-only snapshot of provisioned cluster details: broker group, authentication, software,
 * encryption, monitoring, logging, broker count and zookeeper connection strings. Every field is
 * nullable. There is no companion and build() is internal, so only module code, such as the
 * response deserializers, creates instances.
 */
package aws.sdk.kotlin.services.kafka.model

class Provisioned private constructor(builder: Builder) {
    /**
     * Each property reads its builder value once at construction. Reassigning a builder var after
     * build() therefore leaves the built instance unchanged.
     */
    val brokerNodeGroupInfo = builder.brokerNodeGroupInfo
    val clientAuthentication = builder.clientAuthentication
    val currentBrokerSoftwareInfo = builder.currentBrokerSoftwareInfo
    val encryptionInfo = builder.encryptionInfo
    val enhancedMonitoring = builder.enhancedMonitoring
    val loggingInfo = builder.loggingInfo
    val numberOfBrokerNodes = builder.numberOfBrokerNodes
    val openMonitoring = builder.openMonitoring
    val zookeeperConnectString = builder.zookeeperConnectString
    val zookeeperConnectStringTls = builder.zookeeperConnectStringTls

    class Builder {
        var brokerNodeGroupInfo: BrokerNodeGroupInfo? = null
        var clientAuthentication: ClientAuthentication? = null
        var currentBrokerSoftwareInfo: BrokerSoftwareInfo? = null
        var encryptionInfo: EncryptionInfo? = null
        var enhancedMonitoring: EnhancedMonitoring? = null
        var loggingInfo: LoggingInfo? = null
        var numberOfBrokerNodes: Int? = null
        var openMonitoring: OpenMonitoringInfo? = null
        var zookeeperConnectString: String? = null
        var zookeeperConnectStringTls: String? = null
        @PublishedApi internal fun build() = Provisioned(this)
    }
}
