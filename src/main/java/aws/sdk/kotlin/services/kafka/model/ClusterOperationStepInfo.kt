/*
 * Immutable holder of one nullable step status string. Unlike the other models, it has value-based
 * toString, hashCode and equals.
 */
package aws.sdk.kotlin.services.kafka.model

class ClusterOperationStepInfo private constructor(builder: Builder) {
    val stepStatus = builder.stepStatus

    companion object { inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build() }

    /**
     * With no status set, this returns ClusterOperationStepInfo(stepStatus=null).
     */
    override fun toString(): String = buildString {
        append("ClusterOperationStepInfo(")
        append("stepStatus=$stepStatus)")
    }

    /**
     * The hash is 0 when stepStatus is null, so all unset instances hash alike.
     */
    override fun hashCode(): Int {
        var result = stepStatus?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Objects of different runtime classes, or null, are never equal. Otherwise the result
        // depends only on stepStatus.
        if (other == null || this::class != other::class) return false

        other as ClusterOperationStepInfo

        if (stepStatus != other.stepStatus) return false

        return true
    }

    class Builder {
        var stepStatus: String? = null
        @PublishedApi internal fun build() = ClusterOperationStepInfo(this)
    }
}
