/*
 * Response wrapping a nullable list of NodeInfo, built only inside this module.
 */
package aws.sdk.kotlin.services.kafka.model

class ListNodesResponse private constructor(builder: Builder) {
    val nodeInfoList = builder.nodeInfoList

    class Builder {
        var nodeInfoList: List<NodeInfo>? = null
        @PublishedApi internal fun build() = ListNodesResponse(this)
    }
}
