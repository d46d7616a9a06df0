/*
 * Updatable cluster settings: instance type, Kafka version and broker count, each nullable. The
 * class is built via the companion block. Unlike most models here it overrides equals, hashCode
 * and toString, so two instances with the same three values compare equal and hash alike.
 */
package aws.sdk.kotlin.services.kafka.model

class MutableClusterInfo private constructor(builder: Builder) {
    val instanceType = builder.instanceType
    val kafkaVersion = builder.kafkaVersion
    val numberOfBrokerNodes = builder.numberOfBrokerNodes

    companion object { inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build() }

    /**
     * Output has no spaces after commas, for example
     * MutableClusterInfo(instanceType=null,kafkaVersion=null,numberOfBrokerNodes=3).
     */
    override fun toString(): String = buildString {
        append("MutableClusterInfo(")
        append("instanceType=$instanceType,")
        append("kafkaVersion=$kafkaVersion,")
        append("numberOfBrokerNodes=$numberOfBrokerNodes)")
    }

    override fun hashCode(): Int {
        // Worked example: only numberOfBrokerNodes = 3 set gives 0, then 31 * 0 + 0 = 0, then 31 *
        // 0 + 3 = 3. Null fields contribute 0 at each step.
        var result = instanceType?.hashCode() ?: 0
        result = 31 * result + (kafkaVersion?.hashCode() ?: 0)
        result = 31 * result + (numberOfBrokerNodes?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as MutableClusterInfo

        if (instanceType != other.instanceType) return false
        if (kafkaVersion != other.kafkaVersion) return false
        if (numberOfBrokerNodes != other.numberOfBrokerNodes) return false

        return true
    }

    class Builder {
        var instanceType: String? = null
        var kafkaVersion: String? = null
        var numberOfBrokerNodes: Int? = null
        @PublishedApi internal fun build() = MutableClusterInfo(this)
    }
}
