// Stand-in for the runtime's operation pipeline, not the maker's code.
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.http.HttpClientEngine
import aws.smithy.kotlin.runtime.http.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.HttpResponse

interface HttpFeature<C> {
    fun create(): C
    fun install(op: SdkHttpOperation<*, *>, config: C)
}

class SdkHttpOperation<I, O>(val serialize: (I) -> HttpRequestBuilder, val deserialize: (HttpResponse) -> O) {
    val context = mutableMapOf<String, Any>()
    // Run once; finalize runs on each attempt's copy of the request; retry wraps each attempt.
    val initialize = mutableListOf<(HttpRequestBuilder) -> Unit>()
    val finalize = mutableListOf<(HttpRequestBuilder) -> Unit>()
    var retry: (() -> Any?) -> Any? = { it() }

    fun <C> install(feature: HttpFeature<C>, block: C.() -> Unit) = feature.install(this, feature.create().apply(block))

    @Suppress("UNCHECKED_CAST")
    fun roundTrip(engine: HttpClientEngine, input: I): O {
        val request = serialize(input)
        initialize.forEach { it(request) }
        return retry {
            val attempt = request.copy()
            finalize.forEach { it(attempt) }
            deserialize(engine.roundTrip(attempt))
        } as O
    }
}
