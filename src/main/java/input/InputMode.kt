/*
 * Wraps an Int as a typed input mode; only 1 (Touch) and 2 (Keyboard) are named, and any other
 * value prints as "Error".
 */
package input

@JvmInline
value class InputMode(private val rawValue: Int) {

    override fun toString(): String {
        return when (this) {
            Touch -> "Touch"
            Keyboard -> "Keyboard"
            else -> "Error"
        }
    }

    companion object {
        val Touch: InputMode = InputMode(1)
        val Keyboard: InputMode = InputMode(2)
    }

}
