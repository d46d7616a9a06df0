package aws.sdk.kotlin.services.kafka.model

class CloudWatchLogs private constructor(builder: Builder) {
    val enabled: Boolean? = builder.enabled
    val logGroup: String? = builder.logGroup

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    class Builder {
        var enabled: Boolean? = null
        var logGroup: String? = null
        @PublishedApi internal fun build() = CloudWatchLogs(this)
    }
}
