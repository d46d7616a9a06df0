/*
 * Reads a BrokerSoftwareInfo structure from a Deserializer. It maps the configuration ARN and
 * Kafka version as strings and the configuration revision as a Long. Fields may arrive in any
 * order. Unrecognized ones are skipped, and absent ones leave the builder's null.
 */
package aws.sdk.kotlin.services.kafka.transform

import aws.sdk.kotlin.services.kafka.model.BrokerSoftwareInfo
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeBrokerSoftwareInfoDocument(deserializer: Deserializer): BrokerSoftwareInfo {
    val builder = BrokerSoftwareInfo.Builder()
    val CONFIGURATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("configurationArn"))
    // Declared with SerialKind.Long to match the deserializeLong call below, so revision numbers
    // beyond Int range are kept.
    val CONFIGURATIONREVISION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("configurationRevision"))
    val KAFKAVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("kafkaVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONFIGURATIONARN_DESCRIPTOR)
        field(CONFIGURATIONREVISION_DESCRIPTOR)
        field(KAFKAVERSION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CONFIGURATIONARN_DESCRIPTOR.index -> builder.configurationArn = deserializeString()
                CONFIGURATIONREVISION_DESCRIPTOR.index -> builder.configurationRevision = deserializeLong()
                KAFKAVERSION_DESCRIPTOR.index -> builder.kafkaVersion = deserializeString()
                // Ends the loop once no field remains. Until then, each pass consumes exactly one
                // value.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // A duplicated key keeps the last value read.
    return builder.build()
}
