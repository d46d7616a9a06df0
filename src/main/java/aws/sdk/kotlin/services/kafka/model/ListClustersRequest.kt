/*
 * Request with a single optional cluster name filter string, built through the companion's builder
 * block; leaving it unset keeps it null.
 */
package aws.sdk.kotlin.services.kafka.model

class ListClustersRequest private constructor(builder: Builder) {
    val clusterNameFilter = builder.clusterNameFilter

    companion object { inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build() }

    class Builder {
        var clusterNameFilter: String? = null
        @PublishedApi internal fun build() = ListClustersRequest(this)
    }
}
