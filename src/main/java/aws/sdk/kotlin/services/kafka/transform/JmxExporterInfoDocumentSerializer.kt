/*
 * Writes a JmxExporterInfo as one object whose only possible member is enabledInBroker. When that
 * value is null the member is left out, so an empty object is written.
 */
package aws.sdk.kotlin.services.kafka.transform

import aws.sdk.kotlin.services.kafka.model.JmxExporterInfo
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeJmxExporterInfoDocument(serializer: Serializer, input: JmxExporterInfo) {
    val ENABLEDINBROKER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enabledInBroker"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENABLEDINBROKER_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.enabledInBroker?.let { field(ENABLEDINBROKER_DESCRIPTOR, it) }
    }
}
