/*
 * Wraps a single nullable PrometheusInfo, built with the companion's builder block so callers can
 * nest the exporter settings.
 */
package aws.sdk.kotlin.services.kafka.model

class OpenMonitoringInfo private constructor(builder: Builder) {
    val prometheus = builder.prometheus

    companion object { inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build() }

    class Builder {
        var prometheus: PrometheusInfo? = null
        @PublishedApi internal fun build() = OpenMonitoringInfo(this)
    }
}
