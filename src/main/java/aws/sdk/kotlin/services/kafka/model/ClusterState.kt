package aws.sdk.kotlin.services.kafka.model

enum class ClusterState {
    ACTIVE, CREATING, DELETING, FAILED, HEALING, MAINTENANCE, REBOOTING_BROKER, UPDATING;

    val value: String get() = name

    companion object {
        /** null for a value this client does not know. */
        fun fromValue(value: String): ClusterState? = entries.firstOrNull { it.value == value }
    }
}
