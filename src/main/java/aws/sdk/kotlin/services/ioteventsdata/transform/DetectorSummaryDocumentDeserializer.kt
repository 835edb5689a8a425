/*
 * Reads a JSON object into a DetectorSummary, filling a builder from six known members and
 * skipping any others. String members go straight onto the builder. The two timestamp members
 * arrive as strings and become Instant values, read as seconds since the epoch. The nested state
 * member is handed to deserializeDetectorStateSummaryDocument on the same deserializer, which
 * reads that whole object before this loop asks for the next field. Fields absent from the input
 * stay unset.
 */
package aws.sdk.kotlin.services.ioteventsdata.transform

import aws.sdk.kotlin.services.ioteventsdata.model.DetectorSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeDetectorSummaryDocument(deserializer: Deserializer): DetectorSummary {
    val builder = DetectorSummary.Builder()
    val CREATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationTime"))
    val DETECTORMODELNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("detectorModelName"))
    val DETECTORMODELVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("detectorModelVersion"))
    val KEYVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("keyValue"))
    val LASTUPDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdateTime"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("state"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                field(CREATIONTIME_DESCRIPTOR)
                field(DETECTORMODELNAME_DESCRIPTOR)
                field(DETECTORMODELVERSION_DESCRIPTOR)
                field(KEYVALUE_DESCRIPTOR)
                field(LASTUPDATETIME_DESCRIPTOR)
                field(STATE_DESCRIPTOR)
            }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                // For example, a creationTime of "1600000000" becomes the Instant 1,600,000,000
                // seconds after the epoch.
                CREATIONTIME_DESCRIPTOR.index -> builder.creationTime = Instant.fromEpochSeconds(deserializeString())
                DETECTORMODELNAME_DESCRIPTOR.index -> builder.detectorModelName = deserializeString()
                DETECTORMODELVERSION_DESCRIPTOR.index -> builder.detectorModelVersion = deserializeString()
                KEYVALUE_DESCRIPTOR.index -> builder.keyValue = deserializeString()
                LASTUPDATETIME_DESCRIPTOR.index -> builder.lastUpdateTime = Instant.fromEpochSeconds(deserializeString())
                // The returned DetectorStateSummary replaces any earlier state, and members that
                // reader doesn't know are skipped there rather than here.
                STATE_DESCRIPTOR.index -> builder.state = deserializeDetectorStateSummaryDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
