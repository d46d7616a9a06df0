/*
 * Writes a LoggingInfo as one object. When present, brokerLogs is written as a nested object by
 * serializeBrokerLogsDocument, and a null brokerLogs yields an empty object.
 */
package aws.sdk.kotlin.services.kafka.transform

import aws.sdk.kotlin.services.kafka.model.LoggingInfo
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeLoggingInfoDocument(serializer: Serializer, input: LoggingInfo) {
    val BROKERLOGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("brokerLogs"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BROKERLOGS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.brokerLogs?.let { field(BROKERLOGS_DESCRIPTOR, it, ::serializeBrokerLogsDocument) }
    }
}
