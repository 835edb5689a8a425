// Stand-in for the runtime's Instant: seconds and nanoseconds since the Unix epoch.
package aws.smithy.kotlin.runtime.time

import java.math.BigDecimal
import java.math.RoundingMode

data class Instant(val epochSeconds: Long, val nanosecondsOfSecond: Int) {
    companion object {
        /** Reads whole or fractional epoch seconds, such as "1600000000" or "1600000000.5". */
        fun fromEpochSeconds(seconds: String): Instant {
            val exact = BigDecimal(seconds)
            val whole = exact.setScale(0, RoundingMode.FLOOR)
            return Instant(whole.longValueExact(), exact.subtract(whole).movePointRight(9).toInt())
        }
    }
}
