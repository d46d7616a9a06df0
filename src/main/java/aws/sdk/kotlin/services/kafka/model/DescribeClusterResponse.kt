/*
 * Immutable result wrapping one nullable Cluster.
 */
package aws.sdk.kotlin.services.kafka.model

class DescribeClusterResponse private constructor(builder: Builder) {
    val clusterInfo = builder.clusterInfo

    class Builder {
        var clusterInfo: Cluster? = null
        @PublishedApi internal fun build() = DescribeClusterResponse(this)
    }
}
