/*
 * Immutable pair of a source version and its list of target versions. It is built only inside the
 * module.
 */
package aws.sdk.kotlin.services.kafka.model

class CompatibleKafkaVersion private constructor(builder: Builder) {
    val sourceVersion = builder.sourceVersion
    val targetVersions = builder.targetVersions

    class Builder {
        var sourceVersion: String? = null
        var targetVersions: List<String>? = null
        @PublishedApi internal fun build() = CompatibleKafkaVersion(this)
    }
}
