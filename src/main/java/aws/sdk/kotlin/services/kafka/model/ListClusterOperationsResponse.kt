/*
 * Response wrapping a nullable list of ClusterOperationInfo. It can be built only inside this
 * module, because build() is internal.
 */
package aws.sdk.kotlin.services.kafka.model

class ListClusterOperationsResponse private constructor(builder: Builder) {
    val clusterOperationInfoList = builder.clusterOperationInfoList

    class Builder {
        var clusterOperationInfoList: List<ClusterOperationInfo>? = null
        @PublishedApi internal fun build() = ListClusterOperationsResponse(this)
    }
}
