/*
 * Reads one JSON object into a ClusterOperationStepInfo, keeping only stepStatus as a string and
 * skipping every other key.
 */
package aws.sdk.kotlin.services.kafka.transform

import aws.sdk.kotlin.services.kafka.model.ClusterOperationStepInfo
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeClusterOperationStepInfoDocument(deserializer: Deserializer): ClusterOperationStepInfo {
    val builder = ClusterOperationStepInfo.Builder()
    val STEPSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("stepStatus"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STEPSTATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // If stepStatus appears more than once, the last value read wins.
                STEPSTATUS_DESCRIPTOR.index -> builder.stepStatus = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // An empty object {} still builds successfully, with stepStatus left unset.
    return builder.build()
}
