// Stand-in for the runtime's User-Agent middleware, not the maker's code.
package aws.sdk.kotlin.runtime.http.middleware

import aws.sdk.kotlin.runtime.http.AwsUserAgentMetadata
import aws.smithy.kotlin.runtime.http.operation.HttpFeature
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation

class UserAgent {
    var metadata: AwsUserAgentMetadata? = null

    companion object Feature : HttpFeature<UserAgent> {
        override fun create() = UserAgent()
        override fun install(op: SdkHttpOperation<*, *>, config: UserAgent) {
            op.initialize += {
                it.headers["User-Agent"] = config.metadata!!.userAgent
                it.headers["x-amz-user-agent"] = config.metadata!!.userAgent
            }
        }
    }
}
