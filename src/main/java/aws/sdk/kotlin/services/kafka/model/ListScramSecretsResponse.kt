/*
 * Response wrapping a nullable list of secret ARN strings, constructible only in this module.
 */
package aws.sdk.kotlin.services.kafka.model

class ListScramSecretsResponse private constructor(builder: Builder) {
    val secretArnList = builder.secretArnList

    class Builder {
        var secretArnList: List<String>? = null
        @PublishedApi internal fun build() = ListScramSecretsResponse(this)
    }
}
