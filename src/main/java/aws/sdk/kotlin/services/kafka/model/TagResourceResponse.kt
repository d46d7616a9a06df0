/*
 * Field-less response, created only inside this module by the internal build().
 */
package aws.sdk.kotlin.services.kafka.model

class TagResourceResponse private constructor(builder: Builder) {
    class Builder {
        @PublishedApi internal fun build() = TagResourceResponse(this)
    }
}
