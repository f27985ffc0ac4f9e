/*
 * Exposes the current InputMode for reading, with no way to change it.
 */
package input

interface InputModeProvider {
    val inputMode: InputMode
}
