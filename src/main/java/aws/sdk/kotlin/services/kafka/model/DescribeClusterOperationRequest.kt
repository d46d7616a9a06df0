/*
 * Immutable request holding one operation ARN. The example fills it from the updateBrokerCount
 * response.
 */
package aws.sdk.kotlin.services.kafka.model

class DescribeClusterOperationRequest private constructor(builder: Builder) {
    val clusterOperationArn = builder.clusterOperationArn

    companion object { inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build() }

    class Builder {
        var clusterOperationArn: String? = null
        @PublishedApi internal fun build() = DescribeClusterOperationRequest(this)
    }
}
