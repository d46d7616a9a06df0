/*
 * Reads a PrometheusInfo structure from a deserializer by matching each field the input reports
 * against two descriptors built on every call. Nested exporter objects are handed to their own
 * document deserializers, and the results are collected in a builder that is built once the struct
 * ends.
 */
package aws.sdk.kotlin.services.kafka.transform

import aws.sdk.kotlin.services.kafka.model.PrometheusInfo
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializePrometheusInfoDocument(deserializer: Deserializer): PrometheusInfo {
    val builder = PrometheusInfo.Builder()
    val JMXEXPORTER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("jmxExporter"))
    val NODEEXPORTER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("nodeExporter"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(JMXEXPORTER_DESCRIPTOR)
        field(NODEEXPORTER_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // findNextFieldIndex yields a registered descriptor's index, or null once the struct
            // is exhausted; any unrecognised key falls to skipValue so parsing continues past it.
            when (findNextFieldIndex()) {
                // The same deserializer instance is passed on, so the nested reader consumes the
                // object value in place.
                JMXEXPORTER_DESCRIPTOR.index -> builder.jmxExporter = deserializeJmxExporterInfoDocument(deserializer)
                NODEEXPORTER_DESCRIPTOR.index -> builder.nodeExporter = deserializeNodeExporterInfoDocument(deserializer)
                // no more fields in the struct
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Absent keys are never assigned, and a repeated key overwrites the earlier value.
    return builder.build()
}
