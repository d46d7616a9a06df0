/*
 * Immutable log settings built with the Builder block. A null enabled means unset, which is
 * different from false.
 */
package aws.sdk.kotlin.services.kafka.model

class CloudWatchLogs private constructor(builder: Builder) {
    val enabled = builder.enabled
    val logGroup = builder.logGroup

    companion object { inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build() }

    class Builder {
        var enabled: Boolean? = null
        var logGroup: String? = null
        @PublishedApi internal fun build() = CloudWatchLogs(this)
    }
}
