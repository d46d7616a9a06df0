/*
 * Consumes a StateInfo struct field by field without keeping any value, then returns a StateInfo
 * from an empty builder.
 */
package aws.sdk.kotlin.services.kafka.transform

import aws.sdk.kotlin.services.kafka.model.StateInfo
import aws.smithy.kotlin.runtime.serde.*

internal fun deserializeStateInfoDocument(deserializer: Deserializer): StateInfo {
    deserializer.deserializeStruct(SdkObjectDescriptor.build {}) {
        while (findNextFieldIndex() != null) skipValue()
    }
    return StateInfo.Builder().build()
}
