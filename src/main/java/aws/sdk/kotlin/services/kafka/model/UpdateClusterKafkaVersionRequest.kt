/*
 * Request to move a cluster to another Kafka version. It holds the cluster ARN, the current
 * version string and the target version string, all nullable and gathered by the companion's
 * builder block.
 */
package aws.sdk.kotlin.services.kafka.model

class UpdateClusterKafkaVersionRequest private constructor(builder: Builder) {
    val clusterArn = builder.clusterArn
    val currentVersion = builder.currentVersion
    val targetKafkaVersion = builder.targetKafkaVersion

    companion object { inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build() }

    class Builder {
        var clusterArn: String? = null
        var currentVersion: String? = null
        var targetKafkaVersion: String? = null
        @PublishedApi internal fun build() = UpdateClusterKafkaVersionRequest(this)
    }
}
