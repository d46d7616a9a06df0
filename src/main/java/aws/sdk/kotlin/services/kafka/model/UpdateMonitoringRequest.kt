package aws.sdk.kotlin.services.kafka.model

class UpdateMonitoringRequest private constructor(builder: Builder) {
    val clusterArn: String? = builder.clusterArn
    val currentVersion: String? = builder.currentVersion
    val loggingInfo: LoggingInfo? = builder.loggingInfo
    val openMonitoring: OpenMonitoringInfo? = builder.openMonitoring

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    class Builder {
        var clusterArn: String? = null
        var currentVersion: String? = null
        var loggingInfo: LoggingInfo? = null
        var openMonitoring: OpenMonitoringInfo? = null
        @PublishedApi internal fun build() = UpdateMonitoringRequest(this)
    }
}
