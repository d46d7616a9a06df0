package aws.sdk.kotlin.services.kafka.model

enum class ClusterType {
    PROVISIONED, SERVERLESS;

    val value: String get() = name

    companion object {
        /** null for a value this client does not know. */
        fun fromValue(value: String): ClusterType? = entries.firstOrNull { it.value == value }
    }
}
