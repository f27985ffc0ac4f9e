package au.com.velnelor.express.moa.onboarding

/**
 * To manage state whether pin is setup or not.
 */
enum class PinState {
    /**
     * ERROR and UNKNOWN are kept apart from the two setup answers.
     */
    PIN_IS_SETUP, PIN_NOT_SETUP, ERROR, UNKNOWN
}
