/*
 * Reads one JSON object into a Cluster using a descriptor-driven field loop. Plain strings go
 * straight into the builder. Enum fields are converted with fromValue, and the creation time is
 * parsed from a string. Nested objects are handed to their own document deserializers on the same
 * deserializer, and tags are gathered into a map. Unregistered keys are skipped, and the builder
 * is built when the object ends.
 */
package aws.sdk.kotlin.services.kafka.transform

import aws.sdk.kotlin.services.kafka.model.Cluster
import aws.sdk.kotlin.services.kafka.model.ClusterState
import aws.sdk.kotlin.services.kafka.model.ClusterType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeClusterDocument(deserializer: Deserializer): Cluster {
    val builder = Cluster.Builder()
    val ACTIVEOPERATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("activeOperationArn"))

    val CLUSTERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clusterArn"))

    val CLUSTERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clusterName"))

    val CLUSTERTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clusterType"))

    val CREATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationTime"))

    val CURRENTVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("currentVersion"))

    val PROVISIONED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("provisioned"))

    val SERVERLESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("serverless"))

    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("state"))

    val STATEINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("stateInfo"))

    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))

    // Every descriptor matched in the when below must be registered here. Otherwise
    // findNextFieldIndex never reports its index, and the key is skipped.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTIVEOPERATIONARN_DESCRIPTOR)
        field(CLUSTERARN_DESCRIPTOR)
        field(CLUSTERNAME_DESCRIPTOR)
        field(CLUSTERTYPE_DESCRIPTOR)
        field(CREATIONTIME_DESCRIPTOR)
        field(CURRENTVERSION_DESCRIPTOR)
        field(PROVISIONED_DESCRIPTOR)
        field(SERVERLESS_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
        field(STATEINFO_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ACTIVEOPERATIONARN_DESCRIPTOR.index -> builder.activeOperationArn = deserializeString()
                CLUSTERARN_DESCRIPTOR.index -> builder.clusterArn = deserializeString()
                CLUSTERNAME_DESCRIPTOR.index -> builder.clusterName = deserializeString()
                CLUSTERTYPE_DESCRIPTOR.index -> builder.clusterType = ClusterType.fromValue(deserializeString())
                // The timestamp is read as a string of seconds since the Unix epoch and converted
                // with Instant.fromEpochSeconds.
                CREATIONTIME_DESCRIPTOR.index -> builder.creationTime = Instant.fromEpochSeconds(deserializeString())
                CURRENTVERSION_DESCRIPTOR.index -> builder.currentVersion = deserializeString()
                // The nested reader consumes the whole inner object. The outer loop then resumes
                // at the next key of the cluster object.
                PROVISIONED_DESCRIPTOR.index -> builder.provisioned = deserializeProvisionedDocument(deserializer)
                SERVERLESS_DESCRIPTOR.index -> builder.serverless = deserializeServerlessDocument(deserializer)
                STATE_DESCRIPTOR.index -> builder.state = ClusterState.fromValue(deserializeString())
                STATEINFO_DESCRIPTOR.index -> builder.stateInfo = deserializeStateInfoDocument(deserializer)
                TAGS_DESCRIPTOR.index -> {
                    // A new map is made for each "tags" key. If the key appears twice, the later
                    // map replaces the earlier one in the builder.
                    val col0 = mutableMapOf<String, String>()
                    deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                        // Entries are read until the JSON map closes. An empty object {} ends the
                        // loop at once and yields an empty map, not null.
                        while (hasNextEntry()) {
                            val key0 = key()
                            // null values are consumed and left out of the map
                            val value1 = if (nextHasValue()) deserializeString() else { deserializeNull(); continue }
                            // If a key repeats, the later value overwrites the earlier one. For
                            // example, {"a":"1","a":"2"} yields a -> "2".
                            col0[key0] = value1
                        }
                    }
                    builder.tags = col0
                }
                // Null from findNextFieldIndex marks the end of the cluster object and stops the
                // loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
