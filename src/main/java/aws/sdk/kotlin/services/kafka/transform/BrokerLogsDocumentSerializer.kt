/*
 * Writes a BrokerLogs value as a struct whose only possible member is cloudWatchLogs. The nested
 * value is delegated to serializeCloudWatchLogsDocument.
 */
package aws.sdk.kotlin.services.kafka.transform

import aws.sdk.kotlin.services.kafka.model.BrokerLogs
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeBrokerLogsDocument(serializer: Serializer, input: BrokerLogs) {
    val CLOUDWATCHLOGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("cloudWatchLogs"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLOUDWATCHLOGS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When cloudWatchLogs is null the field is omitted entirely, not written as a null, so a
        // BrokerLogs with nothing set serializes as an empty struct.
        input.cloudWatchLogs?.let { field(CLOUDWATCHLOGS_DESCRIPTOR, it, ::serializeCloudWatchLogsDocument) }
    }
}
