/*
 * Writes a PrometheusInfo as a structure whose keys are the same two names the matching
 * deserializer looks for. Each exporter is written by its own document serializer.
 */
package aws.sdk.kotlin.services.kafka.transform

import aws.sdk.kotlin.services.kafka.model.PrometheusInfo
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun serializePrometheusInfoDocument(serializer: Serializer, input: PrometheusInfo) {
    val JMXEXPORTER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("jmxExporter"))
    val NODEEXPORTER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("nodeExporter"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(JMXEXPORTER_DESCRIPTOR)
        field(NODEEXPORTER_DESCRIPTOR)
    }
    // Fields are emitted in the order of the statements below: jmxExporter first, then
    // nodeExporter.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property skips the field call entirely, so nothing is written for that key rather
        // than an explicit null.
        input.jmxExporter?.let { field(JMXEXPORTER_DESCRIPTOR, it, ::serializeJmxExporterInfoDocument) }
        input.nodeExporter?.let { field(NODEEXPORTER_DESCRIPTOR, it, ::serializeNodeExporterInfoDocument) }
    }
}
