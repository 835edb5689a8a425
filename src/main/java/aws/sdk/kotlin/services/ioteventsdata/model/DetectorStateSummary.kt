package aws.sdk.kotlin.services.ioteventsdata.model

/** The name of the state a detector is in. */
data class DetectorStateSummary(val stateName: String?) {
    class Builder {
        var stateName: String? = null

        fun build() = DetectorStateSummary(stateName)
    }
}
