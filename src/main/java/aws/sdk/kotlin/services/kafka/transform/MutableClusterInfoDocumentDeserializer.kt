/*
 * Reads a MutableClusterInfo from one structured value, matching each member by its JSON name.
 * instanceType and kafkaVersion are read as strings and numberOfBrokerNodes as an integer. Other
 * members are skipped, and absent ones leave the builder untouched.
 */
package aws.sdk.kotlin.services.kafka.transform

import aws.sdk.kotlin.services.kafka.model.MutableClusterInfo
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeMutableClusterInfoDocument(deserializer: Deserializer): MutableClusterInfo {
    val builder = MutableClusterInfo.Builder()
    val INSTANCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("instanceType"))
    val KAFKAVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("kafkaVersion"))
    // The Integer kind pairs with deserializeInt below, so a JSON value of 3 lands in
    // numberOfBrokerNodes as the Int 3.
    val NUMBEROFBROKERNODES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("numberOfBrokerNodes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INSTANCETYPE_DESCRIPTOR)
        field(KAFKAVERSION_DESCRIPTOR)
        field(NUMBEROFBROKERNODES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // The index from findNextFieldIndex picks the branch whatever the member order, and
            // null ends the object. A repeated member keeps its last value.
            when (findNextFieldIndex()) {
                INSTANCETYPE_DESCRIPTOR.index -> builder.instanceType = deserializeString()
                KAFKAVERSION_DESCRIPTOR.index -> builder.kafkaVersion = deserializeString()
                NUMBEROFBROKERNODES_DESCRIPTOR.index -> builder.numberOfBrokerNodes = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
