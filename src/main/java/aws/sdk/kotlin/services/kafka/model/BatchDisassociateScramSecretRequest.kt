/*
 * Immutable request holding a cluster ARN and a list of secret ARNs. It is created through the
 * inline invoke, which fills a Builder, and any field left unset stays null.
 */
package aws.sdk.kotlin.services.kafka.model

class BatchDisassociateScramSecretRequest private constructor(builder: Builder) {
    val clusterArn = builder.clusterArn
    val secretArnList = builder.secretArnList

    companion object { inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build() }

    class Builder {
        var clusterArn: String? = null
        var secretArnList: List<String>? = null
        @PublishedApi internal fun build() = BatchDisassociateScramSecretRequest(this)
    }
}
