// Stand-in for the runtime's retry strategy, not the maker's code.
package aws.smithy.kotlin.runtime.retries

fun interface RetryPolicy {
    fun isRetryable(error: Throwable): Boolean
}

interface RetryStrategy {
    fun <R> retry(policy: RetryPolicy, block: () -> R): R
}

// The delay before attempt n + 1 is baseDelayMs * 2^(n - 1).
class StandardRetryStrategy(val maxAttempts: Int = 3, val baseDelayMs: Long = 100) : RetryStrategy {
    override fun <R> retry(policy: RetryPolicy, block: () -> R): R {
        var attempt = 1
        while (true) {
            try {
                return block()
            } catch (e: Exception) {
                if (attempt >= maxAttempts || !policy.isRetryable(e)) throw e
                Thread.sleep(baseDelayMs shl (attempt - 1))
                attempt++
            }
        }
    }
}
