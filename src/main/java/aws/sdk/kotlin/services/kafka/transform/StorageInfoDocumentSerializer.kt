package aws.sdk.kotlin.services.kafka.transform

import aws.sdk.kotlin.services.kafka.model.StorageInfo
import aws.smithy.kotlin.runtime.serde.*

// The shape has no members here, so it is written as an empty object.
internal fun serializeStorageInfoDocument(serializer: Serializer, input: StorageInfo) {
    serializer.serializeStruct(SdkObjectDescriptor.build {}) {}
}
