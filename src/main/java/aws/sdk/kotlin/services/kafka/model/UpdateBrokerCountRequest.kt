/*
 * Request to change a cluster's broker count. It carries the cluster ARN, the current version
 * string and the target count as nullable values, built through the companion's builder block. The
 * builder sets no defaults, so an unset count stays null rather than 0.
 */
package aws.sdk.kotlin.services.kafka.model

class UpdateBrokerCountRequest private constructor(builder: Builder) {
    val clusterArn = builder.clusterArn
    val currentVersion = builder.currentVersion
    val targetNumberOfBrokerNodes = builder.targetNumberOfBrokerNodes

    companion object { inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build() }

    class Builder {
        var clusterArn: String? = null
        var currentVersion: String? = null
        var targetNumberOfBrokerNodes: Int? = null
        @PublishedApi internal fun build() = UpdateBrokerCountRequest(this)
    }
}
