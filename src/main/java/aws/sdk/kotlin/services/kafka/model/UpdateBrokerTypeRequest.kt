package aws.sdk.kotlin.services.kafka.model

class UpdateBrokerTypeRequest private constructor(builder: Builder) {
    val clusterArn: String? = builder.clusterArn
    val currentVersion: String? = builder.currentVersion
    val targetInstanceType: String? = builder.targetInstanceType

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    class Builder {
        var clusterArn: String? = null
        var currentVersion: String? = null
        var targetInstanceType: String? = null
        @PublishedApi internal fun build() = UpdateBrokerTypeRequest(this)
    }
}
