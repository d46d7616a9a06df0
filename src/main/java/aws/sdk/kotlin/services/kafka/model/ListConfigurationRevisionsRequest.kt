/*
 * Request carrying one nullable ARN, assembled through the companion's builder block, with no
 * validation performed on build.
 */
package aws.sdk.kotlin.services.kafka.model

class ListConfigurationRevisionsRequest private constructor(builder: Builder) {
    val arn = builder.arn

    companion object { inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build() }

    class Builder {
        var arn: String? = null
        @PublishedApi internal fun build() = ListConfigurationRevisionsRequest(this)
    }
}
