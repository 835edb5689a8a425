/*
 * Reads a JSON object into a DisableActionConfiguration, where note is the only member kept. Every
 * other member is skipped with skipValue, and reading stops when findNextFieldIndex returns null
 * at the end of the object.
 */
package aws.sdk.kotlin.services.ioteventsdata.transform

import aws.sdk.kotlin.services.ioteventsdata.model.DisableActionConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDisableActionConfigurationDocument(deserializer: Deserializer): DisableActionConfiguration {
    val builder = DisableActionConfiguration.Builder()
    val NOTE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("note"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                field(NOTE_DESCRIPTOR)
            }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                NOTE_DESCRIPTOR.index -> builder.note = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // If note never appeared, build() runs with note never set on the builder.
    return builder.build()
}
