/*
 * Reads one JSON object into a ClusterOperationStep, taking stepName as a string and handing
 * stepInfo to deserializeClusterOperationStepInfoDocument on the same deserializer. Unknown keys
 * are skipped, and the loop stops once no keys remain.
 */
package aws.sdk.kotlin.services.kafka.transform

import aws.sdk.kotlin.services.kafka.model.ClusterOperationStep
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeClusterOperationStepDocument(deserializer: Deserializer): ClusterOperationStep {
    val builder = ClusterOperationStep.Builder()
    val STEPINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("stepInfo"))
    val STEPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("stepName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STEPINFO_DESCRIPTOR)
        field(STEPNAME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested reader consumes the entire stepInfo object, so the next
                // findNextFieldIndex call resumes at this object's following key.
                STEPINFO_DESCRIPTOR.index -> builder.stepInfo = deserializeClusterOperationStepInfoDocument(deserializer)
                STEPNAME_DESCRIPTOR.index -> builder.stepName = deserializeString()
                // Reaching the end of the object is the only exit; absent keys stay unset on the
                // builder.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
