/*
 * Reads one structured value from the deserializer and steps over every member it holds. It then
 * returns an EncryptionInfo built from an untouched builder.
 */
package aws.sdk.kotlin.services.kafka.transform

import aws.sdk.kotlin.services.kafka.model.EncryptionInfo
import aws.smithy.kotlin.runtime.serde.*

internal fun deserializeEncryptionInfoDocument(deserializer: Deserializer): EncryptionInfo {
    deserializer.deserializeStruct(SdkObjectDescriptor.build {}) {
        while (findNextFieldIndex() != null) skipValue()
    }
    return EncryptionInfo.Builder().build()
}
