/*
 * Wraps a Long unit tag, naming three fixed tags in toString and reporting any other value as
 * Invalid.
 */
package unit

@JvmInline
value class TextUnit(val type: Long) {
    companion object {
        val Unspecified = TextUnit(0L)
        val Sp = TextUnit(0x100000000L)
        val Em = TextUnit(0x200000000L)
    }

    override fun toString(): String = when (type) {
        Unspecified.type -> "Unspecified"
        Sp.type -> "Sp"
        Em.type -> "Em"
        else -> "Invalid"
    }
}
