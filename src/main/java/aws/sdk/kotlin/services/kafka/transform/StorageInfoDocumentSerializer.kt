/*
 * Writes an empty struct for any StorageInfo, whatever its members hold.
 */
package aws.sdk.kotlin.services.kafka.transform

import aws.sdk.kotlin.services.kafka.model.StorageInfo
import aws.smithy.kotlin.runtime.serde.*

internal fun serializeStorageInfoDocument(serializer: Serializer, input: StorageInfo) {
    serializer.serializeStruct(SdkObjectDescriptor.build {}) {}
}
