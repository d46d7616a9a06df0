/*
 * Request pairing an ARN with server properties as raw bytes. The ByteArray reference is stored as
 * given, so later edits to that array's contents show through the built request.
 */
package aws.sdk.kotlin.services.kafka.model

class UpdateConfigurationRequest private constructor(builder: Builder) {
    val arn = builder.arn
    val serverProperties = builder.serverProperties

    companion object { inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build() }

    class Builder {
        var arn: String? = null
        var serverProperties: ByteArray? = null
        @PublishedApi internal fun build() = UpdateConfigurationRequest(this)
    }
}
