package aws.sdk.kotlin.services.kafka.model

class Cluster private constructor(builder: Builder) {
    val activeOperationArn: String? = builder.activeOperationArn
    val clusterArn: String? = builder.clusterArn
    val clusterName: String? = builder.clusterName
    val clusterType: ClusterType? = builder.clusterType
    val creationTime: aws.smithy.kotlin.runtime.time.Instant? = builder.creationTime
    val currentVersion: String? = builder.currentVersion
    val provisioned: Provisioned? = builder.provisioned
    val serverless: Serverless? = builder.serverless
    val state: ClusterState? = builder.state
    val stateInfo: StateInfo? = builder.stateInfo
    val tags: Map<String, String>? = builder.tags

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
