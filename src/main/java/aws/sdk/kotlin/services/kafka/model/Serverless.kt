/*
 * Model with no fields and no companion; only module code can create it, through the internal
 * build().
 */
package aws.sdk.kotlin.services.kafka.model

class Serverless private constructor(builder: Builder) {
    class Builder {
        @PublishedApi internal fun build() = Serverless(this)
    }
}
