package aws.sdk.kotlin.services.kafka.transform

import aws.sdk.kotlin.services.kafka.model.ConnectivityInfo
import aws.smithy.kotlin.runtime.serde.*

// The shape has no members here, so every key of the object is skipped.
internal fun deserializeConnectivityInfoDocument(deserializer: Deserializer): ConnectivityInfo {
    deserializer.deserializeStruct(SdkObjectDescriptor.build {}) {
        while (findNextFieldIndex() != null) skipValue()
    }
    return ConnectivityInfo.Builder().build()
}
