/*
 * Holds two raw float bit patterns in one Long, read back as high and low floats.
 */
package unit

@JvmInline
value class FloatPair(private val packedValue: Long) {
    companion object {
        private val Zero = packFloats(0f, 0f)
    }

    val high: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    val low: Float
        get() = Float.fromBits((packedValue and 0xffffffffL).toInt())
}
