package aws.sdk.kotlin.services.kafka.model

class KafkaVersion private constructor(builder: Builder) {
    val status: String? = builder.status
    val version: String? = builder.version

    class Builder {
        var status: String? = null
        var version: String? = null
        @PublishedApi internal fun build() = KafkaVersion(this)
    }
}
