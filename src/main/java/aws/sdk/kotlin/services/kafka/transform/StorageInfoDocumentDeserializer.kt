package aws.sdk.kotlin.services.kafka.transform

import aws.sdk.kotlin.services.kafka.model.StorageInfo
import aws.smithy.kotlin.runtime.serde.*

// The shape has no members here, so every key of the object is skipped.
internal fun deserializeStorageInfoDocument(deserializer: Deserializer): StorageInfo {
    deserializer.deserializeStruct(SdkObjectDescriptor.build {}) {
        while (findNextFieldIndex() != null) skipValue()
    }
    return StorageInfo.Builder().build()
}
