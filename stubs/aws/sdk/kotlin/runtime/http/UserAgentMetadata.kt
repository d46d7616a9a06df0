// Stand-in for the runtime's User-Agent metadata, not the maker's code.
package aws.sdk.kotlin.runtime.http

data class ApiMetadata(val serviceId: String, val version: String)

class AwsUserAgentMetadata(val userAgent: String) {
    companion object {
        /**
         * The SDK's own string starts with aws-sdk-kotlin, not this fixed token.
         */
        fun fromEnvironment(api: ApiMetadata): AwsUserAgentMetadata = AwsUserAgentMetadata(
            "kafka-kotlin-client/${api.version} api/${api.serviceId}/${api.version} " +
                "os/${System.getProperty("os.name").lowercase()}/${System.getProperty("os.version")} " +
                "lang/kotlin/${KotlinVersion.CURRENT} md/jvm/${System.getProperty("java.version")}",
        )
    }
}
