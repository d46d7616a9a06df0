/*
 * Wraps one nullable BrokerLogs value. The companion's builder block lets callers nest broker log
 * settings.
 */
package aws.sdk.kotlin.services.kafka.model

class LoggingInfo private constructor(builder: Builder) {
    val brokerLogs = builder.brokerLogs

    companion object { inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build() }

    class Builder {
        var brokerLogs: BrokerLogs? = null
        @PublishedApi internal fun build() = LoggingInfo(this)
    }
}
