package aws.sdk.kotlin.services.kafka.transform

import aws.sdk.kotlin.services.kafka.model.ConnectivityInfo
import aws.smithy.kotlin.runtime.serde.*

// The shape has no members here, so it is written as an empty object.
internal fun serializeConnectivityInfoDocument(serializer: Serializer, input: ConnectivityInfo) {
    serializer.serializeStruct(SdkObjectDescriptor.build {}) {}
}
