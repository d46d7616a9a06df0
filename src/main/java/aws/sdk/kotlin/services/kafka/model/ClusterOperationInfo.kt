package aws.sdk.kotlin.services.kafka.model

/**
 * Returns information about a cluster operation.
 */
public class ClusterOperationInfo private constructor(builder: Builder) {
    /**
     * The ID of the API request that triggered this operation.
     */
    public val clientRequestId: kotlin.String? = builder.clientRequestId

    /**
     * ARN of the cluster.
     */
    public val clusterArn: kotlin.String? = builder.clusterArn

    /**
     * The time that the operation was created.
     */
    public val creationTime: aws.smithy.kotlin.runtime.time.Instant? = builder.creationTime

    /**
     * The time at which the operation finished.
     */
    public val endTime: aws.smithy.kotlin.runtime.time.Instant? = builder.endTime

    /**
     * Describes the error if the operation fails.
     */
    public val errorInfo: aws.sdk.kotlin.services.kafka.model.ErrorInfo? = builder.errorInfo

    /**
     * ARN of the cluster operation.
     */
    public val operationArn: kotlin.String? = builder.operationArn

    /**
     * State of the cluster operation.
     */
    public val operationState: kotlin.String? = builder.operationState

    /**
     * Steps completed during the operation.
     */
    public val operationSteps: List<aws.sdk.kotlin.services.kafka.model.ClusterOperationStep>? = builder.operationSteps

    /**
     * Type of the cluster operation.
     */
    public val operationType: kotlin.String? = builder.operationType

    /**
     * Information about cluster attributes before a cluster is updated.
     */
    public val sourceClusterInfo: aws.sdk.kotlin.services.kafka.model.MutableClusterInfo? = builder.sourceClusterInfo

    /**
     * Information about cluster attributes after a cluster is updated.
     */
    public val targetClusterInfo: aws.sdk.kotlin.services.kafka.model.MutableClusterInfo? = builder.targetClusterInfo

    /**
     * The constructor is private, so this and copy are the only ways to create an instance. The
     * block configures a fresh Builder, and build() captures whatever it holds.
     */
    public companion object {
        public inline operator fun invoke(block: aws.sdk.kotlin.services.kafka.model.ClusterOperationInfo.Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.kafka.model.ClusterOperationInfo = aws.sdk.kotlin.services.kafka.model.ClusterOperationInfo.Builder().apply(block).build()
    }

    /**
     * Every property is printed, nulls as "null", and nested models through their own toString.
     */
    override fun toString(): String = buildString {
        append("ClusterOperationInfo(")
        append("clientRequestId=$clientRequestId,")
        append("clusterArn=$clusterArn,")
        append("creationTime=$creationTime,")
        append("endTime=$endTime,")
        append("errorInfo=$errorInfo,")
        append("operationArn=$operationArn,")
        append("operationState=$operationState,")
        append("operationSteps=$operationSteps,")
        append("operationType=$operationType,")
        append("sourceClusterInfo=$sourceClusterInfo,")
        append("targetClusterInfo=$targetClusterInfo)")
    }

    /**
     * This covers the same eleven properties as equals, so equal instances hash alike, and a null
     * property adds 0. Order matters: if the first two hashes are 1 and 2, the running result is
     * 31 * 1 + 2 = 33 before the remaining properties fold in. Int overflow wraps.
     */
    override fun hashCode(): kotlin.Int {
        var result = clientRequestId?.hashCode() ?: 0
        result = 31 * result + (clusterArn?.hashCode() ?: 0)
        result = 31 * result + (creationTime?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + (errorInfo?.hashCode() ?: 0)
        result = 31 * result + (operationArn?.hashCode() ?: 0)
        result = 31 * result + (operationState?.hashCode() ?: 0)
        result = 31 * result + (operationSteps?.hashCode() ?: 0)
        result = 31 * result + (operationType?.hashCode() ?: 0)
        result = 31 * result + (sourceClusterInfo?.hashCode() ?: 0)
        result = 31 * result + (targetClusterInfo?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires the exact same runtime class rather than an is-check. Null or any other type is
        // unequal.
        if (other == null || this::class != other::class) return false

        other as ClusterOperationInfo

        if (clientRequestId != other.clientRequestId) return false
        if (clusterArn != other.clusterArn) return false
        if (creationTime != other.creationTime) return false
        if (endTime != other.endTime) return false
        if (errorInfo != other.errorInfo) return false
        if (operationArn != other.operationArn) return false
        if (operationState != other.operationState) return false
        // List equality compares elements in order, so the same steps in a different order make
        // the instances unequal.
        if (operationSteps != other.operationSteps) return false
        if (operationType != other.operationType) return false
        if (sourceClusterInfo != other.sourceClusterInfo) return false
        if (targetClusterInfo != other.targetClusterInfo) return false

        return true
    }

    /**
     * With the default empty block this returns a new instance equal to, but not identical to,
     * this one. The block starts from the copied values and may overwrite any of them.
     */
    public inline fun copy(block: aws.sdk.kotlin.services.kafka.model.ClusterOperationInfo.Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.kafka.model.ClusterOperationInfo = Builder(this).apply(block).build()

    public class Builder {
        /**
         * The ID of the API request that triggered this operation.
         */
        public var clientRequestId: kotlin.String? = null

        /**
         * ARN of the cluster.
         */
        public var clusterArn: kotlin.String? = null

        /**
         * The time that the operation was created.
         */
        public var creationTime: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The time at which the operation finished.
         */
        public var endTime: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * Describes the error if the operation fails.
         */
        public var errorInfo: aws.sdk.kotlin.services.kafka.model.ErrorInfo? = null

        /**
         * ARN of the cluster operation.
         */
        public var operationArn: kotlin.String? = null

        /**
         * State of the cluster operation.
         */
        public var operationState: kotlin.String? = null

        /**
         * Steps completed during the operation.
         */
        public var operationSteps: List<aws.sdk.kotlin.services.kafka.model.ClusterOperationStep>? = null

        /**
         * Type of the cluster operation.
         */
        public var operationType: kotlin.String? = null

        /**
         * Information about cluster attributes before a cluster is updated.
         */
        public var sourceClusterInfo: aws.sdk.kotlin.services.kafka.model.MutableClusterInfo? = null

        /**
         * Information about cluster attributes after a cluster is updated.
         */
        public var targetClusterInfo: aws.sdk.kotlin.services.kafka.model.MutableClusterInfo? = null

        public constructor()

        // Used by copy. Each field is assigned by reference, so the copy shares the same
        // operationSteps list and the same nested objects as the source.
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.kafka.model.ClusterOperationInfo) : this() {
            this.clientRequestId = x.clientRequestId
            this.clusterArn = x.clusterArn
            this.creationTime = x.creationTime
            this.endTime = x.endTime
            this.errorInfo = x.errorInfo
            this.operationArn = x.operationArn
            this.operationState = x.operationState
            this.operationSteps = x.operationSteps
            this.operationType = x.operationType
            this.sourceClusterInfo = x.sourceClusterInfo
            this.targetClusterInfo = x.targetClusterInfo
        }

        // This is internal but @PublishedApi so that the public inline invoke and copy, which are
        // inlined into caller code, can reach it. No validation happens here, so every property of
        // the result may be null.
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.kafka.model.ClusterOperationInfo = ClusterOperationInfo(this)

        /**
         * Describes the error if the operation fails.
         */
        public inline fun errorInfo(block: aws.sdk.kotlin.services.kafka.model.ErrorInfo.Builder.() -> kotlin.Unit) {
            // Replaces any existing errorInfo with one built only from block. Values set earlier
            // on the old errorInfo are not merged in.
            this.errorInfo = aws.sdk.kotlin.services.kafka.model.ErrorInfo.invoke(block)
        }

        /**
         * Information about cluster attributes before a cluster is updated.
         */
        public inline fun sourceClusterInfo(block: aws.sdk.kotlin.services.kafka.model.MutableClusterInfo.Builder.() -> kotlin.Unit) {
            // As with errorInfo, this replaces the whole value instead of merging.
            this.sourceClusterInfo = aws.sdk.kotlin.services.kafka.model.MutableClusterInfo.invoke(block)
        }

        /**
         * Information about cluster attributes after a cluster is updated.
         */
        public inline fun targetClusterInfo(block: aws.sdk.kotlin.services.kafka.model.MutableClusterInfo.Builder.() -> kotlin.Unit) {
            this.targetClusterInfo = aws.sdk.kotlin.services.kafka.model.MutableClusterInfo.invoke(block)
        }
    }
}
