/*
 * Request to change the broker instance type. It holds the cluster ARN, the current version string
 * and the target instance type, all nullable strings assembled through the companion's builder
 * block without validation.
 */
package aws.sdk.kotlin.services.kafka.model

class UpdateBrokerTypeRequest private constructor(builder: Builder) {
    val clusterArn = builder.clusterArn
    val currentVersion = builder.currentVersion
    val targetInstanceType = builder.targetInstanceType

    companion object { inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build() }

    class Builder {
        var clusterArn: String? = null
        var currentVersion: String? = null
        var targetInstanceType: String? = null
        @PublishedApi internal fun build() = UpdateBrokerTypeRequest(this)
    }
}
