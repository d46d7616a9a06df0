// Stand-in for the runtime's JSON serde, not the maker's code: Jackson does the token work.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.*
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import java.io.ByteArrayOutputStream

data class JsonSerialName(val name: String) : FieldTrait

private val factory = JsonFactory()

private val SdkFieldDescriptor.serialName get() = traits.filterIsInstance<JsonSerialName>().first().name

class JsonSerializer : Serializer {
    private val out = ByteArrayOutputStream()
    private val gen = factory.createGenerator(out)

    override fun beginStruct() = gen.writeStartObject()
    override fun endStruct() = gen.writeEndObject()
    override fun name(descriptor: SdkFieldDescriptor) = gen.writeFieldName(descriptor.serialName)
    override fun serializeString(value: String) = gen.writeString(value)
    override fun serializeInt(value: Int) = gen.writeNumber(value)
    override fun serializeLong(value: Long) = gen.writeNumber(value)
    override fun serializeBoolean(value: Boolean) = gen.writeBoolean(value)
    override fun listField(descriptor: SdkFieldDescriptor, block: Serializer.() -> Unit) {
        name(descriptor)
        gen.writeStartArray()
        block()
        gen.writeEndArray()
    }
    override fun mapField(descriptor: SdkFieldDescriptor, block: Serializer.() -> Unit) {
        name(descriptor)
        gen.writeStartObject()
        block()
        gen.writeEndObject()
    }
    override fun entry(key: String, value: String) = gen.writeStringField(key, value)
    override fun toByteArray(): ByteArray {
        gen.close()
        return out.toByteArray()
    }
}

class JsonDeserializer(payload: ByteArray) : Deserializer {
    private val parser = factory.createParser(payload)
    private var peeked: JsonToken? = null
    private val structs = ArrayDeque<SdkObjectDescriptor>()

    private fun peek(): JsonToken? = peeked ?: parser.nextToken().also { peeked = it }
    private fun take(): JsonToken? = peek().also { peeked = null }

    override fun beginStruct(descriptor: SdkObjectDescriptor) {
        // Consumes whatever token comes next without checking that it opens an object, unlike the
        // smithy-kotlin JSON deserializer, which throws when the next token is not an object
        // start.
        take()
        structs.addLast(descriptor)
    }
    override fun findNextFieldIndex(): Int? {
        while (take() == JsonToken.FIELD_NAME) {
            val name = parser.currentName()
            if (peek() == JsonToken.VALUE_NULL) { take(); continue }
            return structs.last().fields.firstOrNull { it.serialName == name }?.index ?: -1
        }
        structs.removeLast()
        return null
    }
    override fun skipValue() { take(); parser.skipChildren() }
    /**
     * Like beginStruct, this consumes any token without checking that it opens an array; beginMap
     * does the same for an object.
     */
    override fun beginList() { take() }
    override fun hasNextElement(): Boolean = if (peek() == JsonToken.END_ARRAY) { take(); false } else true
    override fun beginMap() { take() }
    override fun hasNextEntry(): Boolean = if (peek() == JsonToken.END_OBJECT) { take(); false } else true
    override fun key(): String { take(); return parser.currentName() }
    override fun nextHasValue(): Boolean = peek() != JsonToken.VALUE_NULL
    override fun deserializeNull(): Nothing? { take(); return null }
    override fun deserializeString(): String { take(); return parser.text }
    override fun deserializeInt(): Int { take(); return parser.intValue }
    override fun deserializeLong(): Long { take(); return parser.longValue }
    override fun deserializeDouble(): Double { take(); return parser.doubleValue }
    override fun deserializeBoolean(): Boolean { take(); return parser.booleanValue }
}
