/*
 * Opens a structure for writing and returns the CompositeEncoder for its elements.
 */
package app.serial

import kotlinx.serialization.descriptors.SerialDescriptor

interface StructureStarter {

    fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder

}
