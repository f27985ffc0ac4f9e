/*
 * Negates numbers as Float, and maps type 0 to the primary TypeValues value and any other type to
 * secondary.
 */
package util

import values.TypeValues

fun Int.negativeFloat(): Float {
    return -1 * this.toFloat()
}

fun Float.negativeFloat(): Float {
    return -1 * this
}

fun getTypeValue(type: Int) : Int {
    if(type == 0) {
        return TypeValues.primary()
    } else {
        return TypeValues.secondary()
    }
}
