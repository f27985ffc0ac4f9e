/*
 * Serializable holder for one PIN screen's state, together with the Mode and Flow enums used to
 * build those screens. All fields are mutable and start as null, zero, false or an empty string.
 */
package au.com.velnelor.express.moa.settings

import java.io.Serializable

class PinData : Serializable {
    enum class Mode(val screenName: Int, val screenNameOnboarding: Int) {
        CHANGE_PIN(2131957801, 0),
        CONFIRM(2131957802, 2131957803),
        /**
         * SETUP and START_AGAIN carry the same pair of values, and CHANGE_PIN's second value is 0.
         */
        SETUP(2131957806, 2131957807), START_AGAIN(2131957806, 2131957807),
        VERIFY(2131957808, 2131957809)
    }

    enum class Flow {
        ONBOARDING,
        IN_APP
    }

    var mode: Mode? = null
    var flow: Flow? = null
    var currentPin: String? = null
    var pin: String? = null
    var header = 0
    var body = 0
    var pageTitle = 0
    var isAutoAccount = false
    var isForgotPin = false
    var pinCriteria = 0
    var pinSetupAttempt = 0
    var screenName = 0
    var username: String = ""
    var password: String = ""
}
