package aws.sdk.kotlin.services.kafka.model

class Provisioned private constructor(builder: Builder) {
    val brokerNodeGroupInfo: BrokerNodeGroupInfo? = builder.brokerNodeGroupInfo
    val clientAuthentication: ClientAuthentication? = builder.clientAuthentication
    val currentBrokerSoftwareInfo: BrokerSoftwareInfo? = builder.currentBrokerSoftwareInfo
    val encryptionInfo: EncryptionInfo? = builder.encryptionInfo
    val enhancedMonitoring: EnhancedMonitoring? = builder.enhancedMonitoring
    val loggingInfo: LoggingInfo? = builder.loggingInfo
    val numberOfBrokerNodes: Int? = builder.numberOfBrokerNodes
    val openMonitoring: OpenMonitoringInfo? = builder.openMonitoring
    val zookeeperConnectString: String? = builder.zookeeperConnectString
    val zookeeperConnectStringTls: String? = builder.zookeeperConnectStringTls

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
