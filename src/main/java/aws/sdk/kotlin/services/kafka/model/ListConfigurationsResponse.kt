/*
 * Response wrapping a nullable list of Configuration, built only by code in this module.
 */
package aws.sdk.kotlin.services.kafka.model

class ListConfigurationsResponse private constructor(builder: Builder) {
    val configurations = builder.configurations

    class Builder {
        var configurations: List<Configuration>? = null
        @PublishedApi internal fun build() = ListConfigurationsResponse(this)
    }
}
