package aws.sdk.kotlin.services.ioteventsdata.model

/** The note given when an alarm is disabled. */
data class DisableActionConfiguration(val note: String?) {
    class Builder {
        var note: String? = null

        fun build() = DisableActionConfiguration(note)
    }
}
