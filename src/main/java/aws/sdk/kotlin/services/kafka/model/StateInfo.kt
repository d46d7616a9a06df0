/*
 * Model with no fields and no companion; instances come only from the internal build().
 */
package aws.sdk.kotlin.services.kafka.model

class StateInfo private constructor(builder: Builder) {
    class Builder {
        @PublishedApi internal fun build() = StateInfo(this)
    }
}
