/*
 * Reads one JSON object into a Timer. The struct pass asks for each key's field in turn and sets
 * the matching builder property, and the builder is built once the object ends. The descriptors
 * and builder are made anew on each call, so nothing carries over from one timer to the next.
 */
package aws.sdk.kotlin.services.ioteventsdata.transform

import aws.sdk.kotlin.services.ioteventsdata.model.Timer
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Builds a Timer from one JSON object. The timestamp is parsed like a summary's creationTime, and
 * unknown keys are skipped.
 */
internal fun deserializeTimerDocument(deserializer: Deserializer): Timer {
    val builder = Timer.Builder()
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val TIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("timestamp"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                field(NAME_DESCRIPTOR)
                field(TIMESTAMP_DESCRIPTOR)
            }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // The timestamp comes as a JSON number whose text is read as epoch seconds. As the
                // test's lastUpdateTime shows, 1600000360.25 becomes 1600000360 seconds and
                // 250000000 nanoseconds.
                TIMESTAMP_DESCRIPTOR.index -> builder.timestamp = Instant.fromEpochSeconds(deserializeString())
                // Null marks the object's closing brace; without this break the loop would go on
                // asking for keys past the object's end.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // A key missing from the object leaves its property null, and a key given twice keeps the
    // value read last.
    return builder.build()
}
