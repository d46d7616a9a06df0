// Stand-in for the runtime's default retry policy, not the maker's code.
package aws.sdk.kotlin.runtime.http.retries

import aws.sdk.kotlin.runtime.AwsServiceException
import aws.smithy.kotlin.runtime.retries.RetryPolicy
import java.io.IOException

object AwsDefaultRetryPolicy : RetryPolicy {
    override fun isRetryable(error: Throwable): Boolean = when (error) {
        is AwsServiceException -> error.statusCode == 429 || error.statusCode >= 500 || error.errorType == "TooManyRequestsException"
        else -> error is IOException
    }
}
