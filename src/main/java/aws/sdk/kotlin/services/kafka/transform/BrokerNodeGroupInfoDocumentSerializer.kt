/*
 * Writes a BrokerNodeGroupInfo as a JSON object through the given Serializer. A per-call object
 * descriptor registers the six private field descriptors, which carry the JSON key names. The
 * struct block then writes only the properties that are non-null, and hands the two nested
 * structures to their own document serializers.
 */
package aws.sdk.kotlin.services.kafka.transform

import aws.sdk.kotlin.services.kafka.model.BrokerNodeGroupInfo
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun serializeBrokerNodeGroupInfoDocument(serializer: Serializer, input: BrokerNodeGroupInfo) {
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BROKERAZDISTRIBUTION_DESCRIPTOR)
        field(CLIENTSUBNETS_DESCRIPTOR)
        field(CONNECTIVITYINFO_DESCRIPTOR)
        field(INSTANCETYPE_DESCRIPTOR)
        field(SECURITYGROUPS_DESCRIPTOR)
        field(STORAGEINFO_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The distribution is written as its value string. A null property leaves the key out of
        // the object entirely.
        input.brokerAzDistribution?.also { field(BROKERAZDISTRIBUTION_DESCRIPTOR, it.value) }
        // A null list omits the key, but an empty list still produces an empty JSON array, so the
        // two cases stay distinguishable in the output.
        if (input.clientSubnets != null) {
            listField(CLIENTSUBNETS_DESCRIPTOR) {
                for (el0 in input.clientSubnets) {
                    serializeString(el0)
                }
            }
        }
        input.instanceType?.also { field(INSTANCETYPE_DESCRIPTOR, it) }
        if (input.securityGroups != null) {
            listField(SECURITYGROUPS_DESCRIPTOR) {
                for (el0 in input.securityGroups) {
                    serializeString(el0)
                }
            }
        }
        // Storage info is written before connectivity info even though the descriptor lists
        // connectivity info first, so output key order follows these calls rather than the
        // descriptor order.
        input.storageInfo?.also { field(STORAGEINFO_DESCRIPTOR, it, ::serializeStorageInfoDocument) }
        input.connectivityInfo?.also { field(CONNECTIVITYINFO_DESCRIPTOR, it, ::serializeConnectivityInfoDocument) }
    }
}

/**
 * Each descriptor pairs a serial kind with the exact JSON key. The kind must match how the field
 * is written above, for example List for the listField calls.
 */
private val BROKERAZDISTRIBUTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("brokerAZDistribution")) 

private val CLIENTSUBNETS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("clientSubnets")) 

private val CONNECTIVITYINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("connectivityInfo")) 

private val INSTANCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("instanceType")) 

private val SECURITYGROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("securityGroups")) 

private val STORAGEINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("storageInfo"))
