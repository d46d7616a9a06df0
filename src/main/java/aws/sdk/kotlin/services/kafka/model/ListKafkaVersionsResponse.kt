/*
 * Response wrapping a nullable list of KafkaVersion, constructible only within this module.
 */
package aws.sdk.kotlin.services.kafka.model

class ListKafkaVersionsResponse private constructor(builder: Builder) {
    val kafkaVersions = builder.kafkaVersions

    class Builder {
        var kafkaVersions: List<KafkaVersion>? = null
        @PublishedApi internal fun build() = ListKafkaVersionsResponse(this)
    }
}
