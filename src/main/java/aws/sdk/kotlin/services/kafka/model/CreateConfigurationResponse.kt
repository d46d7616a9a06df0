/*
 * Immutable result holding the created configuration's ARN and name. It is module-built.
 */
package aws.sdk.kotlin.services.kafka.model

class CreateConfigurationResponse private constructor(builder: Builder) {
    val arn = builder.arn
    val name = builder.name

    class Builder {
        var arn: String? = null
        var name: String? = null
        @PublishedApi internal fun build() = CreateConfigurationResponse(this)
    }
}
