/*
 * Request to apply a configuration to a cluster. It holds the cluster ARN, a nullable
 * ConfigurationInfo and the current version string. The companion's builder block assembles it,
 * and no field is required at build time.
 */
package aws.sdk.kotlin.services.kafka.model

class UpdateClusterConfigurationRequest private constructor(builder: Builder) {
    val clusterArn = builder.clusterArn
    val configurationInfo = builder.configurationInfo
    val currentVersion = builder.currentVersion

    companion object { inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build() }

    class Builder {
        var clusterArn: String? = null
        var configurationInfo: ConfigurationInfo? = null
        var currentVersion: String? = null
        @PublishedApi internal fun build() = UpdateClusterConfigurationRequest(this)
    }
}
