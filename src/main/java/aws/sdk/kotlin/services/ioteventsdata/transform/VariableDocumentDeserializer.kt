/*
 * Reads one JSON object into a Variable. One struct pass walks its keys and fills a builder as
 * each known key appears, then builds once the object closes. The descriptors and builder are
 * created on each call, so calls share no state.
 */
package aws.sdk.kotlin.services.ioteventsdata.transform

import aws.sdk.kotlin.services.ioteventsdata.model.Variable
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Builds a Variable from one JSON object. Both name and value are read as strings, and unknown
 * keys are skipped.
 */
internal fun deserializeVariableDocument(deserializer: Deserializer): Variable {
    val builder = Variable.Builder()
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("value"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                field(NAME_DESCRIPTOR)
                field(VALUE_DESCRIPTOR)
            }
    // The order of the fields in OBJ_DESCRIPTOR sets the indexes matched below, name first and
    // value second. The JSON may list the keys in any order.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                VALUE_DESCRIPTOR.index -> builder.value = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Either property is null when its key is absent, and neither is checked for presence.
    return builder.build()
}
