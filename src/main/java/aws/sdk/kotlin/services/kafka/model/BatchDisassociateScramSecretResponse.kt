/*
 * Response with a single nullable cluster ARN. It has no public factory, so only module code can
 * build it.
 */
package aws.sdk.kotlin.services.kafka.model

class BatchDisassociateScramSecretResponse private constructor(builder: Builder) {
    val clusterArn = builder.clusterArn

    class Builder {
        var clusterArn: String? = null
        @PublishedApi internal fun build() = BatchDisassociateScramSecretResponse(this)
    }
}
