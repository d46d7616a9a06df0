/*
 * Reads one ZookeeperNodeInfo JSON object from a Deserializer into a model builder and returns the
 * built model. Each field descriptor pairs a JSON key with a serial kind, and all five are
 * registered in one object descriptor. The struct loop matches each decoded field index against
 * those descriptors to pick the matching read call. The endpoints array is collected into a list
 * of strings before it is stored on the builder.
 */
package aws.sdk.kotlin.services.kafka.transform

import aws.sdk.kotlin.services.kafka.model.ZookeeperNodeInfo
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeZookeeperNodeInfoDocument(deserializer: Deserializer): ZookeeperNodeInfo {
    val builder = ZookeeperNodeInfo.Builder()
    val ATTACHEDENIID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("attachedENIId"))
    val CLIENTVPCIPADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientVpcIpAddress"))
    val ENDPOINTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("endpoints"))
    val ZOOKEEPERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("zookeeperId"))
    val ZOOKEEPERVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("zookeeperVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTACHEDENIID_DESCRIPTOR)
        field(CLIENTVPCIPADDRESS_DESCRIPTOR)
        field(ENDPOINTS_DESCRIPTOR)
        field(ZOOKEEPERID_DESCRIPTOR)
        field(ZOOKEEPERVERSION_DESCRIPTOR)
    }
    // Loops until findNextFieldIndex yields null, which marks the end of the object. Each known
    // index sets one builder property, so a repeated key overwrites the earlier value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                ATTACHEDENIID_DESCRIPTOR.index -> builder.attachedEniId = deserializeString()
                CLIENTVPCIPADDRESS_DESCRIPTOR.index -> builder.clientVpcIpAddress = deserializeString()
                ENDPOINTS_DESCRIPTOR.index -> builder.endpoints = run {
                    val col0 = mutableListOf<String>()
                    deserializer.deserializeList(ENDPOINTS_DESCRIPTOR) {
                        while(hasNextElement()) {
                            // A JSON null element is still consumed with deserializeNull so the
                            // reader moves past it. It then becomes null and is not added, so
                            // ["a", null, "b"] gives a two-element list.
                            val el0 = if (nextHasValue()) {
                                deserializeString()
                            } else {
                                deserializeNull()
                                null
                            }
                            if (el0 != null) { col0.add(el0) }
                        }
                    }
                    col0
                }
                ZOOKEEPERID_DESCRIPTOR.index -> builder.zookeeperId = deserializeDouble()
                ZOOKEEPERVERSION_DESCRIPTOR.index -> builder.zookeeperVersion = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Fields absent from the input are left as the builder had them.
    return builder.build()
}
