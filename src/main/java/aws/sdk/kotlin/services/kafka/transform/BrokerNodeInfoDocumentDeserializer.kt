/*
 * Reads a BrokerNodeInfo from a JSON object, filling a builder field by field and returning the
 * built value. The object descriptor registers the six field descriptors so findNextFieldIndex can
 * map each incoming key to a descriptor index. The loop dispatches on that index until it returns
 * null. Nested software info goes to its own document deserializer using the same deserializer,
 * and endpoints are collected into a fresh list.
 */
package aws.sdk.kotlin.services.kafka.transform

import aws.sdk.kotlin.services.kafka.model.BrokerNodeInfo
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeBrokerNodeInfoDocument(deserializer: Deserializer): BrokerNodeInfo {
    val builder = BrokerNodeInfo.Builder()

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTACHEDENIID_DESCRIPTOR)
        field(BROKERID_DESCRIPTOR)
        field(CLIENTSUBNET_DESCRIPTOR)
        field(CLIENTVPCIPADDRESS_DESCRIPTOR)
        field(CURRENTBROKERSOFTWAREINFO_DESCRIPTOR)
        field(ENDPOINTS_DESCRIPTOR)
    }

    // Keys may arrive in any order. A key seen twice overwrites the earlier builder value, and a
    // key never seen leaves its builder property unset.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ATTACHEDENIID_DESCRIPTOR.index -> builder.attachedEniId = deserializeString()
                // The id is read as a Double, matching the Double kind in its descriptor, so a
                // JSON 3 becomes 3.0.
                BROKERID_DESCRIPTOR.index -> builder.brokerId = deserializeDouble()
                CLIENTSUBNET_DESCRIPTOR.index -> builder.clientSubnet = deserializeString()
                CLIENTVPCIPADDRESS_DESCRIPTOR.index -> builder.clientVpcIpAddress = deserializeString()
                CURRENTBROKERSOFTWAREINFO_DESCRIPTOR.index -> builder.currentBrokerSoftwareInfo = deserializeBrokerSoftwareInfoDocument(deserializer)
                ENDPOINTS_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<kotlin.String>()
                    // A new list is built for each occurrence, so an empty JSON array yields an
                    // empty list rather than leaving endpoints null.
                    deserializer.deserializeList(ENDPOINTS_DESCRIPTOR) {
                        while (hasNextElement()) {
                           val el0 = if (nextHasValue()) {
                                deserializeString()
                            } else {
                                // Null elements are consumed and dropped, so ["a", null, "b"]
                                // becomes ["a", "b"]. The null must still be read so the list
                                // iteration advances past it.
                                deserializeNull()
                                continue
                            }
                           col0.add(el0)
                        }
                    }
                    builder.endpoints = col0
                }
                // Null means no fields remain in the object. Unrecognised keys fall to skipValue,
                // which discards the whole value so the next lookup starts at the following key.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}

/**
 * The JSON key differs in case from the property name (attachedENIId vs attachedEniId), so the
 * lookup depends on these exact strings.
 */
private val ATTACHEDENIID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("attachedENIId")) 

private val BROKERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("brokerId")) 

private val CLIENTSUBNET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientSubnet")) 

private val CLIENTVPCIPADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientVpcIpAddress")) 

private val CURRENTBROKERSOFTWAREINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("currentBrokerSoftwareInfo")) 

private val ENDPOINTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("endpoints"))
