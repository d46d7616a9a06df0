/*
 * Request carrying a single nullable cluster ARN. It is assembled by the companion's builder block
 * and is not validated on build.
 */
package aws.sdk.kotlin.services.kafka.model

class ListScramSecretsRequest private constructor(builder: Builder) {
    val clusterArn = builder.clusterArn

    companion object { inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build() }

    class Builder {
        var clusterArn: String? = null
        @PublishedApi internal fun build() = ListScramSecretsRequest(this)
    }
}
