/*
 * Writes the Boolean and String elements of an open structure, asks for each element whether it
 * should be written, and closes the structure.
 */
package app.serial

import kotlinx.serialization.descriptors.SerialDescriptor

interface CompositeEncoder {

    fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean)

    fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String)

    fun endStructure(descriptor: SerialDescriptor)

    fun shouldEncodeElement(descriptor: SerialDescriptor, index: Int): Boolean

}
