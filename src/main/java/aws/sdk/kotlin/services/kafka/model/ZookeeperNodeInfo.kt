/*
 * Read-only details of one zookeeper node: ENI ID, client VPC IP address, endpoint list, numeric
 * ID and version, each nullable. The ID is held as a Double, not an integer. With no equals
 * override, instances compare by identity.
 */
package aws.sdk.kotlin.services.kafka.model

class ZookeeperNodeInfo private constructor(builder: Builder) {
    val attachedEniId = builder.attachedEniId
    val clientVpcIpAddress = builder.clientVpcIpAddress
    val endpoints = builder.endpoints
    val zookeeperId = builder.zookeeperId
    val zookeeperVersion = builder.zookeeperVersion

    class Builder {
        var attachedEniId: String? = null
        var clientVpcIpAddress: String? = null
        var endpoints: List<String>? = null
        var zookeeperId: Double? = null
        var zookeeperVersion: String? = null
        @PublishedApi internal fun build() = ZookeeperNodeInfo(this)
    }
}
