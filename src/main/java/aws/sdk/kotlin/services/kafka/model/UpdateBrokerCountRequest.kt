package aws.sdk.kotlin.services.kafka.model

class UpdateBrokerCountRequest private constructor(builder: Builder) {
    val clusterArn: String? = builder.clusterArn
    val currentVersion: String? = builder.currentVersion
    val targetNumberOfBrokerNodes: Int? = builder.targetNumberOfBrokerNodes

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    class Builder {
        var clusterArn: String? = null
        var currentVersion: String? = null
        var targetNumberOfBrokerNodes: Int? = null
        @PublishedApi internal fun build() = UpdateBrokerCountRequest(this)
    }
}
