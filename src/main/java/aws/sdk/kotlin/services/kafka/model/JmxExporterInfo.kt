/*
 * Holds one nullable Boolean flag. An unset builder leaves it null rather than false, and the
 * companion builds the instance from a builder block.
 */
package aws.sdk.kotlin.services.kafka.model

class JmxExporterInfo private constructor(builder: Builder) {
    val enabledInBroker = builder.enabledInBroker

    companion object { inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build() }

    class Builder {
        var enabledInBroker: Boolean? = null
        @PublishedApi internal fun build() = JmxExporterInfo(this)
    }
}
