// Stand-in for the runtime's endpoint middleware, not the maker's code.
package aws.sdk.kotlin.runtime.http.middleware

import aws.sdk.kotlin.runtime.endpoint.AwsEndpointResolver
import aws.smithy.kotlin.runtime.http.operation.HttpFeature
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import java.net.URI

class ResolveAwsEndpoint {
    var serviceId: String? = null
    var resolver: AwsEndpointResolver? = null

    companion object Feature : HttpFeature<ResolveAwsEndpoint> {
        override fun create() = ResolveAwsEndpoint()
        override fun install(op: SdkHttpOperation<*, *>, config: ResolveAwsEndpoint) {
            op.initialize += { request ->
                val url = URI(config.resolver!!.resolve(config.serviceId!!, op.context["region"] as String).url)
                request.scheme = url.scheme
                request.host = url.host
                request.port = url.port
            }
        }
    }
}
