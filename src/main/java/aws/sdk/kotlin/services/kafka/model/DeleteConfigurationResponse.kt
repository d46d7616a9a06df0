package aws.sdk.kotlin.services.kafka.model

class DeleteConfigurationResponse private constructor(builder: Builder) {
    val arn: String? = builder.arn
    val state: String? = builder.state

    class Builder {
        var arn: String? = null
        var state: String? = null
        @PublishedApi internal fun build() = DeleteConfigurationResponse(this)
    }
}
