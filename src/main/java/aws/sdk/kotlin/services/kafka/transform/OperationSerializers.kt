/*
 * Builds HTTP requests for the Kafka operations from their typed inputs. Each serialize…Operation
 * picks a method and a path, placing path labels through label or clusterPath. It then passes
 * request a lambda that writes body members into one JSON object. Query parameters are added to
 * the built request afterwards through apply. Nested shapes are written by document serializers
 * passed to field as function references.
 */
package aws.sdk.kotlin.services.kafka.transform

import aws.sdk.kotlin.services.kafka.model.*
import aws.smithy.kotlin.runtime.http.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.urlEncode
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import java.util.Base64

/**
 * These descriptors name the JSON members written into request bodies. Their kinds match the value
 * types passed to field.
 */
private val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
private val KAFKABROKERNODEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("kafkaBrokerNodeId"))
private val REVISION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("revision"))
private val VOLUMESIZEGB_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("volumeSizeGB"))
private val BROKERIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("brokerIds"))
private val BROKERNODEGROUPINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("brokerNodeGroupInfo"))
private val CLUSTERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clusterName"))
private val CONFIGURATIONINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("configurationInfo"))
private val CURRENTVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("currentVersion"))
private val KAFKAVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("kafkaVersion"))
private val KAFKAVERSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("kafkaVersions"))
private val LOGGINGINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("loggingInfo"))
private val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
private val NUMBEROFBROKERNODES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("numberOfBrokerNodes"))
private val OPENMONITORING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("openMonitoring"))
private val SECRETARNLIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("secretArnList"))
/**
 * Declared as Blob, but callers write it as a Base64 string.
 */
private val SERVERPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Blob, JsonSerialName("serverProperties"))
private val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
private val TARGETBROKEREBSVOLUMEINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("targetBrokerEBSVolumeInfo"))
private val TARGETINSTANCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("targetInstanceType"))
private val TARGETKAFKAVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("targetKafkaVersion"))
private val TARGETNUMBEROFBROKERNODES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("targetNumberOfBrokerNodes"))

/**
 * A single empty object descriptor serves every request body and nested shape here. Members are
 * written through the field descriptors passed to field.
 */
private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {}

/**
 * Every path label in this file goes through urlEncode here after being turned into text.
 */
private fun label(value: String?) = value.toString().urlEncode()

/** An operation with body members always sends a JSON object, null members left out. */
private fun request(method: String, path: String, body: (Serializer.() -> Unit)? = null) = HttpRequestBuilder().apply {
    this.method = method
    this.path = path
    // Operations that pass no body lambda send neither a body nor a Content-Type header.
    if (body != null) {
        headers["Content-Type"] = "application/json"
        // Even if the lambda writes nothing the object is still emitted, so the body is {}.
        this.body = JsonSerializer().apply { serializeStruct(OBJ_DESCRIPTOR, body) }.toByteArray()
    }
}

private fun Serializer.stringList(descriptor: SdkFieldDescriptor, values: List<String>?) {
    // A null list leaves the member out, an empty list is written as [], and elements keep their
    // given order.
    if (values != null) listField(descriptor) { for (el0 in values) serializeString(el0) }
}

/**
 * Shared by the update operations that send currentVersion in the body. A null value leaves it
 * out.
 */
private fun Serializer.currentVersion(value: String?) = value?.let { field(CURRENTVERSION_DESCRIPTOR, it) }

// The shapes below belong to one operation each.
private fun serializeBrokerEbsVolumeInfoDocument(serializer: Serializer, input: BrokerEbsVolumeInfo) = serializer.serializeStruct(OBJ_DESCRIPTOR) {
    input.kafkaBrokerNodeId?.let { field(KAFKABROKERNODEID_DESCRIPTOR, it) }
    input.volumeSizeGb?.let { field(VOLUMESIZEGB_DESCRIPTOR, it) }
}

/**
 * Writes the configuration reference as an object with arn and the Long revision, each omitted
 * when null.
 */
private fun serializeConfigurationInfoDocument(serializer: Serializer, input: ConfigurationInfo) = serializer.serializeStruct(OBJ_DESCRIPTOR) {
    input.arn?.let { field(ARN_DESCRIPTOR, it) }
    input.revision?.let { field(REVISION_DESCRIPTOR, it) }
}

/**
 * For example, clusterPath("c1", "/nodes") gives /v1/clusters/c1/nodes, and with no rest the path
 * ends at the encoded ARN.
 */
private fun clusterPath(clusterArn: String?, rest: String = "") = "/v1/clusters/${label(clusterArn)}$rest"

/**
 * Associate and disassociate share this path and body and differ only in method: POST here, PATCH
 * below.
 */
internal fun serializeBatchAssociateScramSecretOperation(input: BatchAssociateScramSecretRequest) =
    request("POST", clusterPath(input.clusterArn, "/scram-secrets")) { stringList(SECRETARNLIST_DESCRIPTOR, input.secretArnList) }

internal fun serializeBatchDisassociateScramSecretOperation(input: BatchDisassociateScramSecretRequest) =
    request("PATCH", clusterPath(input.clusterArn, "/scram-secrets")) { stringList(SECRETARNLIST_DESCRIPTOR, input.secretArnList) }

internal fun serializeCreateClusterOperation(input: CreateClusterRequest) = request("POST", "/v1/clusters") {
    // brokerNodeGroupInfo is written as a nested object by serializeBrokerNodeGroupInfoDocument.
    // Every null member is left out of the body.
    input.brokerNodeGroupInfo?.let { field(BROKERNODEGROUPINFO_DESCRIPTOR, it, ::serializeBrokerNodeGroupInfoDocument) }
    input.clusterName?.let { field(CLUSTERNAME_DESCRIPTOR, it) }
    input.kafkaVersion?.let { field(KAFKAVERSION_DESCRIPTOR, it) }
    input.numberOfBrokerNodes?.let { field(NUMBEROFBROKERNODES_DESCRIPTOR, it) }
}

internal fun serializeCreateConfigurationOperation(input: CreateConfigurationRequest) = request("POST", "/v1/configurations") {
    stringList(KAFKAVERSIONS_DESCRIPTOR, input.kafkaVersions)
    input.name?.let { field(NAME_DESCRIPTOR, it) }
    // The raw bytes are sent as Base64 text; for example, the bytes of a=b become YT1i.
    input.serverProperties?.let { field(SERVERPROPERTIES_DESCRIPTOR, Base64.getEncoder().encodeToString(it)) }
}

/**
 * Here currentVersion travels as a query parameter rather than in a body, and no body is sent.
 */
internal fun serializeDeleteClusterOperation(input: DeleteClusterRequest) =
    request("DELETE", clusterPath(input.clusterArn)).apply { input.currentVersion?.let { query += "currentVersion" to it } }

internal fun serializeDeleteConfigurationOperation(input: DeleteConfigurationRequest) = request("DELETE", "/v1/configurations/${label(input.arn)}")

internal fun serializeDescribeClusterOperation(input: DescribeClusterRequest) = request("GET", clusterPath(input.clusterArn))

internal fun serializeDescribeClusterOperationOperation(input: DescribeClusterOperationRequest) =
    request("GET", "/v1/operations/${label(input.clusterOperationArn)}")

internal fun serializeDescribeConfigurationOperation(input: DescribeConfigurationRequest) = request("GET", "/v1/configurations/${label(input.arn)}")

internal fun serializeDescribeConfigurationRevisionOperation(input: DescribeConfigurationRevisionRequest) =
    request("GET", "/v1/configurations/${label(input.arn)}/revisions/${input.revision}")

internal fun serializeGetBootstrapBrokersOperation(input: GetBootstrapBrokersRequest) = request("GET", clusterPath(input.clusterArn, "/bootstrap-brokers"))

internal fun serializeGetCompatibleKafkaVersionsOperation(input: GetCompatibleKafkaVersionsRequest) =
    request("GET", "/v1/compatible-kafka-versions").apply { input.clusterArn?.let { query += "clusterArn" to it } }

internal fun serializeListClusterOperationsOperation(input: ListClusterOperationsRequest) = request("GET", clusterPath(input.clusterArn, "/operations"))

internal fun serializeListClustersOperation(input: ListClustersRequest) =
    request("GET", "/v1/clusters").apply { input.clusterNameFilter?.let { query += "clusterNameFilter" to it } }

internal fun serializeListConfigurationRevisionsOperation(input: ListConfigurationRevisionsRequest) =
    request("GET", "/v1/configurations/${label(input.arn)}/revisions")

internal fun serializeListConfigurationsOperation(input: ListConfigurationsRequest) = request("GET", "/v1/configurations")

internal fun serializeListKafkaVersionsOperation(input: ListKafkaVersionsRequest) = request("GET", "/v1/kafka-versions")

internal fun serializeListNodesOperation(input: ListNodesRequest) = request("GET", clusterPath(input.clusterArn, "/nodes"))

internal fun serializeListScramSecretsOperation(input: ListScramSecretsRequest) = request("GET", clusterPath(input.clusterArn, "/scram-secrets"))

internal fun serializeListTagsForResourceOperation(input: ListTagsForResourceRequest) = request("GET", "/v1/tags/${label(input.resourceArn)}")

internal fun serializeRebootBrokerOperation(input: RebootBrokerRequest) =
    request("PUT", clusterPath(input.clusterArn, "/reboot-broker")) { stringList(BROKERIDS_DESCRIPTOR, input.brokerIds) }

internal fun serializeTagResourceOperation(input: TagResourceRequest) = request("POST", "/v1/tags/${label(input.resourceArn)}") {
    // Each tag becomes one entry of the tags object, in the map's iteration order. A null tags map
    // sends {}.
    input.tags?.let { tags -> mapField(TAGS_DESCRIPTOR) { for ((key, value) in tags) entry(key, value) } }
}

internal fun serializeUntagResourceOperation(input: UntagResourceRequest) =
    request("DELETE", "/v1/tags/${label(input.resourceArn)}").apply { input.tagKeys?.forEach { query += "tagKeys" to it } }

internal fun serializeUpdateBrokerCountOperation(input: UpdateBrokerCountRequest) = request("PUT", clusterPath(input.clusterArn, "/nodes/count")) {
    currentVersion(input.currentVersion)
    // The target broker count is written with the Integer kind.
    input.targetNumberOfBrokerNodes?.let { field(TARGETNUMBEROFBROKERNODES_DESCRIPTOR, it) }
}

internal fun serializeUpdateBrokerStorageOperation(input: UpdateBrokerStorageRequest) = request("PUT", clusterPath(input.clusterArn, "/nodes/storage")) {
    currentVersion(input.currentVersion)
    // Each volume entry is written as a nested object by serializeBrokerEbsVolumeInfoDocument. A
    // null list leaves the member out.
    input.targetBrokerEbsVolumeInfo?.let { list ->
        listField(TARGETBROKEREBSVOLUMEINFO_DESCRIPTOR) { for (el0 in list) serializeBrokerEbsVolumeInfoDocument(this, el0) }
    }
}

internal fun serializeUpdateBrokerTypeOperation(input: UpdateBrokerTypeRequest) = request("PUT", clusterPath(input.clusterArn, "/nodes/type")) {
    currentVersion(input.currentVersion)
    // The target instance type is sent as a plain string.
    input.targetInstanceType?.let { field(TARGETINSTANCETYPE_DESCRIPTOR, it) }
}

internal fun serializeUpdateClusterConfigurationOperation(input: UpdateClusterConfigurationRequest) =
    request("PUT", clusterPath(input.clusterArn, "/configuration")) {
        // configurationInfo is written as a nested object holding arn and revision.
        input.configurationInfo?.let { field(CONFIGURATIONINFO_DESCRIPTOR, it, ::serializeConfigurationInfoDocument) }
        currentVersion(input.currentVersion)
    }

internal fun serializeUpdateClusterKafkaVersionOperation(input: UpdateClusterKafkaVersionRequest) = request("PUT", clusterPath(input.clusterArn, "/version")) {
    currentVersion(input.currentVersion)
    // The target version is sent next to currentVersion. Either is omitted when null.
    input.targetKafkaVersion?.let { field(TARGETKAFKAVERSION_DESCRIPTOR, it) }
}

internal fun serializeUpdateConfigurationOperation(input: UpdateConfigurationRequest) = request("PUT", "/v1/configurations/${label(input.arn)}") {
    // Only serverProperties is sent, Base64 encoded as in CreateConfiguration, so a null value
    // sends {}.
    input.serverProperties?.let { field(SERVERPROPERTIES_DESCRIPTOR, Base64.getEncoder().encodeToString(it)) }
}

internal fun serializeUpdateMonitoringOperation(input: UpdateMonitoringRequest) = request("PUT", clusterPath(input.clusterArn, "/monitoring")) {
    currentVersion(input.currentVersion)
    // loggingInfo and openMonitoring are each written as nested objects by their document
    // serializers, and either may be absent.
    input.loggingInfo?.let { field(LOGGINGINFO_DESCRIPTOR, it, ::serializeLoggingInfoDocument) }
    input.openMonitoring?.let { field(OPENMONITORING_DESCRIPTOR, it, ::serializeOpenMonitoringInfoDocument) }
}

internal fun serializeUpdateSecurityOperation(input: UpdateSecurityRequest) =
    request("PATCH", clusterPath(input.clusterArn, "/security")) { currentVersion(input.currentVersion) }
