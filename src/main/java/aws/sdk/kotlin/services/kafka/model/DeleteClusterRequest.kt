package aws.sdk.kotlin.services.kafka.model

class DeleteClusterRequest private constructor(builder: Builder) {
    val clusterArn: String? = builder.clusterArn
    val currentVersion: String? = builder.currentVersion

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    class Builder {
        var clusterArn: String? = null
        var currentVersion: String? = null
        @PublishedApi internal fun build() = DeleteClusterRequest(this)
    }
}
