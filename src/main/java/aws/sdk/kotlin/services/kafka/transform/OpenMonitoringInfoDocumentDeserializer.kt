/*
 * Reads an OpenMonitoringInfo from one structured value. The nested prometheus object goes to
 * deserializePrometheusInfoDocument, any other member is skipped, and the builder then produces
 * the result.
 */
package aws.sdk.kotlin.services.kafka.transform

import aws.sdk.kotlin.services.kafka.model.OpenMonitoringInfo
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeOpenMonitoringInfoDocument(deserializer: Deserializer): OpenMonitoringInfo {
    val builder = OpenMonitoringInfo.Builder()
    val PROMETHEUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("prometheus"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PROMETHEUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // If prometheus appears more than once, only the last parsed value stays on the
                // builder.
                PROMETHEUS_DESCRIPTOR.index -> builder.prometheus = deserializePrometheusInfoDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
