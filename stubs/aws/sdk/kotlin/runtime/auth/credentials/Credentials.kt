// Stand-in for the runtime's credentials, not the maker's code.
package aws.sdk.kotlin.runtime.auth.credentials

data class Credentials(val accessKeyId: String, val secretAccessKey: String, val sessionToken: String? = null)

// CredentialsProvider { Credentials("id", "secret") } is a static provider.
fun interface CredentialsProvider {
    fun getCredentials(): Credentials
}

class EnvironmentCredentialsProvider : CredentialsProvider {
    private fun env(name: String) = System.getenv(name) ?: throw IllegalStateException("$name is not set")

    override fun getCredentials() = Credentials(env("AWS_ACCESS_KEY_ID"), env("AWS_SECRET_ACCESS_KEY"), System.getenv("AWS_SESSION_TOKEN"))
}
