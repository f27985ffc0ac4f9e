/*
 * Checks how text sizes are packed into one Long: the unit type sits above a 32-bit float value,
 * and packFloats keeps two floats apart, including negative ones whose sign bits must stay in
 * their own half.
 */
package unit

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TextUnitsTest {

    /**
     * Takes the low 32 bits of the packed Long as float bits, so 14.sp gives back 14f.
     */
    private fun valueOf(size: UnitPacking) = Float.fromBits(size.packedValue.toInt())

    @Test
    fun textSizesCarryTheirUnitAboveTheirValue() {
        val size = 14.sp
        assertEquals(TextUnit.Sp.type, UnitPacking.typeOf(size))
        assertEquals(14f, valueOf(size))
        assertFalse(size.isUnspecified)
        assertEquals(TextUnit.Em.type, UnitPacking.typeOf(toTextUnit(1.5f, TextUnit.Em.type)))
        assertTrue(toTextUnit(3f, TextUnit.Unspecified.type).isUnspecified)
        assertEquals("Sp", TextUnit(UnitPacking.typeOf(1.5.sp)).toString())
        assertEquals("Invalid", TextUnit(0x300000000L).toString())
    }

    @Test
    fun negativeValuesKeepTheirUnitAndPartner() {
        // the sign bits of a negative value must not spill into the unit or the other half
        val size = (-2).sp
        assertEquals(TextUnit.Sp.type, UnitPacking.typeOf(size))
        assertEquals(-2f, valueOf(size))

        val pair = packFloats(1.5f, -2.25f)
        assertEquals(1.5f, pair.high)
        assertEquals(-2.25f, pair.low)
    }
}
