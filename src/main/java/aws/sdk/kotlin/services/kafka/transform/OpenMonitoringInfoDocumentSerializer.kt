/*
 * Writes an OpenMonitoringInfo as one object. When present, prometheus is written as a nested
 * object by serializePrometheusInfoDocument, and a null prometheus yields an empty object.
 */
package aws.sdk.kotlin.services.kafka.transform

import aws.sdk.kotlin.services.kafka.model.OpenMonitoringInfo
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeOpenMonitoringInfoDocument(serializer: Serializer, input: OpenMonitoringInfo) {
    val PROMETHEUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("prometheus"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PROMETHEUS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.prometheus?.let { field(PROMETHEUS_DESCRIPTOR, it, ::serializePrometheusInfoDocument) }
    }
}
