/*
 * Drives the client's signing, retry, endpoint and User-Agent handling end to end. The signer is
 * checked alone against a fixed Authorization value. associate sends BatchAssociateScramSecret to
 * an in-process JDK HttpServer that answers each request with the next scripted status. The
 * handler and the assertions share seen, which picks each status and later counts the attempts.
 */
package aws.sdk.kotlin.services.kafka

import aws.sdk.kotlin.runtime.AwsServiceException
import aws.sdk.kotlin.runtime.auth.credentials.*
import aws.sdk.kotlin.runtime.auth.signing.AwsSigV4Signer
import aws.sdk.kotlin.runtime.endpoint.*
import aws.sdk.kotlin.services.kafka.model.BatchAssociateScramSecretRequest
import aws.smithy.kotlin.runtime.http.HttpRequestBuilder
import aws.smithy.kotlin.runtime.retries.StandardRetryStrategy
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Instant
import kotlin.test.*

class FeaturesTest {
    // The handler takes statuses[seen.size - 1], so this list must be empty when associate starts:
    // the first request, at size 1, gets statuses[0].
    private val seen = mutableListOf<HttpExchange>()

    /** Runs BatchAssociateScramSecret against a local server that answers with [statuses] in turn. */
    private fun associate(vararg statuses: Int): String? {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") {
            seen += it
            val body = """{"clusterArn": "arn", "message": "m"}""".toByteArray()
            it.responseHeaders.add("x-amzn-ErrorType", "Status${statuses[seen.size - 1]}")
            it.sendResponseHeaders(statuses[seen.size - 1], body.size.toLong())
            it.responseBody.use { out -> out.write(body) }
        }
        server.start()
        val kafka = KafkaClient {
            region = "us-west-2"
            endpointResolver = AwsEndpointResolver { _, _ -> AwsEndpoint("http://127.0.0.1:${server.address.port}") }
            credentialsProvider = CredentialsProvider { Credentials("AKID", "secret") }
            // A 1 ms base makes the waits 1 ms and then 2 ms, and the default of three attempts
            // bounds the retry test.
            retryStrategy = StandardRetryStrategy(baseDelayMs = 1)
        }
        try {
            return kafka.batchAssociateScramSecret(BatchAssociateScramSecretRequest { clusterArn = "arn:c/1"; secretArnList = listOf("s") }).clusterArn
        } finally {
            // Stopping in finally frees the port even when the call throws, as it does in the
            // retry test.
            server.stop(0)
        }
    }

    @Test
    fun signerReproducesGetVanilla() {
        val request = HttpRequestBuilder().apply { host = "example.amazonaws.com" }
        val credentials = Credentials("AKIDEXAMPLE", "wJalrXUtnFEMI/K7MDENG+bPxRfiCYEXAMPLEKEY")
        // With a fixed time, no body and only a host, SignedHeaders is host;x-amz-date and the
        // whole value is fully determined.
        AwsSigV4Signer.sign(request, credentials, "us-east-1", "service", Instant.parse("2015-08-30T12:36:00Z"))
        assertEquals(
            "AWS4-HMAC-SHA256 Credential=AKIDEXAMPLE/20150830/us-east-1/service/aws4_request, SignedHeaders=host;x-amz-date, " +
                "Signature=5fa00fa31553b73ebf1942676e86291e8372ff2a2260956d9b8aae1d763fbf31",
            request.headers["Authorization"],
        )
    }

    @Test
    fun operationIsRetriedOn503AndCarriesEndpointUserAgentAndSignature() {
        assertEquals("arn", associate(503, 200))
        val request = seen.single { it.responseCode == 200 }
        assertEquals(listOf(503, 200), seen.map { it.responseCode })
        // The colon and slash of "arn:c/1" arrive encoded, which keeps it as one path segment.
        assertEquals("/v1/clusters/arn%3Ac%2F1/scram-secrets", request.requestURI.rawPath)
        assertContains(request.requestHeaders.getFirst("User-Agent"), "api/Kafka/0.9.2-alpha")
        assertContains(request.requestHeaders.getFirst("Authorization"), "/us-west-2/kafka/aws4_request, SignedHeaders=")
    }

    @Test
    fun retriesStopAtTheStrategyMaximumAndNeverOn400() {
        // Four statuses are scripted but only three attempts run, so the third 503 surfaces and
        // the trailing 200 is never used.
        assertEquals(503, assertFailsWith<AwsServiceException> { associate(503, 503, 503, 200) }.statusCode)
        assertEquals(3, seen.size)
        seen.clear()
        // A 400 fails at once, with one exchange and its error type read from the x-amzn-ErrorType
        // header.
        val error = assertFailsWith<AwsServiceException> { associate(400, 200) }
        assertEquals(listOf("Status400", 400, 1), listOf(error.errorType, error.statusCode, seen.size))
    }
}
