/*
 * Reads a Provisioned structure from a deserializer, field by field, into a builder. Ten
 * descriptors fix the expected JSON names and value kinds. Struct-valued fields are delegated to
 * their own document deserializers, while strings, the integer and the enum are read directly.
 * Unknown keys are skipped, and the builder is built when the struct ends.
 */
package aws.sdk.kotlin.services.kafka.transform

import aws.sdk.kotlin.services.kafka.model.EnhancedMonitoring
import aws.sdk.kotlin.services.kafka.model.Provisioned
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeProvisionedDocument(deserializer: Deserializer): Provisioned {
    val builder = Provisioned.Builder()
    val BROKERNODEGROUPINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("brokerNodeGroupInfo"))
    val CLIENTAUTHENTICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("clientAuthentication"))
    val CURRENTBROKERSOFTWAREINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("currentBrokerSoftwareInfo"))
    val ENCRYPTIONINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("encryptionInfo"))
    // Declared as a string because the enum travels as text and is converted on read below.
    val ENHANCEDMONITORING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("enhancedMonitoring"))
    val LOGGINGINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("loggingInfo"))
    val NUMBEROFBROKERNODES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("numberOfBrokerNodes"))
    val OPENMONITORING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("openMonitoring"))
    val ZOOKEEPERCONNECTSTRING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("zookeeperConnectString"))
    val ZOOKEEPERCONNECTSTRINGTLS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("zookeeperConnectStringTls"))
    // Every descriptor matched in the when below must be registered here for findNextFieldIndex to
    // report its index.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BROKERNODEGROUPINFO_DESCRIPTOR)
        field(CLIENTAUTHENTICATION_DESCRIPTOR)
        field(CURRENTBROKERSOFTWAREINFO_DESCRIPTOR)
        field(ENCRYPTIONINFO_DESCRIPTOR)
        field(ENHANCEDMONITORING_DESCRIPTOR)
        field(LOGGINGINFO_DESCRIPTOR)
        field(NUMBEROFBROKERNODES_DESCRIPTOR)
        field(OPENMONITORING_DESCRIPTOR)
        field(ZOOKEEPERCONNECTSTRING_DESCRIPTOR)
        field(ZOOKEEPERCONNECTSTRINGTLS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Keys may arrive in any order; each iteration handles one key until null signals the
            // end of the struct.
            when (findNextFieldIndex()) {
                // Nested structs share this deserializer, so each helper reads its object value
                // inline before the loop resumes.
                BROKERNODEGROUPINFO_DESCRIPTOR.index -> builder.brokerNodeGroupInfo = deserializeBrokerNodeGroupInfoDocument(deserializer)
                CLIENTAUTHENTICATION_DESCRIPTOR.index -> builder.clientAuthentication = deserializeClientAuthenticationDocument(deserializer)
                // The field is named currentBrokerSoftwareInfo, but its value has the
                // BrokerSoftwareInfo shape, hence that deserializer.
                CURRENTBROKERSOFTWAREINFO_DESCRIPTOR.index -> builder.currentBrokerSoftwareInfo = deserializeBrokerSoftwareInfoDocument(deserializer)
                ENCRYPTIONINFO_DESCRIPTOR.index -> builder.encryptionInfo = deserializeEncryptionInfoDocument(deserializer)
                // The raw string is passed through EnhancedMonitoring.fromValue to become the
                // model enum.
                ENHANCEDMONITORING_DESCRIPTOR.index -> builder.enhancedMonitoring = EnhancedMonitoring.fromValue(deserializeString())
                LOGGINGINFO_DESCRIPTOR.index -> builder.loggingInfo = deserializeLoggingInfoDocument(deserializer)
                // Read as an Int to match the Integer kind declared for this descriptor.
                NUMBEROFBROKERNODES_DESCRIPTOR.index -> builder.numberOfBrokerNodes = deserializeInt()
                OPENMONITORING_DESCRIPTOR.index -> builder.openMonitoring = deserializeOpenMonitoringInfoDocument(deserializer)
                // The plain and TLS connect strings are separate keys, each stored exactly as
                // read.
                ZOOKEEPERCONNECTSTRING_DESCRIPTOR.index -> builder.zookeeperConnectString = deserializeString()
                ZOOKEEPERCONNECTSTRINGTLS_DESCRIPTOR.index -> builder.zookeeperConnectStringTls = deserializeString()
                // no more fields in the struct
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Keys missing from the input keep the builder's initial values, and a duplicated key leaves
    // only its last value.
    return builder.build()
}
