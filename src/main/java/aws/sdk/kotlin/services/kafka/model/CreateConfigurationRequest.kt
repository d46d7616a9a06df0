package aws.sdk.kotlin.services.kafka.model

class CreateConfigurationRequest private constructor(builder: Builder) {
    val kafkaVersions: List<String>? = builder.kafkaVersions
    val name: String? = builder.name
    val serverProperties: ByteArray? = builder.serverProperties

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    class Builder {
        var kafkaVersions: List<String>? = null
        var name: String? = null
        var serverProperties: ByteArray? = null
        @PublishedApi internal fun build() = CreateConfigurationRequest(this)
    }
}
