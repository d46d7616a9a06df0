/*
 * Groups the JMX and node exporter settings as two nullable values. Together with
 * OpenMonitoringInfo, it forms a nested builder chain that callers fill through the companion
 * blocks.
 */
package aws.sdk.kotlin.services.kafka.model

class PrometheusInfo private constructor(builder: Builder) {
    val jmxExporter = builder.jmxExporter
    val nodeExporter = builder.nodeExporter

    companion object { inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build() }

    class Builder {
        var jmxExporter: JmxExporterInfo? = null
        var nodeExporter: NodeExporterInfo? = null
        @PublishedApi internal fun build() = PrometheusInfo(this)
    }
}
