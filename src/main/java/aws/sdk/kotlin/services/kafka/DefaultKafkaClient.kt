/*
 * Implements KafkaClient by sending every operation through one generic helper, execute. Each
 * operation supplies three function references: a serializer that turns its request into an HTTP
 * request builder, a deserializer that turns a successful response body into its response type,
 * and a register function that adds middleware to the operation using the client's Config. All
 * calls share the engine created with the client and the Config it was built from. Inside execute
 * the order is fixed: build the operation, put the region into its context, register middleware,
 * then run the round trip.
 */
package aws.sdk.kotlin.services.kafka

import aws.sdk.kotlin.services.kafka.model.*
import aws.sdk.kotlin.services.kafka.transform.*
import aws.smithy.kotlin.runtime.http.HttpClientEngine
import aws.smithy.kotlin.runtime.http.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation

/**
 * Receives the immutable Config built by KafkaClient's factory. Only region is read directly here;
 * the rest of the Config reaches an operation only through the register call.
 */
internal class DefaultKafkaClient(private val config: KafkaClient.Config) : KafkaClient {
    /**
     * Created once per client instance and used by every operation call on it.
     */
    private val engine = HttpClientEngine()

    /** Builds the operation, installs its middleware from OperationMiddleware.kt and runs it. */
    private fun <I, O> execute(
        input: I,
        serialize: (I) -> HttpRequestBuilder,
        deserialize: (ByteArray) -> O,
        register: (KafkaClient.Config, SdkHttpOperation<I, O>) -> Unit,
    ): O {
        // The response handler decides by status code. A body with any status from 200 through
        // 299, such as 204, goes to the operation's deserializer as raw bytes. Any other status,
        // such as 301 or 404, goes to throwKafkaError, so the deserializer only ever sees success
        // bodies.
        val op = SdkHttpOperation(serialize) { if (it.status in 200..299) deserialize(it.body) else throwKafkaError(it) }
        // The region goes into the context before register runs, so it is already present when
        // middleware is installed.
        op.context["region"] = config.region
        // Register changes op in place and must come before roundTrip, or the middleware would not
        // take part in the call.
        register(config, op)
        // Returns the deserialized response, or lets the error thrown by the response handler
        // propagate to the caller.
        return op.roundTrip(engine, input)
    }

    override fun batchAssociateScramSecret(input: BatchAssociateScramSecretRequest) = execute(input, ::serializeBatchAssociateScramSecretOperation, ::deserializeBatchAssociateScramSecretOperation, ::registerBatchAssociateScramSecretMiddleware)
    override fun batchDisassociateScramSecret(input: BatchDisassociateScramSecretRequest) = execute(input, ::serializeBatchDisassociateScramSecretOperation, ::deserializeBatchDisassociateScramSecretOperation, ::registerBatchDisassociateScramSecretMiddleware)
    /**
     * The example calls this first and takes the cluster ARN for all later calls from its
     * response.
     */
    override fun createCluster(input: CreateClusterRequest) = execute(input, ::serializeCreateClusterOperation, ::deserializeCreateClusterOperation, ::registerCreateClusterMiddleware)
    override fun createConfiguration(input: CreateConfigurationRequest) = execute(input, ::serializeCreateConfigurationOperation, ::deserializeCreateConfigurationOperation, ::registerCreateConfigurationMiddleware)
    override fun deleteCluster(input: DeleteClusterRequest) = execute(input, ::serializeDeleteClusterOperation, ::deserializeDeleteClusterOperation, ::registerDeleteClusterMiddleware)
    override fun deleteConfiguration(input: DeleteConfigurationRequest) = execute(input, ::serializeDeleteConfigurationOperation, ::deserializeDeleteConfigurationOperation, ::registerDeleteConfigurationMiddleware)
    override fun describeCluster(input: DescribeClusterRequest) = execute(input, ::serializeDescribeClusterOperation, ::deserializeDescribeClusterOperation, ::registerDescribeClusterMiddleware)
    override fun describeClusterOperation(input: DescribeClusterOperationRequest) = execute(input, ::serializeDescribeClusterOperationOperation, ::deserializeDescribeClusterOperationOperation, ::registerDescribeClusterOperationMiddleware)
    override fun describeConfiguration(input: DescribeConfigurationRequest) = execute(input, ::serializeDescribeConfigurationOperation, ::deserializeDescribeConfigurationOperation, ::registerDescribeConfigurationMiddleware)
    override fun describeConfigurationRevision(input: DescribeConfigurationRevisionRequest) = execute(input, ::serializeDescribeConfigurationRevisionOperation, ::deserializeDescribeConfigurationRevisionOperation, ::registerDescribeConfigurationRevisionMiddleware)
    override fun getBootstrapBrokers(input: GetBootstrapBrokersRequest) = execute(input, ::serializeGetBootstrapBrokersOperation, ::deserializeGetBootstrapBrokersOperation, ::registerGetBootstrapBrokersMiddleware)
    override fun getCompatibleKafkaVersions(input: GetCompatibleKafkaVersionsRequest) = execute(input, ::serializeGetCompatibleKafkaVersionsOperation, ::deserializeGetCompatibleKafkaVersionsOperation, ::registerGetCompatibleKafkaVersionsMiddleware)
    override fun listClusterOperations(input: ListClusterOperationsRequest) = execute(input, ::serializeListClusterOperationsOperation, ::deserializeListClusterOperationsOperation, ::registerListClusterOperationsMiddleware)
    override fun listClusters(input: ListClustersRequest) = execute(input, ::serializeListClustersOperation, ::deserializeListClustersOperation, ::registerListClustersMiddleware)
    override fun listConfigurationRevisions(input: ListConfigurationRevisionsRequest) = execute(input, ::serializeListConfigurationRevisionsOperation, ::deserializeListConfigurationRevisionsOperation, ::registerListConfigurationRevisionsMiddleware)
    override fun listConfigurations(input: ListConfigurationsRequest) = execute(input, ::serializeListConfigurationsOperation, ::deserializeListConfigurationsOperation, ::registerListConfigurationsMiddleware)
    override fun listKafkaVersions(input: ListKafkaVersionsRequest) = execute(input, ::serializeListKafkaVersionsOperation, ::deserializeListKafkaVersionsOperation, ::registerListKafkaVersionsMiddleware)
    override fun listNodes(input: ListNodesRequest) = execute(input, ::serializeListNodesOperation, ::deserializeListNodesOperation, ::registerListNodesMiddleware)
    override fun listScramSecrets(input: ListScramSecretsRequest) = execute(input, ::serializeListScramSecretsOperation, ::deserializeListScramSecretsOperation, ::registerListScramSecretsMiddleware)
    override fun listTagsForResource(input: ListTagsForResourceRequest) = execute(input, ::serializeListTagsForResourceOperation, ::deserializeListTagsForResourceOperation, ::registerListTagsForResourceMiddleware)
    override fun rebootBroker(input: RebootBrokerRequest) = execute(input, ::serializeRebootBrokerOperation, ::deserializeRebootBrokerOperation, ::registerRebootBrokerMiddleware)
    override fun tagResource(input: TagResourceRequest) = execute(input, ::serializeTagResourceOperation, ::deserializeTagResourceOperation, ::registerTagResourceMiddleware)
    override fun untagResource(input: UntagResourceRequest) = execute(input, ::serializeUntagResourceOperation, ::deserializeUntagResourceOperation, ::registerUntagResourceMiddleware)
    /**
     * The example passes the currentVersion obtained from describeCluster with this request, and
     * then looks up the returned operation ARN.
     */
    override fun updateBrokerCount(input: UpdateBrokerCountRequest) = execute(input, ::serializeUpdateBrokerCountOperation, ::deserializeUpdateBrokerCountOperation, ::registerUpdateBrokerCountMiddleware)
    override fun updateBrokerStorage(input: UpdateBrokerStorageRequest) = execute(input, ::serializeUpdateBrokerStorageOperation, ::deserializeUpdateBrokerStorageOperation, ::registerUpdateBrokerStorageMiddleware)
    override fun updateBrokerType(input: UpdateBrokerTypeRequest) = execute(input, ::serializeUpdateBrokerTypeOperation, ::deserializeUpdateBrokerTypeOperation, ::registerUpdateBrokerTypeMiddleware)
    override fun updateClusterConfiguration(input: UpdateClusterConfigurationRequest) = execute(input, ::serializeUpdateClusterConfigurationOperation, ::deserializeUpdateClusterConfigurationOperation, ::registerUpdateClusterConfigurationMiddleware)
    override fun updateClusterKafkaVersion(input: UpdateClusterKafkaVersionRequest) = execute(input, ::serializeUpdateClusterKafkaVersionOperation, ::deserializeUpdateClusterKafkaVersionOperation, ::registerUpdateClusterKafkaVersionMiddleware)
    override fun updateConfiguration(input: UpdateConfigurationRequest) = execute(input, ::serializeUpdateConfigurationOperation, ::deserializeUpdateConfigurationOperation, ::registerUpdateConfigurationMiddleware)
    override fun updateMonitoring(input: UpdateMonitoringRequest) = execute(input, ::serializeUpdateMonitoringOperation, ::deserializeUpdateMonitoringOperation, ::registerUpdateMonitoringMiddleware)
    override fun updateSecurity(input: UpdateSecurityRequest) = execute(input, ::serializeUpdateSecurityOperation, ::deserializeUpdateSecurityOperation, ::registerUpdateSecurityMiddleware)
}
