/*
 * Immutable creation result holding the new cluster's ARN, its name and a nullable ClusterState.
 * It is module-built.
 */
package aws.sdk.kotlin.services.kafka.model

class CreateClusterResponse private constructor(builder: Builder) {
    val clusterArn = builder.clusterArn
    val clusterName = builder.clusterName
    val state = builder.state

    class Builder {
        var clusterArn: String? = null
        var clusterName: String? = null
        var state: ClusterState? = null
        @PublishedApi internal fun build() = CreateClusterResponse(this)
    }
}
