// Stand-in for the runtime's retry middleware, not the maker's code.
package aws.smithy.kotlin.runtime.http.middleware

import aws.smithy.kotlin.runtime.http.operation.HttpFeature
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.retries.RetryPolicy
import aws.smithy.kotlin.runtime.retries.RetryStrategy

/**
 * Routes each request's attempts through strategy.retry with policy; either left null throws once
 * a request runs.
 */
class RetryFeature {
    var strategy: RetryStrategy? = null
    var policy: RetryPolicy? = null

    companion object Feature : HttpFeature<RetryFeature> {
        override fun create() = RetryFeature()
        override fun install(op: SdkHttpOperation<*, *>, config: RetryFeature) {
            op.retry = { attempt -> config.strategy!!.retry(config.policy!!, attempt) }
        }
    }
}
