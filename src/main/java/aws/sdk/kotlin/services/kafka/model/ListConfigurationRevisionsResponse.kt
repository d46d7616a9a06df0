/*
 * Response wrapping a nullable list of ConfigurationRevision, constructible only inside this
 * module.
 */
package aws.sdk.kotlin.services.kafka.model

class ListConfigurationRevisionsResponse private constructor(builder: Builder) {
    val revisions = builder.revisions

    class Builder {
        var revisions: List<ConfigurationRevision>? = null
        @PublishedApi internal fun build() = ListConfigurationRevisionsResponse(this)
    }
}
