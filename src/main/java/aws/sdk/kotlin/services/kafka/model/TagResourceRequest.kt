/*
 * Request pairing a resource ARN with a map of tag keys to values. It is built through the
 * companion's builder block, and either field may remain null.
 */
package aws.sdk.kotlin.services.kafka.model

class TagResourceRequest private constructor(builder: Builder) {
    val resourceArn = builder.resourceArn
    val tags = builder.tags

    companion object { inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build() }

    class Builder {
        var resourceArn: String? = null
        var tags: Map<String, String>? = null
        @PublishedApi internal fun build() = TagResourceRequest(this)
    }
}
