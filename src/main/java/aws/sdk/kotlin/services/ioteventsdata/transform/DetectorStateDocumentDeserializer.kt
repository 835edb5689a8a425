/*
 * Reads one JSON object into a DetectorState by matching member names against three field
 * descriptors (stateName, timers and variables) and filling a builder as each field arrives. The
 * descriptors are built fresh on each call and registered in OBJ_DESCRIPTOR, and the when branches
 * compare findNextFieldIndex results against their indexes. List elements go to
 * deserializeTimerDocument and deserializeVariableDocument on the same deserializer, so each of
 * those calls must leave the reader just past its element. Members the descriptors don't cover are
 * skipped, and absent fields stay unset on the builder.
 */
package aws.sdk.kotlin.services.ioteventsdata.transform

import aws.sdk.kotlin.services.ioteventsdata.model.DetectorState
import aws.sdk.kotlin.services.ioteventsdata.model.Timer
import aws.sdk.kotlin.services.ioteventsdata.model.Variable
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDetectorStateDocument(deserializer: Deserializer): DetectorState {
    val builder = DetectorState.Builder()
    val STATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("stateName"))
    val TIMERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("timers"))
    val VARIABLES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("variables"))
    // findNextFieldIndex reports matches only against the fields registered here, by the index
    // each descriptor carries.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                field(STATENAME_DESCRIPTOR)
                field(TIMERS_DESCRIPTOR)
                field(VARIABLES_DESCRIPTOR)
            }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Runs until findNextFieldIndex returns null at the end of the object. A field seen twice
        // is assigned again, so the last occurrence wins; for the lists, a fresh list replaces the
        // earlier one.
        loop@while(true) {
            when(findNextFieldIndex()) {
                STATENAME_DESCRIPTOR.index -> builder.stateName = deserializeString()
                TIMERS_DESCRIPTOR.index -> {
                    val timers = mutableListOf<Timer>()
                    deserializeList(TIMERS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            val timer = if (nextHasValue()) {
                                deserializeTimerDocument(deserializer)
                            } else {
                                // The null must still be consumed so the reader moves past it. The
                                // continue then drops it, so timers never holds nulls.
                                deserializeNull()
                                continue
                            }
                            timers.add(timer)
                        }
                    }
                    // Set even when the JSON list is empty or holds only nulls, so builder.timers
                    // becomes an empty list rather than staying unset.
                    builder.timers = timers
                }
                VARIABLES_DESCRIPTOR.index -> {
                    val variables = mutableListOf<Variable>()
                    deserializeList(VARIABLES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            val variable = if (nextHasValue()) {
                                deserializeVariableDocument(deserializer)
                            } else {
                                // Same as for timers: the null is consumed, then left out of variables.
                                deserializeNull()
                                continue
                            }
                            variables.add(variable)
                        }
                    }
                    builder.variables = variables
                }
                // Members with no matching descriptor are skipped whole, so the next
                // findNextFieldIndex starts at the following member.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
