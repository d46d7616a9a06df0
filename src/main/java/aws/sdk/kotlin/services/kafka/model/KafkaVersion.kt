/*
 * Pairs a nullable status string with a version string. It has no equals override, so two
 * instances compare by identity.
 */
package aws.sdk.kotlin.services.kafka.model

class KafkaVersion private constructor(builder: Builder) {
    val status = builder.status
    val version = builder.version

    class Builder {
        var status: String? = null
        var version: String? = null
        @PublishedApi internal fun build() = KafkaVersion(this)
    }
}
