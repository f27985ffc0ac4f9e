package unit

/**
 * packUnit takes the type first, then the value.
 */
fun toTextUnit(value: Float, type: Long): UnitPacking {
    return packUnit(type, value)
}

val Double.sp: UnitPacking
    get() = packUnit(0x100000000L, this.toFloat())

val Int.sp: UnitPacking
    get() = packUnit(0x100000000L, this.toFloat())

/**
 * True whenever the type part is zero, whatever value is stored.
 */
val UnitPacking.isUnspecified: Boolean
    get() = UnitPacking.typeOf(this) == 0L

@PublishedApi
internal fun packUnit(unitType: Long, v: Float): UnitPacking {
    // The unit type lives above the low 32 bits, which hold the raw float bits
    return UnitPacking.pack(unitType or (v.toRawBits().toLong() and 0xFFFFFFFFL))
}
