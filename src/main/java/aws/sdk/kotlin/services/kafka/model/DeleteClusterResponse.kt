/*
 * Immutable deletion result holding an ARN and a nullable ClusterState enum value.
 */
package aws.sdk.kotlin.services.kafka.model

class DeleteClusterResponse private constructor(builder: Builder) {
    val clusterArn = builder.clusterArn
    val state = builder.state

    class Builder {
        var clusterArn: String? = null
        var state: ClusterState? = null
        @PublishedApi internal fun build() = DeleteClusterResponse(this)
    }
}
