/*
 * Turns the JSON response bodies of the Kafka cluster operations into typed response objects. Each
 * deserialize…Operation function passes readStruct the body and a set of descriptor-to-reader
 * pairs. readStruct walks the top-level object, runs the reader whose descriptor matches each
 * member, and that reader writes into the response builder captured by its lambda. List members go
 * through readList. Nested shapes go through the private read… helpers or document deserializers.
 * Error answers go through throwKafkaError.
 */
package aws.sdk.kotlin.services.kafka.transform

import aws.sdk.kotlin.runtime.AwsServiceException
import aws.sdk.kotlin.services.kafka.model.*
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant
import java.util.Base64

/**
 * Each descriptor pairs a JSON member name with its serial kind. The same instance is reused by
 * every operation that reads a member of that name.
 */
private val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
private val BOOTSTRAPBROKERSTRING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("bootstrapBrokerString"))
private val BOOTSTRAPBROKERSTRINGTLS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("bootstrapBrokerStringTls"))
private val CLUSTERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clusterArn"))
private val CLUSTERINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("clusterInfo"))
private val CLUSTERINFOLIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("clusterInfoList"))
private val CLUSTERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clusterName"))
private val CLUSTEROPERATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clusterOperationArn"))
private val CLUSTEROPERATIONINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("clusterOperationInfo"))
private val CLUSTEROPERATIONINFOLIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("clusterOperationInfoList"))
private val COMPATIBLEKAFKAVERSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("compatibleKafkaVersions"))
private val CREATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationTime"))
private val BROKERNODEINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("brokerNodeInfo"))
private val ZOOKEEPERNODEINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("zookeeperNodeInfo"))
private val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
private val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("version"))
private val SOURCEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sourceVersion"))
private val TARGETVERSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("targetVersions"))
private val CONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("configurations"))
private val KAFKAVERSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("kafkaVersions"))
private val LATESTREVISION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("latestRevision"))
private val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
private val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
private val NODEINFOLIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("nodeInfoList"))
private val REVISION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("revision"))
private val REVISIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("revisions"))
private val SECRETARNLIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("secretArnList"))
/**
 * serverProperties is a Blob that arrives as a Base64 string and is decoded where it is read.
 */
private val SERVERPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Blob, JsonSerialName("serverProperties"))
private val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("state"))
private val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))

/** Reads one object: a member with a value goes to the reader paired with its descriptor, any other is skipped. */
private fun Deserializer.readStruct(vararg readers: Pair<SdkFieldDescriptor, Deserializer.() -> Unit>) {
    // The object descriptor is rebuilt on every call from just the given descriptors, so only
    // those members are recognized in this object.
    deserializeStruct(SdkObjectDescriptor.build { readers.forEach { field(it.first) } }) {
        while (true) {
            // A null index means the object has no more members.
            val index = findNextFieldIndex() ?: break
            // Readers are searched in order, so if two pairs share a descriptor only the first
            // runs. invoke returns Unit, which is never null, so skipValue runs only when no
            // reader matched the member.
            readers.firstOrNull { it.first.index == index }?.second?.invoke(this) ?: skipValue()
        }
    }
}

/**
 * Entry point for whole response bodies: it wraps the bytes in a JsonDeserializer and reads one
 * top-level object from them.
 */
private fun readStruct(body: ByteArray, vararg readers: Pair<SdkFieldDescriptor, Deserializer.() -> Unit>) = JsonDeserializer(body).readStruct(*readers)

/**
 * Lets call sites write DESCRIPTOR into { ... } instead of building a Pair by hand. The lambda
 * runs with the Deserializer as receiver, positioned at that member's value.
 */
private infix fun SdkFieldDescriptor.into(read: Deserializer.() -> Unit) = this to read

/** Null elements are dropped. */
private fun <T> Deserializer.readList(descriptor: SdkFieldDescriptor, element: Deserializer.() -> T): List<T> = deserializeList(descriptor) {
    val col0 = mutableListOf<T>()
    // nextHasValue tells a real element from a JSON null. The null is still consumed with
    // deserializeNull so the next element lines up. For example, ["a", null, "b"] gives a list of
    // two.
    while (hasNextElement()) if (nextHasValue()) col0.add(element()) else deserializeNull()
    col0
}

// The shapes below belong to one operation each.
private fun Deserializer.readConfiguration() = Configuration.Builder().apply {
    readStruct(
        ARN_DESCRIPTOR into { arn = deserializeString() },
        KAFKAVERSIONS_DESCRIPTOR into { kafkaVersions = readList(KAFKAVERSIONS_DESCRIPTOR) { deserializeString() } },
        NAME_DESCRIPTOR into { name = deserializeString() },
    )
}.build()

/**
 * revision is read with deserializeLong to match the Long kind of its descriptor. Used both for
 * list entries and for a single latestRevision.
 */
private fun Deserializer.readConfigurationRevision() = ConfigurationRevision.Builder().apply {
    readStruct(
        CREATIONTIME_DESCRIPTOR into { creationTime = Instant.fromEpochSeconds(deserializeString()) },
        REVISION_DESCRIPTOR into { revision = deserializeLong() },
    )
}.build()

/**
 * Reads a KafkaVersion, keeping status and version as plain strings. Any other member is skipped.
 */
private fun Deserializer.readKafkaVersion() = KafkaVersion.Builder().apply {
    readStruct(STATUS_DESCRIPTOR into { status = deserializeString() }, VERSION_DESCRIPTOR into { version = deserializeString() })
}.build()

/**
 * targetVersions is a list of strings with null entries dropped by readList.
 */
private fun Deserializer.readCompatibleKafkaVersion() = CompatibleKafkaVersion.Builder().apply {
    readStruct(
        SOURCEVERSION_DESCRIPTOR into { sourceVersion = deserializeString() },
        TARGETVERSIONS_DESCRIPTOR into { targetVersions = readList(TARGETVERSIONS_DESCRIPTOR) { deserializeString() } },
    )
}.build()

/**
 * Each side of a NodeInfo is handed to its own document deserializer, which receives this same
 * deserializer positioned at the nested object.
 */
private fun Deserializer.readNodeInfo() = NodeInfo.Builder().apply {
    readStruct(
        BROKERNODEINFO_DESCRIPTOR into { brokerNodeInfo = deserializeBrokerNodeInfoDocument(this) },
        ZOOKEEPERNODEINFO_DESCRIPTOR into { zookeeperNodeInfo = deserializeZookeeperNodeInfoDocument(this) },
    )
}.build()

/** Turns a non-2xx answer into the error that x-amzn-ErrorType names, with the body's message. */
internal fun throwKafkaError(response: HttpResponse): Nothing {
    // Stays null when the body has no message member or cannot be read.
    var message: String? = null
    // runCatching swallows any failure while parsing the body, such as an empty or non-JSON body,
    // so the service error is still thrown with whatever message was found.
    runCatching { readStruct(response.body, MESSAGE_DESCRIPTOR into { message = deserializeString() }) }
    // Only the part of the header before the first colon is kept. NotFoundException:extra gives
    // NotFoundException, a value without a colon is used whole, and a missing header passes null.
    throw AwsServiceException(response.headers["x-amzn-errortype"]?.substringBefore(':'), message, response.status)
}

/**
 * Only clusterArn is read from the body, and every other member is skipped.
 */
internal fun deserializeBatchAssociateScramSecretOperation(body: ByteArray) =
    BatchAssociateScramSecretResponse.Builder().apply { readStruct(body, CLUSTERARN_DESCRIPTOR into { clusterArn = deserializeString() }) }.build()

/**
 * Same single-member read as the associate operation above.
 */
internal fun deserializeBatchDisassociateScramSecretOperation(body: ByteArray) =
    BatchDisassociateScramSecretResponse.Builder().apply { readStruct(body, CLUSTERARN_DESCRIPTOR into { clusterArn = deserializeString() }) }.build()

/**
 * state is mapped through ClusterState.fromValue, while clusterArn and clusterName stay strings.
 */
internal fun deserializeCreateClusterOperation(body: ByteArray) = CreateClusterResponse.Builder().apply {
    readStruct(
        body,
        CLUSTERARN_DESCRIPTOR into { clusterArn = deserializeString() },
        CLUSTERNAME_DESCRIPTOR into { clusterName = deserializeString() },
        STATE_DESCRIPTOR into { state = ClusterState.fromValue(deserializeString()) },
    )
}.build()

internal fun deserializeCreateConfigurationOperation(body: ByteArray) = CreateConfigurationResponse.Builder().apply {
    readStruct(body, ARN_DESCRIPTOR into { arn = deserializeString() }, NAME_DESCRIPTOR into { name = deserializeString() })
}.build()

/**
 * Like CreateCluster, state here becomes a ClusterState.
 */
internal fun deserializeDeleteClusterOperation(body: ByteArray) = DeleteClusterResponse.Builder().apply {
    readStruct(body, CLUSTERARN_DESCRIPTOR into { clusterArn = deserializeString() }, STATE_DESCRIPTOR into { state = ClusterState.fromValue(deserializeString()) })
}.build()

/**
 * Unlike the cluster operations, state here is kept as the raw string.
 */
internal fun deserializeDeleteConfigurationOperation(body: ByteArray) = DeleteConfigurationResponse.Builder().apply {
    readStruct(body, ARN_DESCRIPTOR into { arn = deserializeString() }, STATE_DESCRIPTOR into { state = deserializeString() })
}.build()

/**
 * The clusterInfo object is handed to deserializeClusterDocument together with this deserializer.
 */
internal fun deserializeDescribeClusterOperation(body: ByteArray) = DescribeClusterResponse.Builder().apply {
    readStruct(body, CLUSTERINFO_DESCRIPTOR into { clusterInfo = deserializeClusterDocument(this) })
}.build()

/**
 * The nested operation info is read by deserializeClusterOperationInfoDocument.
 */
internal fun deserializeDescribeClusterOperationOperation(body: ByteArray) = DescribeClusterOperationResponse.Builder().apply {
    readStruct(body, CLUSTEROPERATIONINFO_DESCRIPTOR into { clusterOperationInfo = deserializeClusterOperationInfoDocument(this) })
}.build()

/**
 * Reads the body as a Configuration, then copies its three members onto the response builder, so
 * both shapes accept the same members.
 */
internal fun deserializeDescribeConfigurationOperation(body: ByteArray) = JsonDeserializer(body).readConfiguration().let {
    DescribeConfigurationResponse.Builder().apply { arn = it.arn; kafkaVersions = it.kafkaVersions; name = it.name }.build()
}

/**
 * serverProperties is decoded with java.util.Base64. Text that is not valid Base64 makes decode
 * throw IllegalArgumentException, which propagates to the caller.
 */
internal fun deserializeDescribeConfigurationRevisionOperation(body: ByteArray) = DescribeConfigurationRevisionResponse.Builder().apply {
    readStruct(
        body,
        ARN_DESCRIPTOR into { arn = deserializeString() },
        REVISION_DESCRIPTOR into { revision = deserializeLong() },
        SERVERPROPERTIES_DESCRIPTOR into { serverProperties = Base64.getDecoder().decode(deserializeString()) },
    )
}.build()

/**
 * The plain and TLS broker strings are read independently, and either may be absent.
 */
internal fun deserializeGetBootstrapBrokersOperation(body: ByteArray) = GetBootstrapBrokersResponse.Builder().apply {
    readStruct(
        body,
        BOOTSTRAPBROKERSTRING_DESCRIPTOR into { bootstrapBrokerString = deserializeString() },
        BOOTSTRAPBROKERSTRINGTLS_DESCRIPTOR into { bootstrapBrokerStringTls = deserializeString() },
    )
}.build()

/**
 * Each list entry is a CompatibleKafkaVersion object, and null entries are dropped by readList.
 */
internal fun deserializeGetCompatibleKafkaVersionsOperation(body: ByteArray) = GetCompatibleKafkaVersionsResponse.Builder().apply {
    readStruct(body, COMPATIBLEKAFKAVERSIONS_DESCRIPTOR into { compatibleKafkaVersions = readList(COMPATIBLEKAFKAVERSIONS_DESCRIPTOR) { readCompatibleKafkaVersion() } })
}.build()

internal fun deserializeListClusterOperationsOperation(body: ByteArray) = ListClusterOperationsResponse.Builder().apply {
    readStruct(
        body,
        CLUSTEROPERATIONINFOLIST_DESCRIPTOR into {
            // Each entry is read by the same document deserializer that DescribeClusterOperation
            // uses.
            clusterOperationInfoList = readList(CLUSTEROPERATIONINFOLIST_DESCRIPTOR) { deserializeClusterOperationInfoDocument(this) }
        },
    )
}.build()

internal fun deserializeListClustersOperation(body: ByteArray) = ListClustersResponse.Builder().apply {
    // Each entry is a cluster object read by deserializeClusterDocument, the same reader used by
    // DescribeCluster.
    readStruct(body, CLUSTERINFOLIST_DESCRIPTOR into { clusterInfoList = readList(CLUSTERINFOLIST_DESCRIPTOR) { deserializeClusterDocument(this) } })
}.build()

internal fun deserializeListConfigurationRevisionsOperation(body: ByteArray) = ListConfigurationRevisionsResponse.Builder().apply {
    // Entries share readConfigurationRevision with UpdateConfiguration's latestRevision.
    readStruct(body, REVISIONS_DESCRIPTOR into { revisions = readList(REVISIONS_DESCRIPTOR) { readConfigurationRevision() } })
}.build()

internal fun deserializeListConfigurationsOperation(body: ByteArray) = ListConfigurationsResponse.Builder().apply {
    // Entries are read by readConfiguration, the same reader DescribeConfiguration uses.
    readStruct(body, CONFIGURATIONS_DESCRIPTOR into { configurations = readList(CONFIGURATIONS_DESCRIPTOR) { readConfiguration() } })
}.build()

internal fun deserializeListKafkaVersionsOperation(body: ByteArray) = ListKafkaVersionsResponse.Builder().apply {
    // Each KafkaVersion entry carries a status and a version string.
    readStruct(body, KAFKAVERSIONS_DESCRIPTOR into { kafkaVersions = readList(KAFKAVERSIONS_DESCRIPTOR) { readKafkaVersion() } })
}.build()

internal fun deserializeListNodesOperation(body: ByteArray) = ListNodesResponse.Builder().apply {
    // Each entry is a NodeInfo with a broker part and a zookeeper part.
    readStruct(body, NODEINFOLIST_DESCRIPTOR into { nodeInfoList = readList(NODEINFOLIST_DESCRIPTOR) { readNodeInfo() } })
}.build()

internal fun deserializeListScramSecretsOperation(body: ByteArray) = ListScramSecretsResponse.Builder().apply {
    // A list of secret ARN strings, with null entries dropped.
    readStruct(body, SECRETARNLIST_DESCRIPTOR into { secretArnList = readList(SECRETARNLIST_DESCRIPTOR) { deserializeString() } })
}.build()

/** A null tag value is dropped. */
internal fun deserializeListTagsForResourceOperation(body: ByteArray) = ListTagsForResourceResponse.Builder().apply {
    readStruct(
        body,
        TAGS_DESCRIPTOR into {
            // Entries are gathered first and assigned to tags once the whole map is read. A
            // repeated key keeps its last value.
            val col0 = mutableMapOf<String, String>()
            deserializeMap(TAGS_DESCRIPTOR) {
                while (hasNextEntry()) {
                    val key0 = key()
                    // key() must be read before the value. nextHasValue then tells a string from a
                    // JSON null, and the null is consumed so the next entry lines up. For example,
                    // {"env":"dev","team":null} gives one entry.
                    if (nextHasValue()) col0[key0] = deserializeString() else deserializeNull()
                }
            }
            tags = col0
        },
    )
}.build()

/**
 * The response body is ignored and an empty response is built.
 */
internal fun deserializeTagResourceOperation(body: ByteArray) = TagResourceResponse.Builder().build()

/**
 * As with TagResource, the body is ignored.
 */
internal fun deserializeUntagResourceOperation(body: ByteArray) = UntagResourceResponse.Builder().build()

internal fun deserializeUpdateConfigurationOperation(body: ByteArray) = UpdateConfigurationResponse.Builder().apply {
    // latestRevision is read with the same reader as the list entries of
    // ListConfigurationRevisions.
    readStruct(body, ARN_DESCRIPTOR into { arn = deserializeString() }, LATESTREVISION_DESCRIPTOR into { latestRevision = readConfigurationRevision() })
}.build()

/** Shared by the operations that answer with clusterArn and clusterOperationArn. */
private fun readOperationArns(body: ByteArray, set: (clusterArn: String?, clusterOperationArn: String?) -> Unit) {
    // Values are collected in locals and handed to set once, after the whole object has been read.
    // An absent member arrives as null.
    var clusterArn: String? = null
    var clusterOperationArn: String? = null
    readStruct(body, CLUSTERARN_DESCRIPTOR into { clusterArn = deserializeString() }, CLUSTEROPERATIONARN_DESCRIPTOR into { clusterOperationArn = deserializeString() })
    set(clusterArn, clusterOperationArn)
}

/**
 * This and the seven operations below all pass a lambda that copies both values onto their own
 * response builder.
 */
internal fun deserializeRebootBrokerOperation(body: ByteArray) =
    RebootBrokerResponse.Builder().apply { readOperationArns(body) { arn, op -> clusterArn = arn; clusterOperationArn = op } }.build()

internal fun deserializeUpdateBrokerCountOperation(body: ByteArray) =
    UpdateBrokerCountResponse.Builder().apply { readOperationArns(body) { arn, op -> clusterArn = arn; clusterOperationArn = op } }.build()

internal fun deserializeUpdateBrokerStorageOperation(body: ByteArray) =
    UpdateBrokerStorageResponse.Builder().apply { readOperationArns(body) { arn, op -> clusterArn = arn; clusterOperationArn = op } }.build()

internal fun deserializeUpdateBrokerTypeOperation(body: ByteArray) =
    UpdateBrokerTypeResponse.Builder().apply { readOperationArns(body) { arn, op -> clusterArn = arn; clusterOperationArn = op } }.build()

internal fun deserializeUpdateClusterConfigurationOperation(body: ByteArray) =
    UpdateClusterConfigurationResponse.Builder().apply { readOperationArns(body) { arn, op -> clusterArn = arn; clusterOperationArn = op } }.build()

internal fun deserializeUpdateClusterKafkaVersionOperation(body: ByteArray) =
    UpdateClusterKafkaVersionResponse.Builder().apply { readOperationArns(body) { arn, op -> clusterArn = arn; clusterOperationArn = op } }.build()

internal fun deserializeUpdateMonitoringOperation(body: ByteArray) =
    UpdateMonitoringResponse.Builder().apply { readOperationArns(body) { arn, op -> clusterArn = arn; clusterOperationArn = op } }.build()

/**
 * Same pattern as the other operations that answer with the two ARNs; any other member is skipped.
 */
internal fun deserializeUpdateSecurityOperation(body: ByteArray) =
    UpdateSecurityResponse.Builder().apply { readOperationArns(body) { arn, op -> clusterArn = arn; clusterOperationArn = op } }.build()
