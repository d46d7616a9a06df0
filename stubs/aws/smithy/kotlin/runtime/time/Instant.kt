// Stand-in for the runtime's Instant, not the maker's code: a java.time.Instant with value equality.
package aws.smithy.kotlin.runtime.time

import java.math.BigDecimal

class Instant private constructor(private val value: java.time.Instant) {
    override fun equals(other: Any?): Boolean = other is Instant && other.value == value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = value.toString()

    companion object {
        fun fromEpochSeconds(seconds: String): Instant = BigDecimal(seconds).let {
            Instant(java.time.Instant.ofEpochSecond(it.toLong(), it.remainder(BigDecimal.ONE).movePointRight(9).toLong()))
        }
    }
}
