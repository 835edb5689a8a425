// Stand-in for the runtime's serde types that the readers call, written from those callers.
package aws.smithy.kotlin.runtime.serde

enum class SerialKind { String, Timestamp, Struct, List }

/** What a format knows of a field, such as its key. */
interface FieldTrait

class SdkFieldDescriptor(val kind: SerialKind, vararg val traits: FieldTrait) {
    /** The field's place in its object descriptor. */
    var index = 0
}

class SdkObjectDescriptor(val fields: List<SdkFieldDescriptor>) {
    class Builder {
        val fields = mutableListOf<SdkFieldDescriptor>()

        fun field(descriptor: SdkFieldDescriptor) {
            descriptor.index = fields.size
            fields += descriptor
        }
    }

    companion object {
        /** Numbers the fields in the order given. */
        fun build(block: Builder.() -> Unit) = SdkObjectDescriptor(Builder().apply(block).fields)
    }
}

/**
 * One streaming cursor over a document. The struct and list blocks run on this same reader, so a
 * nested reader handed it goes on where the block stands.
 */
interface Deserializer {
    fun deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.() -> Unit)

    /** The index of the next key's field, a value no field has for an unknown key, null at the end. */
    fun findNextFieldIndex(): Int?
    fun deserializeString(): String
    fun skipValue()
    fun deserializeList(descriptor: SdkFieldDescriptor, block: Deserializer.() -> Unit)

    /** False at the end of the list, which it consumes. */
    fun hasNextElement(): Boolean

    /** False when the next element is null. */
    fun nextHasValue(): Boolean
    fun deserializeNull()
}
