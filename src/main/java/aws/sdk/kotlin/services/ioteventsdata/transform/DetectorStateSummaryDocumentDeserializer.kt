/*
 * Reads a JSON object into a DetectorStateSummary, keeping only stateName and skipping every other
 * member. The loop ends when findNextFieldIndex returns null, and a missing stateName leaves that
 * builder field unset.
 */
package aws.sdk.kotlin.services.ioteventsdata.transform

import aws.sdk.kotlin.services.ioteventsdata.model.DetectorStateSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDetectorStateSummaryDocument(deserializer: Deserializer): DetectorStateSummary {
    val builder = DetectorStateSummary.Builder()
    val STATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("stateName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                field(STATENAME_DESCRIPTOR)
            }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                // If stateName appears twice, the later value overwrites the earlier one.
                STATENAME_DESCRIPTOR.index -> builder.stateName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
