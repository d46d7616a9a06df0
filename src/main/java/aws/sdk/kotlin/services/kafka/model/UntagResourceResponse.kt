/*
 * Field-less response, constructible only within this module via the internal build().
 */
package aws.sdk.kotlin.services.kafka.model

class UntagResourceResponse private constructor(builder: Builder) {
    class Builder {
        @PublishedApi internal fun build() = UntagResourceResponse(this)
    }
}
