/*
 * Immutable deletion request holding a cluster ARN and a currentVersion string. Like the update
 * requests, it carries the version that describeCluster reports.
 */
package aws.sdk.kotlin.services.kafka.model

class DeleteClusterRequest private constructor(builder: Builder) {
    val clusterArn = builder.clusterArn
    val currentVersion = builder.currentVersion

    companion object { inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build() }

    class Builder {
        var clusterArn: String? = null
        var currentVersion: String? = null
        @PublishedApi internal fun build() = DeleteClusterRequest(this)
    }
}
