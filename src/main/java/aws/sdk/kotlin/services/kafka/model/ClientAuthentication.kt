/*
 * Holds no fields. Instances come only from the internal Builder.build.
 */
package aws.sdk.kotlin.services.kafka.model

class ClientAuthentication private constructor(builder: Builder) {
    class Builder {
        @PublishedApi internal fun build() = ClientAuthentication(this)
    }
}
