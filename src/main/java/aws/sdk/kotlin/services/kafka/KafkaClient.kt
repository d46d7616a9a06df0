/*
 * Declares the client contract, its configuration and the factory that builds a working client.
 * Calling KafkaClient { ... } runs the block on a fresh Builder, builds a Config in which every
 * field left null falls back to a default, and wraps that Config in DefaultKafkaClient. Config
 * resolves all its values once, when it is constructed, so environment changes after that are not
 * seen. Builder.build is internal, so code outside the module gets a Config only through this
 * factory.
 */
package aws.sdk.kotlin.services.kafka

import aws.sdk.kotlin.runtime.auth.credentials.CredentialsProvider
import aws.sdk.kotlin.runtime.auth.credentials.EnvironmentCredentialsProvider
import aws.sdk.kotlin.runtime.endpoint.AwsEndpoint
import aws.sdk.kotlin.runtime.endpoint.AwsEndpointResolver
import aws.sdk.kotlin.services.kafka.model.*
import aws.smithy.kotlin.runtime.retries.RetryStrategy
import aws.smithy.kotlin.runtime.retries.StandardRetryStrategy

/**
 * The managed Kafka service's control-plane API, one function per operation. An error answer throws
 * aws.sdk.kotlin.runtime.AwsServiceException.
 */
interface KafkaClient {
    /**
     * Each function is a plain, non-suspending call. It returns only after the response has been
     * decoded, or throws.
     */
    fun batchAssociateScramSecret(input: BatchAssociateScramSecretRequest): BatchAssociateScramSecretResponse
    fun batchDisassociateScramSecret(input: BatchDisassociateScramSecretRequest): BatchDisassociateScramSecretResponse
    fun createCluster(input: CreateClusterRequest): CreateClusterResponse
    fun createConfiguration(input: CreateConfigurationRequest): CreateConfigurationResponse
    fun deleteCluster(input: DeleteClusterRequest): DeleteClusterResponse
    fun deleteConfiguration(input: DeleteConfigurationRequest): DeleteConfigurationResponse
    fun describeCluster(input: DescribeClusterRequest): DescribeClusterResponse
    fun describeClusterOperation(input: DescribeClusterOperationRequest): DescribeClusterOperationResponse
    fun describeConfiguration(input: DescribeConfigurationRequest): DescribeConfigurationResponse
    fun describeConfigurationRevision(input: DescribeConfigurationRevisionRequest): DescribeConfigurationRevisionResponse
    fun getBootstrapBrokers(input: GetBootstrapBrokersRequest): GetBootstrapBrokersResponse
    fun getCompatibleKafkaVersions(input: GetCompatibleKafkaVersionsRequest): GetCompatibleKafkaVersionsResponse
    fun listClusterOperations(input: ListClusterOperationsRequest): ListClusterOperationsResponse
    fun listClusters(input: ListClustersRequest): ListClustersResponse
    fun listConfigurationRevisions(input: ListConfigurationRevisionsRequest): ListConfigurationRevisionsResponse
    fun listConfigurations(input: ListConfigurationsRequest): ListConfigurationsResponse
    fun listKafkaVersions(input: ListKafkaVersionsRequest): ListKafkaVersionsResponse
    fun listNodes(input: ListNodesRequest): ListNodesResponse
    fun listScramSecrets(input: ListScramSecretsRequest): ListScramSecretsResponse
    fun listTagsForResource(input: ListTagsForResourceRequest): ListTagsForResourceResponse
    fun rebootBroker(input: RebootBrokerRequest): RebootBrokerResponse
    fun tagResource(input: TagResourceRequest): TagResourceResponse
    fun untagResource(input: UntagResourceRequest): UntagResourceResponse
    fun updateBrokerCount(input: UpdateBrokerCountRequest): UpdateBrokerCountResponse
    fun updateBrokerStorage(input: UpdateBrokerStorageRequest): UpdateBrokerStorageResponse
    fun updateBrokerType(input: UpdateBrokerTypeRequest): UpdateBrokerTypeResponse
    fun updateClusterConfiguration(input: UpdateClusterConfigurationRequest): UpdateClusterConfigurationResponse
    fun updateClusterKafkaVersion(input: UpdateClusterKafkaVersionRequest): UpdateClusterKafkaVersionResponse
    fun updateConfiguration(input: UpdateConfigurationRequest): UpdateConfigurationResponse
    fun updateMonitoring(input: UpdateMonitoringRequest): UpdateMonitoringResponse
    fun updateSecurity(input: UpdateSecurityRequest): UpdateSecurityResponse

    /**
     * The constructor is private and is reached only through Builder.build. All four properties
     * are fixed at construction: a value set on the builder wins, otherwise the default is used.
     */
    class Config private constructor(builder: Builder) {
        /** Defaults to AWS_REGION, else us-east-1. */
        val region: String = builder.region ?: System.getenv("AWS_REGION") ?: "us-east-1"

        /** Defaults to https://kafka.<region>.amazonaws.com. */
        val endpointResolver: AwsEndpointResolver = builder.endpointResolver
            ?: AwsEndpointResolver { service, region -> AwsEndpoint("https://${service.lowercase()}.$region.amazonaws.com") }

        /**
         * Used when the builder sets no credentials provider.
         */
        val credentialsProvider: CredentialsProvider = builder.credentialsProvider ?: EnvironmentCredentialsProvider()
        /**
         * Used when the builder sets no retry strategy.
         */
        val retryStrategy: RetryStrategy = builder.retryStrategy ?: StandardRetryStrategy()

        /**
         * Every field starts as null, which means "use the default". Setting a field to null again
         * restores the default.
         */
        class Builder {
            var region: String? = null
            var endpointResolver: AwsEndpointResolver? = null
            var credentialsProvider: CredentialsProvider? = null
            var retryStrategy: RetryStrategy? = null

            // Internal, so outside callers can only reach it through the companion's invoke.
            internal fun build(): Config = Config(this)
        }
    }

    companion object {
        operator fun invoke(block: Config.Builder.() -> Unit): KafkaClient = DefaultKafkaClient(Config.Builder().apply(block).build())
    }
}
