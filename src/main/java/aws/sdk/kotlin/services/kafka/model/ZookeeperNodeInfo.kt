package aws.sdk.kotlin.services.kafka.model

class ZookeeperNodeInfo private constructor(builder: Builder) {
    val attachedEniId: String? = builder.attachedEniId
    val clientVpcIpAddress: String? = builder.clientVpcIpAddress
    val endpoints: List<String>? = builder.endpoints
    val zookeeperId: Double? = builder.zookeeperId
    val zookeeperVersion: String? = builder.zookeeperVersion

    class Builder {
        var attachedEniId: String? = null
        var clientVpcIpAddress: String? = null
        var endpoints: List<String>? = null
        var zookeeperId: Double? = null
        var zookeeperVersion: String? = null
        @PublishedApi internal fun build() = ZookeeperNodeInfo(this)
    }
}
