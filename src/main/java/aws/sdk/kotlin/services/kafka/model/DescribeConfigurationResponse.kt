/*
 * Immutable result holding a configuration's ARN, name and Kafka versions list, each nullable.
 */
package aws.sdk.kotlin.services.kafka.model

class DescribeConfigurationResponse private constructor(builder: Builder) {
    val arn = builder.arn
    val kafkaVersions = builder.kafkaVersions
    val name = builder.name

    class Builder {
        var arn: String? = null
        var kafkaVersions: List<String>? = null
        var name: String? = null
        @PublishedApi internal fun build() = DescribeConfigurationResponse(this)
    }
}
