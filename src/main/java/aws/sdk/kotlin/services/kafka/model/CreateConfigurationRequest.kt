/*
 * Immutable request for a new configuration: a name, supported Kafka versions and server
 * properties held as raw bytes. Unset fields stay null.
 */
package aws.sdk.kotlin.services.kafka.model

class CreateConfigurationRequest private constructor(builder: Builder) {
    val kafkaVersions = builder.kafkaVersions
    val name = builder.name
    val serverProperties = builder.serverProperties

    companion object { inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build() }

    class Builder {
        var kafkaVersions: List<String>? = null
        var name: String? = null
        var serverProperties: ByteArray? = null
        @PublishedApi internal fun build() = CreateConfigurationRequest(this)
    }
}
