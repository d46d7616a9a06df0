/*
 * Reads a BrokerLogs structure from a Deserializer. A one-field descriptor is built per call, each
 * incoming field is matched by index, and the builder is filled as the fields arrive. The nested
 * cloudWatchLogs value is handed to deserializeCloudWatchLogsDocument.
 */
package aws.sdk.kotlin.services.kafka.transform

import aws.sdk.kotlin.services.kafka.model.BrokerLogs
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeBrokerLogsDocument(deserializer: Deserializer): BrokerLogs {
    val builder = BrokerLogs.Builder()
    val CLOUDWATCHLOGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("cloudWatchLogs"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLOUDWATCHLOGS_DESCRIPTOR)
    }

    // A null field index ends the loop. Unknown fields are skipped, so extra keys in the input do
    // not fail the read. A repeated cloudWatchLogs key overwrites the earlier value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CLOUDWATCHLOGS_DESCRIPTOR.index -> builder.cloudWatchLogs = deserializeCloudWatchLogsDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
