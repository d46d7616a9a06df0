/*
 * Reads a NodeExporterInfo from one structured value and copies the boolean enabledInBroker member
 * into a builder. Any other member is skipped, and a missing member leaves that builder field
 * untouched.
 */
package aws.sdk.kotlin.services.kafka.transform

import aws.sdk.kotlin.services.kafka.model.NodeExporterInfo
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeNodeExporterInfoDocument(deserializer: Deserializer): NodeExporterInfo {
    val builder = NodeExporterInfo.Builder()
    val ENABLEDINBROKER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enabledInBroker"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENABLEDINBROKER_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Members may arrive in any order. Null marks the end of the object and ends the loop.
            when (findNextFieldIndex()) {
                ENABLEDINBROKER_DESCRIPTOR.index -> builder.enabledInBroker = deserializeBoolean()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
