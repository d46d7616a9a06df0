/*
 * Request carrying one nullable resource ARN, built through the companion's builder block. An
 * unset ARN stays null.
 */
package aws.sdk.kotlin.services.kafka.model

class ListTagsForResourceRequest private constructor(builder: Builder) {
    val resourceArn = builder.resourceArn

    companion object { inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build() }

    class Builder {
        var resourceArn: String? = null
        @PublishedApi internal fun build() = ListTagsForResourceRequest(this)
    }
}
