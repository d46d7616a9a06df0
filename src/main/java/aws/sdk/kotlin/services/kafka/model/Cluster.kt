/*
 * Immutable cluster description returned by describeCluster. clusterType sits beside nullable
 * provisioned and serverless details, and creationTime uses the smithy runtime Instant.
 */
package aws.sdk.kotlin.services.kafka.model

class Cluster private constructor(builder: Builder) {
    val activeOperationArn = builder.activeOperationArn
    val clusterArn = builder.clusterArn
    val clusterName = builder.clusterName
    val clusterType = builder.clusterType
    val creationTime = builder.creationTime
    /**
     * The example reads this value and passes it to updateBrokerCount as currentVersion.
     */
    val currentVersion = builder.currentVersion
    val provisioned = builder.provisioned
    val serverless = builder.serverless
    val state = builder.state
    val stateInfo = builder.stateInfo
    val tags = builder.tags

    class Builder {
        var activeOperationArn: String? = null
        var clusterArn: String? = null
        var clusterName: String? = null
        var clusterType: ClusterType? = null
        var creationTime: aws.smithy.kotlin.runtime.time.Instant? = null
        var currentVersion: String? = null
        var provisioned: Provisioned? = null
        var serverless: Serverless? = null
        var state: ClusterState? = null
        var stateInfo: StateInfo? = null
        var tags: Map<String, String>? = null
        @PublishedApi internal fun build() = Cluster(this)
    }
}
