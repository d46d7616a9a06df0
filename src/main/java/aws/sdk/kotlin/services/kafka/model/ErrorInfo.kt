/*
 * Immutable error record holding a nullable code and message, built through a builder block.
 * Equality, hashing and toString all use both fields, so two instances with equal fields are
 * interchangeable as map keys.
 */
package aws.sdk.kotlin.services.kafka.model

class ErrorInfo private constructor(builder: Builder) {
    val errorCode = builder.errorCode
    val errorString = builder.errorString

    companion object { inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build() }

    override fun toString(): String = buildString {
        append("ErrorInfo(")
        append("errorCode=$errorCode,")
        append("errorString=$errorString)")
    }

    override fun hashCode(): Int {
        // Worked example: errorCode "a" (hash 97) with errorString null gives 31 * 97 + 0 = 3007,
        // and two null fields give 0.
        var result = errorCode?.hashCode() ?: 0
        result = 31 * result + (errorString?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ErrorInfo

        if (errorCode != other.errorCode) return false
        if (errorString != other.errorString) return false

        return true
    }

    class Builder {
        var errorCode: String? = null
        var errorString: String? = null
        @PublishedApi internal fun build() = ErrorInfo(this)
    }
}
