/*
 * Reads a BrokerNodeGroupInfo structure field by field. It maps two strings directly, turns the AZ
 * distribution string into BrokerAzDistribution through fromValue, and collects two string lists.
 * Field order in the input does not matter, because each value is routed by descriptor index.
 * Unknown fields are skipped, and a repeated key replaces the earlier value.
 */
package aws.sdk.kotlin.services.kafka.transform

import aws.sdk.kotlin.services.kafka.model.BrokerNodeGroupInfo
import aws.sdk.kotlin.services.kafka.model.BrokerAzDistribution
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeBrokerNodeGroupInfoDocument(deserializer: Deserializer): BrokerNodeGroupInfo {
    val builder = BrokerNodeGroupInfo.Builder()
    // The wire name uses uppercase AZ (brokerAZDistribution) while the builder property is
    // brokerAzDistribution. Only this exact spelling matches the descriptor.
    val BROKERAZDISTRIBUTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("brokerAZDistribution"))
    val CLIENTSUBNETS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("clientSubnets"))
    val INSTANCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("instanceType"))
    val SECURITYGROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("securityGroups"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BROKERAZDISTRIBUTION_DESCRIPTOR)
        field(CLIENTSUBNETS_DESCRIPTOR)
        field(INSTANCETYPE_DESCRIPTOR)
        field(SECURITYGROUPS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                BROKERAZDISTRIBUTION_DESCRIPTOR.index -> builder.brokerAzDistribution = BrokerAzDistribution.fromValue(deserializeString())
                // Each list is read into a new mutable list that replaces any earlier builder
                // value. An empty JSON array yields an empty list, not null.
                CLIENTSUBNETS_DESCRIPTOR.index -> builder.clientSubnets = deserializer.deserializeList(CLIENTSUBNETS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // Null elements are consumed and dropped. For example, ["a", null, "b"]
                        // becomes [a, b], so the list can be shorter than the input array.
                        if (nextHasValue()) col0.add(deserializeString()) else deserializeNull()
                    }
                    col0
                }
                INSTANCETYPE_DESCRIPTOR.index -> builder.instanceType = deserializeString()
                SECURITYGROUPS_DESCRIPTOR.index -> builder.securityGroups = deserializer.deserializeList(SECURITYGROUPS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        if (nextHasValue()) col0.add(deserializeString()) else deserializeNull()
                    }
                    col0
                }
                // A null index means no fields remain. This is the only exit from the loop, so
                // every other branch must consume its value.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Fields that never appeared stay at the builder default of null.
    return builder.build()
}
