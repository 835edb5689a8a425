package aws.sdk.kotlin.services.ioteventsdata.model

import aws.smithy.kotlin.runtime.time.Instant

/** A detector as a list of detectors shows it: its model, key value, times and current state. */
data class DetectorSummary(
    val creationTime: Instant?,
    val detectorModelName: String?,
    val detectorModelVersion: String?,
    val keyValue: String?,
    val lastUpdateTime: Instant?,
    val state: DetectorStateSummary?,
) {
    class Builder {
        var creationTime: Instant? = null
        var detectorModelName: String? = null
        var detectorModelVersion: String? = null
        var keyValue: String? = null
        var lastUpdateTime: Instant? = null
        var state: DetectorStateSummary? = null

        fun build() = DetectorSummary(creationTime, detectorModelName, detectorModelVersion, keyValue, lastUpdateTime, state)
    }
}
