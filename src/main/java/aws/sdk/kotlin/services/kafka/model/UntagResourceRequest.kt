/*
 * Request pairing a resource ARN with a list of tag keys. It is assembled via the companion's
 * builder block, and neither field is checked.
 */
package aws.sdk.kotlin.services.kafka.model

class UntagResourceRequest private constructor(builder: Builder) {
    val resourceArn = builder.resourceArn
    val tagKeys = builder.tagKeys

    companion object { inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build() }

    class Builder {
        var resourceArn: String? = null
        var tagKeys: List<String>? = null
        @PublishedApi internal fun build() = UntagResourceRequest(this)
    }
}
