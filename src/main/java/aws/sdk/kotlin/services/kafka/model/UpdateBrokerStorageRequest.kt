/*
 * Request to change broker storage. It carries the cluster ARN, the current version string and a
 * nullable list of target BrokerEbsVolumeInfo entries. The companion's builder block assembles it
 * without checking that the list is present or non-empty.
 */
package aws.sdk.kotlin.services.kafka.model

class UpdateBrokerStorageRequest private constructor(builder: Builder) {
    val clusterArn = builder.clusterArn
    val currentVersion = builder.currentVersion
    val targetBrokerEbsVolumeInfo = builder.targetBrokerEbsVolumeInfo

    companion object { inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build() }

    class Builder {
        var clusterArn: String? = null
        var currentVersion: String? = null
        var targetBrokerEbsVolumeInfo: List<BrokerEbsVolumeInfo>? = null
        @PublishedApi internal fun build() = UpdateBrokerStorageRequest(this)
    }
}
