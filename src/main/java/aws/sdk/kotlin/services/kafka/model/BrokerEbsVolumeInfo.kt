/*
 * Immutable pair of a broker node id string and a volume size as a whole-number Int of gigabytes.
 * It is built with the Builder block, and either value may be null.
 */
package aws.sdk.kotlin.services.kafka.model

class BrokerEbsVolumeInfo private constructor(builder: Builder) {
    val kafkaBrokerNodeId = builder.kafkaBrokerNodeId
    val volumeSizeGb = builder.volumeSizeGb

    companion object { inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build() }

    class Builder {
        var kafkaBrokerNodeId: String? = null
        var volumeSizeGb: Int? = null
        @PublishedApi internal fun build() = BrokerEbsVolumeInfo(this)
    }
}
