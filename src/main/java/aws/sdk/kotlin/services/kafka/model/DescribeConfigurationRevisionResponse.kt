/*
 * Immutable result holding an ARN, a Long revision and server properties as raw bytes.
 */
package aws.sdk.kotlin.services.kafka.model

class DescribeConfigurationRevisionResponse private constructor(builder: Builder) {
    val arn = builder.arn
    val revision = builder.revision
    val serverProperties = builder.serverProperties

    class Builder {
        var arn: String? = null
        var revision: Long? = null
        var serverProperties: ByteArray? = null
        @PublishedApi internal fun build() = DescribeConfigurationRevisionResponse(this)
    }
}
