/*
 * Immutable result wrapping one nullable ClusterOperationInfo. It is module-built.
 */
package aws.sdk.kotlin.services.kafka.model

class DescribeClusterOperationResponse private constructor(builder: Builder) {
    val clusterOperationInfo = builder.clusterOperationInfo

    class Builder {
        var clusterOperationInfo: ClusterOperationInfo? = null
        @PublishedApi internal fun build() = DescribeClusterOperationResponse(this)
    }
}
