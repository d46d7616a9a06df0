package aws.sdk.kotlin.services.kafka.model

class BatchAssociateScramSecretRequest private constructor(builder: Builder) {
    val clusterArn: String? = builder.clusterArn
    val secretArnList: List<String>? = builder.secretArnList

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    class Builder {
        var clusterArn: String? = null
        var secretArnList: List<String>? = null
        @PublishedApi internal fun build() = BatchAssociateScramSecretRequest(this)
    }
}
