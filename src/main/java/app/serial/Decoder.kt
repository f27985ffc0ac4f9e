/*
 * Reads single values from the input. beginStructure hands back a CompositeDecoder for reading a
 * structure's elements one at a time. decodeNotNullMark and decodeNull serve nullable values, and
 * decodeEnum returns an Int for an enum.
 */
package app.serial

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor

interface Decoder {

    fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder

    fun decodeInt(): Int

    fun decodeLong(): Long

    fun decodeByte(): Byte

    fun decodeShort(): Short

    fun decodeBoolean(): Boolean

    fun decodeDouble(): Double

    fun decodeFloat(): Float

    fun decodeChar(): Char

    fun decodeString(): String

    fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T

    fun decodeEnum(enumDescriptor: SerialDescriptor): Int

    fun decodeNotNullMark(): Boolean

    fun decodeNull(): Nothing?

}
