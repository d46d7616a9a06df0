/*
 * Holds no fields. Instances come only from the internal Builder.build.
 */
package aws.sdk.kotlin.services.kafka.model

class EncryptionInfo private constructor(builder: Builder) {
    class Builder {
        @PublishedApi internal fun build() = EncryptionInfo(this)
    }
}
