/*
 * Chooses one of three callbacks for onboarding: error when the device has no network, new-user
 * when no customer is cached, and the service-level path otherwise.
 */
package au.com.velnelor.express.moa.onboarding

import app.logging.DeviceUtils
import au.com.velnelor.express.common.auth.CustomerCache
import au.com.velnelor.express.moa.settings.PinApi

class OnboardingNavigator : PinApi() {

    fun navigateByState(newUser: () -> Unit,
                        serviceLevel: () -> Unit,
                        error: () -> Unit) {
        // The network is checked first, so an offline device gets error even when a customer is
        // cached.
        when {
            !DeviceUtils.isNetworkConnected() -> error()
            !CustomerCache.hasCustomer() -> newUser()
            else -> serviceLevel()
        }
    }
}
