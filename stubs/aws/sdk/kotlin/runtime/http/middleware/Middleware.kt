// Stand-in for the runtime's endpoint and User-Agent middleware, not the maker's code.
package aws.sdk.kotlin.runtime.http.middleware

import aws.sdk.kotlin.runtime.endpoint.AwsEndpointResolver
import aws.sdk.kotlin.runtime.http.AwsUserAgentMetadata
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

class UserAgent {
    var metadata: AwsUserAgentMetadata? = null

    companion object Feature : HttpFeature<UserAgent> {
        override fun create() = UserAgent()
        override fun install(op: SdkHttpOperation<*, *>, config: UserAgent) {
            // Both headers get the same full string here, while the SDK sends a shorter User-Agent
            // and puts the full metadata in x-amz-user-agent.
            op.initialize += {
                it.headers["User-Agent"] = config.metadata!!.userAgent
                it.headers["x-amz-user-agent"] = config.metadata!!.userAgent
            }
        }
    }
}
