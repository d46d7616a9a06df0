/*
 * Writes a ConnectivityInfo value as a struct with an empty descriptor and an empty body, so no
 * members are emitted.
 */
package aws.sdk.kotlin.services.kafka.transform

import aws.sdk.kotlin.services.kafka.model.ConnectivityInfo
import aws.smithy.kotlin.runtime.serde.*

internal fun serializeConnectivityInfoDocument(serializer: Serializer, input: ConnectivityInfo) {
    serializer.serializeStruct(SdkObjectDescriptor.build {}) {}
}
