package aws.sdk.kotlin.services.kafka.model

enum class BrokerAzDistribution {
    DEFAULT;

    val value: String get() = name

    companion object {
        /** null for a value this client does not know. */
        fun fromValue(value: String): BrokerAzDistribution? = entries.firstOrNull { it.value == value }
    }
}
