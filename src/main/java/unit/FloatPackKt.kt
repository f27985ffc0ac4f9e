/*
 * Packs x into the high and y into the low 32 bits.
 */
package unit

fun packFloats(x: Float, y: Float): FloatPair {
    return FloatPair(y.toRawBits().toLong() and 0xFFFFFFFFL or (x.toRawBits()
        .toLong() shl 32))
}
