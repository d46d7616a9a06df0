/*
 * Attaches the same request-processing features to each Kafka client operation: endpoint
 * resolution, retries, user-agent reporting and SigV4 request signing. Every register function
 * takes the client config and one typed SdkHttpOperation and installs these four features on it in
 * the same order, reading endpointResolver, retryStrategy and credentialsProvider from the config.
 * The user-agent metadata is a single file-level value that all operations share. The functions
 * differ only in the request and response types they accept. A change to one function's installs
 * is therefore not picked up by the others.
 */
package aws.sdk.kotlin.services.kafka

import aws.sdk.kotlin.runtime.auth.signing.AwsSigV4SigningMiddleware
import aws.sdk.kotlin.runtime.http.ApiMetadata
import aws.sdk.kotlin.runtime.http.AwsUserAgentMetadata
import aws.sdk.kotlin.runtime.http.middleware.ResolveAwsEndpoint
import aws.sdk.kotlin.runtime.http.middleware.UserAgent
import aws.sdk.kotlin.runtime.http.retries.AwsDefaultRetryPolicy
import aws.sdk.kotlin.services.kafka.model.BatchAssociateScramSecretRequest
import aws.sdk.kotlin.services.kafka.model.BatchAssociateScramSecretResponse
import aws.sdk.kotlin.services.kafka.model.BatchDisassociateScramSecretRequest
import aws.sdk.kotlin.services.kafka.model.BatchDisassociateScramSecretResponse
import aws.sdk.kotlin.services.kafka.model.CreateClusterRequest
import aws.sdk.kotlin.services.kafka.model.CreateClusterResponse
import aws.sdk.kotlin.services.kafka.model.CreateConfigurationRequest
import aws.sdk.kotlin.services.kafka.model.CreateConfigurationResponse
import aws.sdk.kotlin.services.kafka.model.DeleteClusterRequest
import aws.sdk.kotlin.services.kafka.model.DeleteClusterResponse
import aws.sdk.kotlin.services.kafka.model.DeleteConfigurationRequest
import aws.sdk.kotlin.services.kafka.model.DeleteConfigurationResponse
import aws.sdk.kotlin.services.kafka.model.DescribeClusterOperationRequest
import aws.sdk.kotlin.services.kafka.model.DescribeClusterOperationResponse
import aws.sdk.kotlin.services.kafka.model.DescribeClusterRequest
import aws.sdk.kotlin.services.kafka.model.DescribeClusterResponse
import aws.sdk.kotlin.services.kafka.model.DescribeConfigurationRequest
import aws.sdk.kotlin.services.kafka.model.DescribeConfigurationResponse
import aws.sdk.kotlin.services.kafka.model.DescribeConfigurationRevisionRequest
import aws.sdk.kotlin.services.kafka.model.DescribeConfigurationRevisionResponse
import aws.sdk.kotlin.services.kafka.model.GetBootstrapBrokersRequest
import aws.sdk.kotlin.services.kafka.model.GetBootstrapBrokersResponse
import aws.sdk.kotlin.services.kafka.model.GetCompatibleKafkaVersionsRequest
import aws.sdk.kotlin.services.kafka.model.GetCompatibleKafkaVersionsResponse
import aws.sdk.kotlin.services.kafka.model.ListClusterOperationsRequest
import aws.sdk.kotlin.services.kafka.model.ListClusterOperationsResponse
import aws.sdk.kotlin.services.kafka.model.ListClustersRequest
import aws.sdk.kotlin.services.kafka.model.ListClustersResponse
import aws.sdk.kotlin.services.kafka.model.ListConfigurationRevisionsRequest
import aws.sdk.kotlin.services.kafka.model.ListConfigurationRevisionsResponse
import aws.sdk.kotlin.services.kafka.model.ListConfigurationsRequest
import aws.sdk.kotlin.services.kafka.model.ListConfigurationsResponse
import aws.sdk.kotlin.services.kafka.model.ListKafkaVersionsRequest
import aws.sdk.kotlin.services.kafka.model.ListKafkaVersionsResponse
import aws.sdk.kotlin.services.kafka.model.ListNodesRequest
import aws.sdk.kotlin.services.kafka.model.ListNodesResponse
import aws.sdk.kotlin.services.kafka.model.ListScramSecretsRequest
import aws.sdk.kotlin.services.kafka.model.ListScramSecretsResponse
import aws.sdk.kotlin.services.kafka.model.ListTagsForResourceRequest
import aws.sdk.kotlin.services.kafka.model.ListTagsForResourceResponse
import aws.sdk.kotlin.services.kafka.model.RebootBrokerRequest
import aws.sdk.kotlin.services.kafka.model.RebootBrokerResponse
import aws.sdk.kotlin.services.kafka.model.TagResourceRequest
import aws.sdk.kotlin.services.kafka.model.TagResourceResponse
import aws.sdk.kotlin.services.kafka.model.UntagResourceRequest
import aws.sdk.kotlin.services.kafka.model.UntagResourceResponse
import aws.sdk.kotlin.services.kafka.model.UpdateBrokerCountRequest
import aws.sdk.kotlin.services.kafka.model.UpdateBrokerCountResponse
import aws.sdk.kotlin.services.kafka.model.UpdateBrokerStorageRequest
import aws.sdk.kotlin.services.kafka.model.UpdateBrokerStorageResponse
import aws.sdk.kotlin.services.kafka.model.UpdateBrokerTypeRequest
import aws.sdk.kotlin.services.kafka.model.UpdateBrokerTypeResponse
import aws.sdk.kotlin.services.kafka.model.UpdateClusterConfigurationRequest
import aws.sdk.kotlin.services.kafka.model.UpdateClusterConfigurationResponse
import aws.sdk.kotlin.services.kafka.model.UpdateClusterKafkaVersionRequest
import aws.sdk.kotlin.services.kafka.model.UpdateClusterKafkaVersionResponse
import aws.sdk.kotlin.services.kafka.model.UpdateConfigurationRequest
import aws.sdk.kotlin.services.kafka.model.UpdateConfigurationResponse
import aws.sdk.kotlin.services.kafka.model.UpdateMonitoringRequest
import aws.sdk.kotlin.services.kafka.model.UpdateMonitoringResponse
import aws.sdk.kotlin.services.kafka.model.UpdateSecurityRequest
import aws.sdk.kotlin.services.kafka.model.UpdateSecurityResponse
import aws.smithy.kotlin.runtime.http.middleware.RetryFeature
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation

/**
 * Built once, when this file's top-level values are first initialized, from the runtime
 * environment plus the API metadata given here. Every register function below passes this same
 * instance to UserAgent, so a change here affects all operations at once.
 */
private val awsUserAgentMetadata = AwsUserAgentMetadata.fromEnvironment(ApiMetadata("Kafka", "0.9.2-alpha"))

/**
 * Installs features on op in place and returns nothing. The caller must run it before the
 * operation executes, or those requests go out without endpoint resolution, retries, user agent or
 * signing.
 */
internal fun registerBatchAssociateScramSecretMiddleware(config: KafkaClient.Config, op: SdkHttpOperation<BatchAssociateScramSecretRequest, BatchAssociateScramSecretResponse>) {
    // Endpoint resolution is installed first. It uses the capitalized "Kafka" service id, while
    // the signing block below uses lowercase "kafka". The two strings are set separately, so
    // editing one does not change the other.
    op.install(ResolveAwsEndpoint) {
        serviceId = "Kafka"
        resolver = config.endpointResolver
    }
    // Pairs the retry strategy chosen in the client config with the fixed AwsDefaultRetryPolicy
    // object. The strategy can vary from one config to another, but the policy is the same for
    // every operation in this file.
    op.install(RetryFeature.Feature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    // Reuses the shared file-level metadata rather than building new metadata for each call.
    op.install(UserAgent.Feature) {
        metadata = awsUserAgentMetadata
    }
    // Signing is installed last in every function here. The service name set below becomes part of
    // the SigV4 credential scope, so it must match the name the service expects.
    op.install(AwsSigV4SigningMiddleware.Feature) {
        credentialsProvider = config.credentialsProvider
        signingService = "kafka"
    }
}

/**
 * Same settings as the associate variant. The generic types tie these installs to the disassociate
 * request and response only.
 */
internal fun registerBatchDisassociateScramSecretMiddleware(config: KafkaClient.Config, op: SdkHttpOperation<BatchDisassociateScramSecretRequest, BatchDisassociateScramSecretResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Kafka"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        credentialsProvider = config.credentialsProvider
        signingService = "kafka"
    }
}

/**
 * Because RetryFeature is installed, a failed cluster-creation call may be sent again under the
 * configured strategy. Which failures count as retryable is decided by AwsDefaultRetryPolicy, not
 * here.
 */
internal fun registerCreateClusterMiddleware(config: KafkaClient.Config, op: SdkHttpOperation<CreateClusterRequest, CreateClusterResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Kafka"
        resolver = config.endpointResolver
    }
    // The strategy is read from config each time this function runs. Registering after the config
    // changes picks up the new strategy.
    op.install(RetryFeature.Feature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        credentialsProvider = config.credentialsProvider
        signingService = "kafka"
    }
}

/**
 * Configuration creation gets the identical four-feature setup. Nothing in this function inspects
 * the request's contents.
 */
internal fun registerCreateConfigurationMiddleware(config: KafkaClient.Config, op: SdkHttpOperation<CreateConfigurationRequest, CreateConfigurationResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Kafka"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        credentialsProvider = config.credentialsProvider
        signingService = "kafka"
    }
}

/**
 * Deletion calls are signed with the same credentials provider as every other operation. There is
 * no per-operation override of credentials here.
 */
internal fun registerDeleteClusterMiddleware(config: KafkaClient.Config, op: SdkHttpOperation<DeleteClusterRequest, DeleteClusterResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Kafka"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        metadata = awsUserAgentMetadata
    }
    // A null or failing credentials provider is not checked here. Any such failure appears only
    // when the signing feature runs during execution.
    op.install(AwsSigV4SigningMiddleware.Feature) {
        credentialsProvider = config.credentialsProvider
        signingService = "kafka"
    }
}

/**
 * Deleting a configuration uses the same setup. The type parameters keep this function from being
 * applied to a delete-cluster operation by mistake.
 */
internal fun registerDeleteConfigurationMiddleware(config: KafkaClient.Config, op: SdkHttpOperation<DeleteConfigurationRequest, DeleteConfigurationResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Kafka"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        credentialsProvider = config.credentialsProvider
        signingService = "kafka"
    }
}

/**
 * Cluster description shares the endpoint resolver from config. The resolver is not wrapped or
 * altered before installation.
 */
internal fun registerDescribeClusterMiddleware(config: KafkaClient.Config, op: SdkHttpOperation<DescribeClusterRequest, DescribeClusterResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Kafka"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        credentialsProvider = config.credentialsProvider
        signingService = "kafka"
    }
}

/**
 * Despite the similar name, this is a distinct operation type from DescribeCluster and is
 * registered separately with the same settings.
 */
internal fun registerDescribeClusterOperationMiddleware(config: KafkaClient.Config, op: SdkHttpOperation<DescribeClusterOperationRequest, DescribeClusterOperationResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Kafka"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        credentialsProvider = config.credentialsProvider
        signingService = "kafka"
    }
}

/**
 * Reads three config properties, endpointResolver, retryStrategy and credentialsProvider, exactly
 * like every other register function.
 */
internal fun registerDescribeConfigurationMiddleware(config: KafkaClient.Config, op: SdkHttpOperation<DescribeConfigurationRequest, DescribeConfigurationResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Kafka"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        credentialsProvider = config.credentialsProvider
        signingService = "kafka"
    }
}

/**
 * Revision lookups go through the same pipeline. Nothing revision-specific is set here.
 */
internal fun registerDescribeConfigurationRevisionMiddleware(config: KafkaClient.Config, op: SdkHttpOperation<DescribeConfigurationRevisionRequest, DescribeConfigurationRevisionResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Kafka"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        credentialsProvider = config.credentialsProvider
        signingService = "kafka"
    }
}

/**
 * Bootstrap-broker queries receive the same user-agent metadata and signing name as
 * cluster-changing operations. Read and write calls are not treated differently.
 */
internal fun registerGetBootstrapBrokersMiddleware(config: KafkaClient.Config, op: SdkHttpOperation<GetBootstrapBrokersRequest, GetBootstrapBrokersResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Kafka"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        credentialsProvider = config.credentialsProvider
        signingService = "kafka"
    }
}

/**
 * Version-compatibility queries share the retry policy with every other operation, so their retry
 * behavior matches the rest unless the strategy in config differs.
 */
internal fun registerGetCompatibleKafkaVersionsMiddleware(config: KafkaClient.Config, op: SdkHttpOperation<GetCompatibleKafkaVersionsRequest, GetCompatibleKafkaVersionsResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Kafka"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        credentialsProvider = config.credentialsProvider
        signingService = "kafka"
    }
}

/**
 * Listing cluster operations installs nothing related to pagination here. Each call is treated as
 * a single request by these features.
 */
internal fun registerListClusterOperationsMiddleware(config: KafkaClient.Config, op: SdkHttpOperation<ListClusterOperationsRequest, ListClusterOperationsResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Kafka"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        credentialsProvider = config.credentialsProvider
        signingService = "kafka"
    }
}

/**
 * Same four installs, in the same order, as the other list operations in this file.
 */
internal fun registerListClustersMiddleware(config: KafkaClient.Config, op: SdkHttpOperation<ListClustersRequest, ListClustersResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Kafka"
        resolver = config.endpointResolver
    }
    // Each retry re-enters a pipeline that also contains the signing feature installed later in
    // this function.
    op.install(RetryFeature.Feature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        credentialsProvider = config.credentialsProvider
        signingService = "kafka"
    }
}

/**
 * Registers the revision-listing operation with settings identical to ListConfigurations below.
 */
internal fun registerListConfigurationRevisionsMiddleware(config: KafkaClient.Config, op: SdkHttpOperation<ListConfigurationRevisionsRequest, ListConfigurationRevisionsResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Kafka"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        credentialsProvider = config.credentialsProvider
        signingService = "kafka"
    }
}

/**
 * Configuration listing uses the shared setup. Keep the install order aligned with the sibling
 * functions if it is edited.
 */
internal fun registerListConfigurationsMiddleware(config: KafkaClient.Config, op: SdkHttpOperation<ListConfigurationsRequest, ListConfigurationsResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Kafka"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        credentialsProvider = config.credentialsProvider
        signingService = "kafka"
    }
}

/**
 * Kafka version listing is configured the same way, even though its request is not tied to a
 * particular cluster in this file.
 */
internal fun registerListKafkaVersionsMiddleware(config: KafkaClient.Config, op: SdkHttpOperation<ListKafkaVersionsRequest, ListKafkaVersionsResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Kafka"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        credentialsProvider = config.credentialsProvider
        signingService = "kafka"
    }
}

/**
 * Node listing uses the same endpoint service id and signing name as the cluster operations.
 */
internal fun registerListNodesMiddleware(config: KafkaClient.Config, op: SdkHttpOperation<ListNodesRequest, ListNodesResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Kafka"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        credentialsProvider = config.credentialsProvider
        signingService = "kafka"
    }
}

/**
 * Listing SCRAM secrets is signed like the batch associate and disassociate calls. All three share
 * the same credentials provider from config.
 */
internal fun registerListScramSecretsMiddleware(config: KafkaClient.Config, op: SdkHttpOperation<ListScramSecretsRequest, ListScramSecretsResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Kafka"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        credentialsProvider = config.credentialsProvider
        signingService = "kafka"
    }
}

/**
 * Tag listing uses the same four features. The resource identifier in the request is not read by
 * any of them here.
 */
internal fun registerListTagsForResourceMiddleware(config: KafkaClient.Config, op: SdkHttpOperation<ListTagsForResourceRequest, ListTagsForResourceResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Kafka"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        credentialsProvider = config.credentialsProvider
        signingService = "kafka"
    }
}

/**
 * A broker reboot is retried under the same policy as read-only calls. No operation in this file
 * turns retries off.
 */
internal fun registerRebootBrokerMiddleware(config: KafkaClient.Config, op: SdkHttpOperation<RebootBrokerRequest, RebootBrokerResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Kafka"
        resolver = config.endpointResolver
    }
    // Reads the same config.retryStrategy reference used by every other operation registered with
    // this config.
    op.install(RetryFeature.Feature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        credentialsProvider = config.credentialsProvider
        signingService = "kafka"
    }
}

/**
 * Adding tags uses the same pipeline as removing them in the function below.
 */
internal fun registerTagResourceMiddleware(config: KafkaClient.Config, op: SdkHttpOperation<TagResourceRequest, TagResourceResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Kafka"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        credentialsProvider = config.credentialsProvider
        signingService = "kafka"
    }
}

/**
 * Removing tags gets the same configuration as the tagging function above. The two differ only in
 * their type parameters.
 */
internal fun registerUntagResourceMiddleware(config: KafkaClient.Config, op: SdkHttpOperation<UntagResourceRequest, UntagResourceResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Kafka"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        credentialsProvider = config.credentialsProvider
        signingService = "kafka"
    }
}

/**
 * Changing the broker count uses the shared setup. Its request and response types are the only
 * thing that distinguishes it from the other broker update functions.
 */
internal fun registerUpdateBrokerCountMiddleware(config: KafkaClient.Config, op: SdkHttpOperation<UpdateBrokerCountRequest, UpdateBrokerCountResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Kafka"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        credentialsProvider = config.credentialsProvider
        signingService = "kafka"
    }
}

/**
 * Broker storage updates are configured in exactly the same way as the broker count and broker
 * type updates around them.
 */
internal fun registerUpdateBrokerStorageMiddleware(config: KafkaClient.Config, op: SdkHttpOperation<UpdateBrokerStorageRequest, UpdateBrokerStorageResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Kafka"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        credentialsProvider = config.credentialsProvider
        signingService = "kafka"
    }
}

/**
 * Broker type changes get the same four installs. Nothing here checks the requested type.
 */
internal fun registerUpdateBrokerTypeMiddleware(config: KafkaClient.Config, op: SdkHttpOperation<UpdateBrokerTypeRequest, UpdateBrokerTypeResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Kafka"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        credentialsProvider = config.credentialsProvider
        signingService = "kafka"
    }
}

/**
 * Updating a cluster's configuration uses the same endpoint resolver and signing service as
 * creating one.
 */
internal fun registerUpdateClusterConfigurationMiddleware(config: KafkaClient.Config, op: SdkHttpOperation<UpdateClusterConfigurationRequest, UpdateClusterConfigurationResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Kafka"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        credentialsProvider = config.credentialsProvider
        signingService = "kafka"
    }
}

/**
 * The cluster Kafka-version update shares the signing setup. The version value inside the request
 * plays no part in these installs.
 */
internal fun registerUpdateClusterKafkaVersionMiddleware(config: KafkaClient.Config, op: SdkHttpOperation<UpdateClusterKafkaVersionRequest, UpdateClusterKafkaVersionResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Kafka"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        credentialsProvider = config.credentialsProvider
        signingService = "kafka"
    }
}

/**
 * This registers the configuration-resource update, not the cluster-configuration update above.
 * Both receive identical features.
 */
internal fun registerUpdateConfigurationMiddleware(config: KafkaClient.Config, op: SdkHttpOperation<UpdateConfigurationRequest, UpdateConfigurationResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Kafka"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        credentialsProvider = config.credentialsProvider
        signingService = "kafka"
    }
}

/**
 * Monitoring updates use the shared user-agent metadata and the default retry policy.
 */
internal fun registerUpdateMonitoringMiddleware(config: KafkaClient.Config, op: SdkHttpOperation<UpdateMonitoringRequest, UpdateMonitoringResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Kafka"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        credentialsProvider = config.credentialsProvider
        signingService = "kafka"
    }
}

/**
 * Security updates go through the same four features as every other operation in this file, in the
 * same order.
 */
internal fun registerUpdateSecurityMiddleware(config: KafkaClient.Config, op: SdkHttpOperation<UpdateSecurityRequest, UpdateSecurityResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "Kafka"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        metadata = awsUserAgentMetadata
    }
    // As in every function here, the signing service name is hard-coded, while the credentials
    // come from config.
    op.install(AwsSigV4SigningMiddleware.Feature) {
        credentialsProvider = config.credentialsProvider
        signingService = "kafka"
    }
}
