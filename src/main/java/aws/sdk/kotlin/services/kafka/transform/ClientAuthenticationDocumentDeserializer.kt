/*
 * Consumes a ClientAuthentication object while mapping none of its fields, then returns a builder
 * with nothing set.
 */
package aws.sdk.kotlin.services.kafka.transform

import aws.sdk.kotlin.services.kafka.model.ClientAuthentication
import aws.smithy.kotlin.runtime.serde.*

internal fun deserializeClientAuthenticationDocument(deserializer: Deserializer): ClientAuthentication {
    deserializer.deserializeStruct(SdkObjectDescriptor.build {}) {
        // Each field is skipped until the index is null, so the whole object is read past before
        // returning.
        while (findNextFieldIndex() != null) skipValue()
    }
    return ClientAuthentication.Builder().build()
}
