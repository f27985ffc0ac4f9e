package unit

/**
 * A text size packed in one Long: the unit type (a [TextUnit] type such as [TextUnit.Sp]) in the
 * bits above 32, the raw bits of the Float value in the low 32.
 */
@JvmInline
value class UnitPacking(val packedValue: Long) {
    companion object {
        fun pack(packedValue: Long): UnitPacking = UnitPacking(packedValue)

        /** The unit type part: 0 for unspecified, [TextUnit.Sp] or [TextUnit.Em]'s type. */
        fun typeOf(unit: UnitPacking): Long = unit.packedValue and 0xFFFFFFFF00000000UL.toLong()
    }
}
