/*
 * Response returning the cluster ARN and the cluster operation ARN, both nullable; it is built
 * only in this module.
 */
package aws.sdk.kotlin.services.kafka.model

class UpdateBrokerTypeResponse private constructor(builder: Builder) {
    val clusterArn = builder.clusterArn
    val clusterOperationArn = builder.clusterOperationArn

    class Builder {
        var clusterArn: String? = null
        var clusterOperationArn: String? = null
        @PublishedApi internal fun build() = UpdateBrokerTypeResponse(this)
    }
}
