/*
 * Immutable request naming one configuration by ARN, built through the Builder block.
 */
package aws.sdk.kotlin.services.kafka.model

class DeleteConfigurationRequest private constructor(builder: Builder) {
    val arn = builder.arn

    companion object { inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build() }

    class Builder {
        var arn: String? = null
        @PublishedApi internal fun build() = DeleteConfigurationRequest(this)
    }
}
