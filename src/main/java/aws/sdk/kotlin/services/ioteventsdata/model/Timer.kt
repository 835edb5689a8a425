package aws.sdk.kotlin.services.ioteventsdata.model

import aws.smithy.kotlin.runtime.time.Instant

/** A detector's timer and the time it is set to go off. */
data class Timer(val name: String?, val timestamp: Instant?) {
    class Builder {
        var name: String? = null
        var timestamp: Instant? = null

        fun build() = Timer(name, timestamp)
    }
}
