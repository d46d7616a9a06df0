/*
 * Immutable revision entry holding a Long revision number and its smithy Instant creation time.
 */
package aws.sdk.kotlin.services.kafka.model

class ConfigurationRevision private constructor(builder: Builder) {
    val creationTime = builder.creationTime
    val revision = builder.revision

    class Builder {
        var creationTime: aws.smithy.kotlin.runtime.time.Instant? = null
        var revision: Long? = null
        @PublishedApi internal fun build() = ConfigurationRevision(this)
    }
}
