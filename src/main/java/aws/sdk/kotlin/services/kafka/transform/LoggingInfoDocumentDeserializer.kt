/*
 * Reads a LoggingInfo from one structured value. The nested brokerLogs object goes to
 * deserializeBrokerLogsDocument, any other member is skipped, and the builder then produces the
 * result.
 */
package aws.sdk.kotlin.services.kafka.transform

import aws.sdk.kotlin.services.kafka.model.LoggingInfo
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeLoggingInfoDocument(deserializer: Deserializer): LoggingInfo {
    val builder = LoggingInfo.Builder()
    val BROKERLOGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("brokerLogs"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BROKERLOGS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // If brokerLogs appears more than once, only the last parsed value stays on the
                // builder.
                BROKERLOGS_DESCRIPTOR.index -> builder.brokerLogs = deserializeBrokerLogsDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
