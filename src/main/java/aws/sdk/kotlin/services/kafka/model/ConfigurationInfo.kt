/*
 * Immutable reference to a configuration by ARN and Long revision, created with the Builder block.
 */
package aws.sdk.kotlin.services.kafka.model

class ConfigurationInfo private constructor(builder: Builder) {
    val arn = builder.arn
    val revision = builder.revision

    companion object { inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build() }

    class Builder {
        var arn: String? = null
        var revision: Long? = null
        @PublishedApi internal fun build() = ConfigurationInfo(this)
    }
}
