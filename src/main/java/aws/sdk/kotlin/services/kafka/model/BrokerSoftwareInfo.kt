/*
 * Immutable record of a broker's configuration ARN, its revision as a Long, and its Kafka version
 * string. It is built only inside the module.
 */
package aws.sdk.kotlin.services.kafka.model

class BrokerSoftwareInfo private constructor(builder: Builder) {
    val configurationArn = builder.configurationArn
    val configurationRevision = builder.configurationRevision
    val kafkaVersion = builder.kafkaVersion

    class Builder {
        var configurationArn: String? = null
        var configurationRevision: Long? = null
        var kafkaVersion: String? = null
        @PublishedApi internal fun build() = BrokerSoftwareInfo(this)
    }
}
