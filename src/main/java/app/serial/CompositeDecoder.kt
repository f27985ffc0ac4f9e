/*
 * Reads the elements of one structure, each addressed by a descriptor and an element index, and
 * closes the structure with endStructure. Unless an implementation overrides them, the defaults
 * report no sequential decoding and a collection size of -1, the kotlinx.serialization value for
 * an unknown size.
 */
package app.serial

import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor

interface CompositeDecoder {
    fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean

    fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte

    fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short

    fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int

    fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long

    fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double

    fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float

    fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char

    fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String

    /**
     * previousValue defaults to null, so callers that have no earlier value can leave it out.
     */
    fun <T> decodeSerializableElement(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<T>, previousValue: T? = null): T

    fun endStructure(descriptor: SerialDescriptor)

    fun decodeSequentially(): Boolean = false

    fun decodeCollectionSize(descriptor: SerialDescriptor): Int = -1

    fun decodeElementIndex(descriptor: SerialDescriptor): Int

    val serializersModule: SerializersModule
}
