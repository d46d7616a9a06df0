/*
 * Response holding two nullable bootstrap broker strings. It has no companion invoke and its
 * build() is internal, so only code in this module creates one.
 */
package aws.sdk.kotlin.services.kafka.model

class GetBootstrapBrokersResponse private constructor(builder: Builder) {
    val bootstrapBrokerString = builder.bootstrapBrokerString
    val bootstrapBrokerStringTls = builder.bootstrapBrokerStringTls

    class Builder {
        var bootstrapBrokerString: String? = null
        var bootstrapBrokerStringTls: String? = null
        @PublishedApi internal fun build() = GetBootstrapBrokersResponse(this)
    }
}
