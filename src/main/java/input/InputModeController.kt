/*
 * Keeps the current input mode in Compose state, so composables reading inputMode recompose when
 * onInputModeChangeRequested stores a different value.
 */
package input

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class InputModeController(
    initialInputMode: InputMode,
    private val onRequestInputModeChange: (InputMode) -> Boolean
) : InputModeProvider {

    private val inputModeState: MutableState<InputMode> = mutableStateOf(initialInputMode)

    override val inputMode: InputMode
        get() = inputModeState.value

    fun onInputModeChangeRequested(inputValue: InputMode) {
        inputModeState.value = inputValue
    }

}
