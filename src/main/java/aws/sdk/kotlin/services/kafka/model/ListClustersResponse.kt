/*
 * Response holding a nullable list of Cluster, constructible only within this module.
 */
package aws.sdk.kotlin.services.kafka.model

class ListClustersResponse private constructor(builder: Builder) {
    val clusterInfoList = builder.clusterInfoList

    class Builder {
        var clusterInfoList: List<Cluster>? = null
        @PublishedApi internal fun build() = ListClustersResponse(this)
    }
}
