// Stand-in for the runtime's endpoint types, not the maker's code.
package aws.sdk.kotlin.runtime.endpoint

data class AwsEndpoint(val url: String)

fun interface AwsEndpointResolver {
    fun resolve(service: String, region: String): AwsEndpoint
}
