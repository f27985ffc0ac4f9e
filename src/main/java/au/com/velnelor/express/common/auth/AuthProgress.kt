/*
 * Lists the stages of sign-in progress, each paired with the string shown for it.
 */
package au.com.velnelor.express.common.auth

import app.session.StringIds

enum class AuthProgress(val displayRes: Int) {
    REQUESTING_PIN(StringIds.auth_requesting_pin),
    AUTHENTICATING(StringIds.auth_authenticating),
    ALMOST_THERE(StringIds.auth_almost_there)
}
