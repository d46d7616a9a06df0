/*
 * Response returning the ARN and a nullable latest ConfigurationRevision, constructible only
 * inside this module.
 */
package aws.sdk.kotlin.services.kafka.model

class UpdateConfigurationResponse private constructor(builder: Builder) {
    val arn = builder.arn
    val latestRevision = builder.latestRevision

    class Builder {
        var arn: String? = null
        var latestRevision: ConfigurationRevision? = null
        @PublishedApi internal fun build() = UpdateConfigurationResponse(this)
    }
}
