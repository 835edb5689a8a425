// Stand-in for the runtime's JSON reader, with Jackson's streaming parser doing the reading.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.core.JsonToken.*

/** A field's JSON key. */
class JsonSerialName(val name: String) : FieldTrait

class JsonDeserializer(payload: ByteArray) : Deserializer {
    private val parser = JsonFactory().createParser(payload)
    private val structs = ArrayDeque<SdkObjectDescriptor>()

    // hasNextElement and nextHasValue read one token ahead; the next read takes it up.
    private var peeked = false

    private fun next(): JsonToken? = if (peeked) parser.currentToken().also { peeked = false } else parser.nextToken()

    private fun expect(token: JsonToken) = check(next() == token) { "expected $token at ${parser.currentLocation()}" }

    override fun deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.() -> Unit) {
        expect(START_OBJECT)
        structs.addLast(descriptor)
        block()
        structs.removeLast()
    }

    override fun findNextFieldIndex(): Int? {
        if (next() == END_OBJECT) return null
        val key = parser.currentName()
        return structs.last().fields.find { it.traits.any { trait -> trait is JsonSerialName && trait.name == key } }?.index ?: -1
    }

    override fun deserializeString(): String {
        val token = next()
        check(token == VALUE_STRING || token?.isNumeric == true) { "expected a string or number, not $token" }
        return parser.text
    }

    override fun skipValue() {
        next()
        parser.skipChildren()
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor, block: Deserializer.() -> Unit) {
        expect(START_ARRAY)
        block()
    }

    override fun hasNextElement() = (next() != END_ARRAY).also { peeked = it }

    override fun nextHasValue() = (next() != VALUE_NULL).also { peeked = true }

    override fun deserializeNull() = expect(VALUE_NULL)
}
