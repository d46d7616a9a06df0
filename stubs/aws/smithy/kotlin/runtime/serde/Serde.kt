// Stand-in for the runtime's serde, not the maker's code.
package aws.smithy.kotlin.runtime.serde

import java.util.concurrent.atomic.AtomicInteger

enum class SerialKind { Boolean, Integer, Long, Double, String, Timestamp, Blob, List, Map, Struct }

interface FieldTrait

private val nextIndex = AtomicInteger()

// index is unique per descriptor, so one may be registered in several objects.
class SdkFieldDescriptor(val kind: SerialKind, vararg val traits: FieldTrait) {
    // The index comes from one process-wide counter in this stub, so it does not match the field's
    // position within its object; in smithy-kotlin, the object builder sets each field's index to
    // its position when the field is added.
    val index: Int = nextIndex.getAndIncrement()
}

class SdkObjectDescriptor private constructor(val fields: List<SdkFieldDescriptor>) {
    class Builder {
        internal val fields = mutableListOf<SdkFieldDescriptor>()
        fun field(descriptor: SdkFieldDescriptor) { fields += descriptor }
    }

    companion object {
        fun build(block: Builder.() -> Unit): SdkObjectDescriptor = SdkObjectDescriptor(Builder().apply(block).fields)
    }
}

interface Serializer {
    fun beginStruct()
    fun endStruct()
    fun name(descriptor: SdkFieldDescriptor)
    fun serializeString(value: String)
    fun serializeInt(value: Int)
    fun serializeLong(value: Long)
    fun serializeBoolean(value: Boolean)
    fun listField(descriptor: SdkFieldDescriptor, block: Serializer.() -> Unit)
    fun mapField(descriptor: SdkFieldDescriptor, block: Serializer.() -> Unit)
    fun entry(key: String, value: String)
    fun toByteArray(): ByteArray
}

fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: Serializer.() -> Unit) {
    beginStruct()
    block()
    endStruct()
}

fun Serializer.field(descriptor: SdkFieldDescriptor, value: Any) {
    name(descriptor)
    when (value) {
        is Int -> serializeInt(value)
        is Long -> serializeLong(value)
        is Boolean -> serializeBoolean(value)
        else -> serializeString(value.toString())
    }
}
fun <T> Serializer.field(descriptor: SdkFieldDescriptor, value: T, serializeFn: (Serializer, T) -> Unit) {
    name(descriptor)
    serializeFn(this, value)
}

interface Deserializer {
    fun beginStruct(descriptor: SdkObjectDescriptor)
    // The next member with a value: its index, -1 if unknown, null at the end.
    fun findNextFieldIndex(): Int?
    fun skipValue()
    fun beginList()
    fun hasNextElement(): Boolean
    fun beginMap()
    fun hasNextEntry(): Boolean
    fun key(): String
    fun nextHasValue(): Boolean
    fun deserializeNull(): Nothing?
    fun deserializeString(): String
    fun deserializeInt(): Int
    fun deserializeLong(): Long
    fun deserializeDouble(): Double
    fun deserializeBoolean(): Boolean
}

fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.() -> T): T {
    beginStruct(descriptor)
    return block()
}

fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: Deserializer.() -> T): T {
    beginList()
    return block()
}

fun <T> Deserializer.deserializeMap(descriptor: SdkFieldDescriptor, block: Deserializer.() -> T): T {
    beginMap()
    return block()
}
