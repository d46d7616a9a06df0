package aws.sdk.kotlin.services.kafka.model

class BrokerNodeInfo private constructor(builder: Builder) {
    val attachedEniId: String? = builder.attachedEniId
    val brokerId: Double? = builder.brokerId
    val clientSubnet: String? = builder.clientSubnet
    val clientVpcIpAddress: String? = builder.clientVpcIpAddress
    val currentBrokerSoftwareInfo: BrokerSoftwareInfo? = builder.currentBrokerSoftwareInfo
    val endpoints: List<String>? = builder.endpoints

    class Builder {
        var attachedEniId: String? = null
        var brokerId: Double? = null
        var clientSubnet: String? = null
        var clientVpcIpAddress: String? = null
        var currentBrokerSoftwareInfo: BrokerSoftwareInfo? = null
        var endpoints: List<String>? = null
        @PublishedApi internal fun build() = BrokerNodeInfo(this)
    }
}
