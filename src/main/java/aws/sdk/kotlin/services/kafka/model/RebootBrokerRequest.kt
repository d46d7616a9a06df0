/*
 * Request naming the cluster and the list of broker IDs to reboot. Both fields are nullable and
 * unchecked, and it is built through the companion's builder block.
 */
package aws.sdk.kotlin.services.kafka.model

class RebootBrokerRequest private constructor(builder: Builder) {
    val brokerIds = builder.brokerIds
    val clusterArn = builder.clusterArn

    companion object { inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build() }

    class Builder {
        var brokerIds: List<String>? = null
        var clusterArn: String? = null
        @PublishedApi internal fun build() = RebootBrokerRequest(this)
    }
}
