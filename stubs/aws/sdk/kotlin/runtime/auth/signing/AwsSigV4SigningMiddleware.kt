// Stand-in for the runtime's SigV4 signing, not the maker's code: HMAC-SHA256 from the JDK.
package aws.sdk.kotlin.runtime.auth.signing

import aws.sdk.kotlin.runtime.auth.credentials.*
import aws.smithy.kotlin.runtime.http.*
import aws.smithy.kotlin.runtime.http.operation.*
import java.security.MessageDigest
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class AwsSigV4SigningMiddleware {
    var credentialsProvider: CredentialsProvider? = null
    var signingService: String? = null

    companion object Feature : HttpFeature<AwsSigV4SigningMiddleware> {
        override fun create() = AwsSigV4SigningMiddleware()
        override fun install(op: SdkHttpOperation<*, *>, config: AwsSigV4SigningMiddleware) {
            op.finalize += {
                AwsSigV4Signer.sign(it, config.credentialsProvider!!.getCredentials(), op.context["region"] as String, config.signingService!!, Instant.now())
            }
        }
    }
}

object AwsSigV4Signer {
    private val format = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'").withZone(ZoneOffset.UTC)

    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }
    private fun sha256(bytes: ByteArray) = hex(MessageDigest.getInstance("SHA-256").digest(bytes))
    private fun hmac(key: ByteArray, data: String): ByteArray =
        Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }.doFinal(data.toByteArray())

    // Signs every header the request has.
    fun sign(request: HttpRequestBuilder, credentials: Credentials, region: String, service: String, time: Instant) {
        val amzDate = format.format(time)
        request.headers["Host"] = request.hostHeader()
        request.headers["X-Amz-Date"] = amzDate
        credentials.sessionToken?.let { request.headers["X-Amz-Security-Token"] = it }
        // Values are only trimmed here. SigV4 canonical headers also fold each run of inner spaces
        // into one, so such a value gets a different signature than it would from the SDK's
        // signer.
        val headers = request.headers.entries.associate { it.key.lowercase() to it.value.trim() }.toSortedMap()
        val signedHeaders = headers.keys.joinToString(";")
        val canonicalRequest = listOf(
            request.method,
            request.path.split("/").joinToString("/") { it.urlEncode() },
            request.encodedQuery(),
            headers.entries.joinToString("") { "${it.key}:${it.value}\n" },
            signedHeaders,
            sha256(request.body),
        ).joinToString("\n")
        val scope = "${amzDate.take(8)}/$region/$service/aws4_request"
        val stringToSign = "AWS4-HMAC-SHA256\n$amzDate\n$scope\n${sha256(canonicalRequest.toByteArray())}"
        var key = "AWS4${credentials.secretAccessKey}".toByteArray()
        for (part in scope.split("/")) key = hmac(key, part)
        request.headers["Authorization"] =
            "AWS4-HMAC-SHA256 Credential=${credentials.accessKeyId}/$scope, SignedHeaders=$signedHeaders, Signature=${hex(hmac(key, stringToSign))}"
    }
}
