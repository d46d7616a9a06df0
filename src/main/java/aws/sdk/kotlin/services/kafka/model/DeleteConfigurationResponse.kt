/*
 * Immutable deletion result. Unlike the cluster responses, state here is a plain String, not a
 * ClusterState.
 */
package aws.sdk.kotlin.services.kafka.model

class DeleteConfigurationResponse private constructor(builder: Builder) {
    val arn = builder.arn
    val state = builder.state

    class Builder {
        var arn: String? = null
        var state: String? = null
        @PublishedApi internal fun build() = DeleteConfigurationResponse(this)
    }
}
