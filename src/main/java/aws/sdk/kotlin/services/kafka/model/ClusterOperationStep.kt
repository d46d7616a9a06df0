/*
 * Immutable value holding a step's name and status info, made only through the nested Builder:
 * invoke or copy fill a Builder via a lambda, then build hands it to the private constructor.
 * equals, hashCode and toString all cover the same two fields.
 */
package aws.sdk.kotlin.services.kafka.model

/**
 * Step taken during a cluster operation.
 */
public class ClusterOperationStep private constructor(builder: Builder) {
    /**
     * Information about the step and its status.
     */
    public val stepInfo: aws.sdk.kotlin.services.kafka.model.ClusterOperationStepInfo? = builder.stepInfo

    /**
     * Name of the step.
     */
    public val stepName: kotlin.String? = builder.stepName

    public companion object {
        /**
         * Starts from an empty Builder, so any field the block leaves unset stays null.
         */
        public inline operator fun invoke(block: aws.sdk.kotlin.services.kafka.model.ClusterOperationStep.Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.kafka.model.ClusterOperationStep = aws.sdk.kotlin.services.kafka.model.ClusterOperationStep.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ClusterOperationStep(")
        append("stepInfo=$stepInfo,")
        append("stepName=$stepName)")
    }

    override fun hashCode(): kotlin.Int {
        // A null field counts as 0, so a step with both fields null hashes to 0.
        var result = stepInfo?.hashCode() ?: 0
        result = 31 * result + (stepName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // An exact class match is required before the fields are compared.
        if (other == null || this::class != other::class) return false

        other as ClusterOperationStep

        if (stepInfo != other.stepInfo) return false
        if (stepName != other.stepName) return false

        return true
    }

    /**
     * The Builder starts from this instance's values, so only fields set in the block change, and
     * this instance keeps its read-only fields.
     */
    public inline fun copy(block: aws.sdk.kotlin.services.kafka.model.ClusterOperationStep.Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.kafka.model.ClusterOperationStep = Builder(this).apply(block).build()

    public class Builder {
        /**
         * Information about the step and its status.
         */
        public var stepInfo: aws.sdk.kotlin.services.kafka.model.ClusterOperationStepInfo? = null

        /**
         * Name of the step.
         */
        public var stepName: kotlin.String? = null

        public constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.kafka.model.ClusterOperationStep) : this() {
            this.stepInfo = x.stepInfo
            this.stepName = x.stepName
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.kafka.model.ClusterOperationStep = ClusterOperationStep(this)

        /**
         * Information about the step and its status.
         */
        public inline fun stepInfo(block: aws.sdk.kotlin.services.kafka.model.ClusterOperationStepInfo.Builder.() -> kotlin.Unit) {
            // Replaces any earlier stepInfo with one built fresh from the block, not merged with
            // the old one.
            this.stepInfo = aws.sdk.kotlin.services.kafka.model.ClusterOperationStepInfo.invoke(block)
        }
    }
}
