/*
 * Adapts the element-wise CompositeDecoder reads to the single-value Decoder reads, so a subclass
 * only has to write the single-value ones. Every primitive and serializable element method is
 * final and discards its descriptor and index. Each one forwards to the matching decodeX call, so
 * values come out purely in the order the subclass reads them. Structure handling, enums, nulls
 * and serializersModule are left for subclasses to supply.
 */
package app.serial

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor

abstract class AbstractDecoder : Decoder, CompositeDecoder {

    abstract override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T

    /**
     * By default previousValue is dropped and a fresh value is decoded; a subclass can override
     * this to make use of it.
     */
    open fun <T> decodeSerializableWithPrevious(deserializer: DeserializationStrategy<T>, previousValue: T?): T
        = decodeSerializableValue(deserializer)

    /**
     * This is the only route from an element read of a nested value to
     * decodeSerializableWithPrevious, and previousValue is passed through unchanged.
     */
    final override fun <T> decodeSerializableElement(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<T>, previousValue: T?): T
        = decodeSerializableWithPrevious(deserializer, previousValue)

    final override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean
        = decodeBoolean()

    final override fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte
        = decodeByte()

    final override fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short
        = decodeShort()

    final override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double
        = decodeDouble()

    final override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float
        = decodeFloat()

    abstract override fun decodeChar(): Char

    abstract override fun decodeBoolean(): Boolean
    abstract override fun decodeByte(): Byte
    abstract override fun decodeShort(): Short
    abstract override fun decodeInt(): Int
    final override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int
        = decodeInt()

    abstract override fun decodeLong(): Long
    final override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long
        = decodeLong()

    final override fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char
        = decodeChar()

    abstract override fun decodeFloat(): Float
    abstract override fun decodeDouble() : Double
    final override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String
        = decodeString()

    abstract override fun decodeString(): String

}
