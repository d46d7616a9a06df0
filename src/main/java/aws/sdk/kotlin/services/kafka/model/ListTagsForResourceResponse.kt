/*
 * Response holding a nullable map of tag keys to values, built only within this module.
 */
package aws.sdk.kotlin.services.kafka.model

class ListTagsForResourceResponse private constructor(builder: Builder) {
    val tags = builder.tags

    class Builder {
        var tags: Map<String, String>? = null
        @PublishedApi internal fun build() = ListTagsForResourceResponse(this)
    }
}
