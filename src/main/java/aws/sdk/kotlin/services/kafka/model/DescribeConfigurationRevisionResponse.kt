package aws.sdk.kotlin.services.kafka.model

class DescribeConfigurationRevisionResponse private constructor(builder: Builder) {
    val arn: String? = builder.arn
    val revision: Long? = builder.revision
    val serverProperties: ByteArray? = builder.serverProperties

    class Builder {
        var arn: String? = null
        var revision: Long? = null
        var serverProperties: ByteArray? = null
        @PublishedApi internal fun build() = DescribeConfigurationRevisionResponse(this)
    }
}
