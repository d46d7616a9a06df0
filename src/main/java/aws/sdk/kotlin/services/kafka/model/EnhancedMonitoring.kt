package aws.sdk.kotlin.services.kafka.model

enum class EnhancedMonitoring {
    DEFAULT, PER_BROKER, PER_TOPIC_PER_BROKER, PER_TOPIC_PER_PARTITION;

    val value: String get() = name

    companion object {
        /** null for a value this client does not know. */
        fun fromValue(value: String): EnhancedMonitoring? = entries.firstOrNull { it.value == value }
    }
}
