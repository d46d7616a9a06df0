/*
 * Reads a Serverless struct by skipping each of its fields and returns a Serverless built with no
 * members set.
 */
package aws.sdk.kotlin.services.kafka.transform

import aws.sdk.kotlin.services.kafka.model.Serverless
import aws.smithy.kotlin.runtime.serde.*

internal fun deserializeServerlessDocument(deserializer: Deserializer): Serverless {
    deserializer.deserializeStruct(SdkObjectDescriptor.build {}) {
        while (findNextFieldIndex() != null) skipValue()
    }
    return Serverless.Builder().build()
}
