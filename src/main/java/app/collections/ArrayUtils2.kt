@file:JvmName("ArrayUtils2")

package app.collections

import kotlin.jvm.JvmField

/**
 * An empty array instance.
 */
@JvmField
val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

/**
 * An empty array instance.
 */
@JvmField
val EMPTY_INTS = IntArray(0)

/**
 * Returns the index of value among the first size elements, which must be sorted ascending. When
 * absent it returns the insertion point inverted, always negative: for [1, 3, 5] and 4 it returns
 * -3.
 */
fun IntArray.binarySearch(size: Int, value: Int) : Int {
    var lo = 0
    var hi = size - 1
    while (lo <= hi) {
        // ushr keeps the midpoint correct even when lo + hi overflows Int.
        val mid = (lo + hi) ushr 1
        val midVal = this[mid]
        if (midVal < value) {
            lo = mid + 1
        } else if (midVal > value) {
            hi = mid - 1
        } else
            return mid  // value found
    }
    return lo.inv()  // value not present
}
