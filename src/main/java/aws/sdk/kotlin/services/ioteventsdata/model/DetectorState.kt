package aws.sdk.kotlin.services.ioteventsdata.model

/** A detector's current state with its timers and variables. */
data class DetectorState(val stateName: String?, val timers: List<Timer>?, val variables: List<Variable>?) {
    class Builder {
        var stateName: String? = null
        var timers: List<Timer>? = null
        var variables: List<Variable>? = null

        fun build() = DetectorState(stateName, timers, variables)
    }
}
