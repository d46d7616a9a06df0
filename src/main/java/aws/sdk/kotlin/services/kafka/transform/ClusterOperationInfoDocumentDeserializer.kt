/*
 * Reads one JSON object from the deserializer and turns it into a ClusterOperationInfo by filling
 * a builder field by field, then building it. Each known key is matched through a field descriptor
 * and read either as a string, as a timestamp given as epoch seconds, or by handing the same
 * deserializer to a nested document reader. The operationSteps array goes through
 * deserializeClusterOperationStepDocument, which in turn uses
 * deserializeClusterOperationStepInfoDocument, so the three functions together read the whole step
 * tree in stream order.
 */
package aws.sdk.kotlin.services.kafka.transform

import aws.sdk.kotlin.services.kafka.model.ClusterOperationInfo
import aws.sdk.kotlin.services.kafka.model.ClusterOperationStep
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

fun deserializeClusterOperationInfoDocument(deserializer: Deserializer): ClusterOperationInfo {
    val builder = ClusterOperationInfo.Builder()
    // Each descriptor pairs a JSON key with the kind of value expected under it; all of them are
    // rebuilt on every call rather than shared.
    val CLIENTREQUESTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientRequestId"))
    val CLUSTERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clusterArn"))
    val CREATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationTime"))
    val ENDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("endTime"))
    val ERRORINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("errorInfo"))
    val OPERATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("operationArn"))
    val OPERATIONSTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("operationState"))
    val OPERATIONSTEPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("operationSteps"))
    val OPERATIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("operationType"))
    val SOURCECLUSTERINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("sourceClusterInfo"))
    val TARGETCLUSTERINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("targetClusterInfo"))
    // Only fields registered here get an index that findNextFieldIndex can return, so a new key
    // needs both a descriptor line and a field() line before its branch below can match.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTREQUESTID_DESCRIPTOR)
        field(CLUSTERARN_DESCRIPTOR)
        field(CREATIONTIME_DESCRIPTOR)
        field(ENDTIME_DESCRIPTOR)
        field(ERRORINFO_DESCRIPTOR)
        field(OPERATIONARN_DESCRIPTOR)
        field(OPERATIONSTATE_DESCRIPTOR)
        field(OPERATIONSTEPS_DESCRIPTOR)
        field(OPERATIONTYPE_DESCRIPTOR)
        field(SOURCECLUSTERINFO_DESCRIPTOR)
        field(TARGETCLUSTERINFO_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Keys may arrive in any order; a repeated key simply overwrites the builder value set
            // earlier, and any key without a descriptor falls to skipValue so its whole value is
            // consumed and the stream stays aligned with the next key.
            when (findNextFieldIndex()) {
                CLIENTREQUESTID_DESCRIPTOR.index -> builder.clientRequestId = deserializeString()
                CLUSTERARN_DESCRIPTOR.index -> builder.clusterArn = deserializeString()
                // The value is read as a string and then converted as epoch seconds, and endTime
                // below is handled the same way.
                CREATIONTIME_DESCRIPTOR.index -> builder.creationTime = Instant.fromEpochSeconds(deserializeString())
                ENDTIME_DESCRIPTOR.index -> builder.endTime = Instant.fromEpochSeconds(deserializeString())
                // The nested reader gets the same deserializer, so it must consume exactly the
                // errorInfo value before control returns to this loop.
                ERRORINFO_DESCRIPTOR.index -> builder.errorInfo = deserializeErrorInfoDocument(deserializer)
                OPERATIONARN_DESCRIPTOR.index -> builder.operationArn = deserializeString()
                OPERATIONSTATE_DESCRIPTOR.index -> builder.operationState = deserializeString()
                // A JSON null for the whole list is not special-cased here; the lambda builds a
                // fresh list for each occurrence of the key.
                OPERATIONSTEPS_DESCRIPTOR.index -> builder.operationSteps = deserializer.deserializeList(OPERATIONSTEPS_DESCRIPTOR) {
                    val col0 = mutableListOf<ClusterOperationStep>()
                    while (hasNextElement()) {
                        // Null elements are consumed and dropped rather than stored, so [step,
                        // null, step] yields a two-element list.
                        if (nextHasValue()) {
                            val el0 = deserializeClusterOperationStepDocument(deserializer)
                            col0.add(el0)
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                OPERATIONTYPE_DESCRIPTOR.index -> builder.operationType = deserializeString()
                SOURCECLUSTERINFO_DESCRIPTOR.index -> builder.sourceClusterInfo = deserializeMutableClusterInfoDocument(deserializer)
                TARGETCLUSTERINFO_DESCRIPTOR.index -> builder.targetClusterInfo = deserializeMutableClusterInfoDocument(deserializer)
                // A null index means the object has no more keys, which is the only way out of the
                // loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Keys that never appeared leave their builder properties unset.
    return builder.build()
}
