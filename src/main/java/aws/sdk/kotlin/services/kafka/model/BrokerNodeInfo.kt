/*
 * Per-broker details found in node listings. There is no companion factory, so only module code
 * builds these.
 */
package aws.sdk.kotlin.services.kafka.model

class BrokerNodeInfo private constructor(builder: Builder) {
    val attachedEniId = builder.attachedEniId
    /**
     * The broker id is typed Double, so printing it as the example does gives forms such as 1.0
     * rather than 1.
     */
    val brokerId = builder.brokerId
    val clientSubnet = builder.clientSubnet
    val clientVpcIpAddress = builder.clientVpcIpAddress
    val currentBrokerSoftwareInfo = builder.currentBrokerSoftwareInfo
    val endpoints = builder.endpoints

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
