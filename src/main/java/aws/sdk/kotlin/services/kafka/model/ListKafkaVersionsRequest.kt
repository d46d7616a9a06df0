/*
 * Field-less request. Calling the companion with an empty block returns a new instance each time.
 */
package aws.sdk.kotlin.services.kafka.model

class ListKafkaVersionsRequest private constructor(builder: Builder) {
    companion object { inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build() }

    class Builder {
        @PublishedApi internal fun build() = ListKafkaVersionsRequest(this)
    }
}
