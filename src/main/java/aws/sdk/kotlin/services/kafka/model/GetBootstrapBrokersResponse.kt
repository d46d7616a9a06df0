package aws.sdk.kotlin.services.kafka.model

class GetBootstrapBrokersResponse private constructor(builder: Builder) {
    val bootstrapBrokerString: String? = builder.bootstrapBrokerString
    val bootstrapBrokerStringTls: String? = builder.bootstrapBrokerStringTls

    class Builder {
        var bootstrapBrokerString: String? = null
        var bootstrapBrokerStringTls: String? = null
        @PublishedApi internal fun build() = GetBootstrapBrokersResponse(this)
    }
}
