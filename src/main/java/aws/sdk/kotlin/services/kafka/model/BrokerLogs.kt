/*
 * Immutable wrapper around one optional CloudWatchLogs value, created as BrokerLogs {
 * cloudWatchLogs = CloudWatchLogs { ... } }.
 */
package aws.sdk.kotlin.services.kafka.model

class BrokerLogs private constructor(builder: Builder) {
    val cloudWatchLogs = builder.cloudWatchLogs

    companion object { inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build() }

    class Builder {
        var cloudWatchLogs: CloudWatchLogs? = null
        @PublishedApi internal fun build() = BrokerLogs(this)
    }
}
