/*
 * Pairs nullable broker and zookeeper node details; either, both or neither may be set. It is
 * constructible only in this module.
 */
package aws.sdk.kotlin.services.kafka.model

class NodeInfo private constructor(builder: Builder) {
    val brokerNodeInfo = builder.brokerNodeInfo
    val zookeeperNodeInfo = builder.zookeeperNodeInfo

    class Builder {
        var brokerNodeInfo: BrokerNodeInfo? = null
        var zookeeperNodeInfo: ZookeeperNodeInfo? = null
        @PublishedApi internal fun build() = NodeInfo(this)
    }
}
