// Stand-in for the runtime's HTTP types and engine, not the maker's code: the JDK's HttpClient sends.
package aws.smithy.kotlin.runtime.http

import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse.BodyHandlers

fun String.urlEncode(): String = URLEncoder.encode(this, Charsets.UTF_8).replace("+", "%20").replace("*", "%2A").replace("%7E", "~")

class HttpRequestBuilder {
    var method = "GET"
    var scheme = "https"
    var host = ""
    var port = -1
    var path = "/"
    val query = mutableListOf<Pair<String, String>>()
    // Each name holds one value here, and setting it again replaces the first; the runtime's
    // headers keep several values per name.
    val headers = linkedMapOf<String, String>()
    var body = ByteArray(0)

    fun encodedQuery(): String = query.map { "${it.first.urlEncode()}=${it.second.urlEncode()}" }.sorted().joinToString("&")

    fun hostHeader(): String = if (port == -1) host else "$host:$port"

    fun url(): String = "$scheme://${hostHeader()}$path" + if (query.isEmpty()) "" else "?" + encodedQuery()

    fun copy(): HttpRequestBuilder = HttpRequestBuilder().also {
        it.method = method; it.scheme = scheme; it.host = host; it.port = port; it.path = path
        it.query += query; it.headers += headers; it.body = body
    }
}

class HttpResponse(val status: Int, val headers: Map<String, String>, val body: ByteArray)

class HttpClientEngine {
    private val client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build()

    fun roundTrip(request: HttpRequestBuilder): HttpResponse {
        val body = if (request.body.isEmpty()) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofByteArray(request.body)
        val builder = HttpRequest.newBuilder(URI(request.url())).method(request.method, body)
        request.headers.filterKeys { !it.equals("host", true) }.forEach { (k, v) -> builder.header(k, v) }
        val response = client.send(builder.build(), BodyHandlers.ofByteArray())
        // Only the first value of each response header is kept.
        return HttpResponse(response.statusCode(), response.headers().map().entries.associate { it.key.lowercase() to it.value.first() }, response.body())
    }
}
