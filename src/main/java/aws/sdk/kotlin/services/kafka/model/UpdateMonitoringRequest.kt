/*
 * Request updating monitoring for a cluster. It carries the cluster ARN, the current version
 * string and nullable LoggingInfo and OpenMonitoringInfo values. The companion's builder block
 * assembles it, and any of the four may be left null.
 */
package aws.sdk.kotlin.services.kafka.model

class UpdateMonitoringRequest private constructor(builder: Builder) {
    val clusterArn = builder.clusterArn
    val currentVersion = builder.currentVersion
    val loggingInfo = builder.loggingInfo
    val openMonitoring = builder.openMonitoring

    companion object { inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build() }

    class Builder {
        var clusterArn: String? = null
        var currentVersion: String? = null
        var loggingInfo: LoggingInfo? = null
        var openMonitoring: OpenMonitoringInfo? = null
        @PublishedApi internal fun build() = UpdateMonitoringRequest(this)
    }
}
