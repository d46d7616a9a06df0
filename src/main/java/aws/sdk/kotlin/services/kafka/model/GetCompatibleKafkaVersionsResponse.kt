/*
 * Response wrapping a nullable list of CompatibleKafkaVersion. With no companion and an internal
 * build(), it is created only inside this module.
 */
package aws.sdk.kotlin.services.kafka.model

class GetCompatibleKafkaVersionsResponse private constructor(builder: Builder) {
    val compatibleKafkaVersions = builder.compatibleKafkaVersions

    class Builder {
        var compatibleKafkaVersions: List<CompatibleKafkaVersion>? = null
        @PublishedApi internal fun build() = GetCompatibleKafkaVersionsResponse(this)
    }
}
