/*
 * Reads one JSON object into a CloudWatchLogs value. Each JSON key gets a field descriptor, and
 * the descriptors are registered in one object descriptor. A loop then asks the deserializer which
 * registered field comes next and fills a builder, which is built once the object ends.
 */
package aws.sdk.kotlin.services.kafka.transform

import aws.sdk.kotlin.services.kafka.model.CloudWatchLogs
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCloudWatchLogsDocument(deserializer: Deserializer): CloudWatchLogs {
    val builder = CloudWatchLogs.Builder()
    val ENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enabled"))

    val LOGGROUP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("logGroup"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENABLED_DESCRIPTOR)
        field(LOGGROUP_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Only keys registered in OBJ_DESCRIPTOR come back as their descriptor's index. Any
            // other key falls to skipValue, which consumes its value so the next lookup starts at
            // the following key.
            when (findNextFieldIndex()) {
                ENABLED_DESCRIPTOR.index -> builder.enabled = deserializeBoolean()
                LOGGROUP_DESCRIPTOR.index -> builder.logGroup = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Keys missing from the input leave their builder property unset.
    return builder.build()
}
