// Stand-in for the runtime's service error, not the maker's code.
package aws.sdk.kotlin.runtime

class AwsServiceException(val errorType: String?, message: String?, val statusCode: Int) : RuntimeException("$errorType ($statusCode): $message")
