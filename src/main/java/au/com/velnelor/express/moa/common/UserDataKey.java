/*
 * Lists the names under which per-user values, such as PIN, biometric and lockout state, are
 * stored, by implementing Auth.NamedKey.
 */
package au.com.velnelor.express.moa.common;

import au.com.velnelor.express.common.auth.Auth;

public enum UserDataKey implements Auth.NamedKey {
    APP_PINCODE,
    IS_FINGERPRINT_PIN_SET_UP,
    IS_BIOMETRIC_PIN_SET_UP,
    IS_LOCKED_OUT,
    IS_PIN_SET,
    LAST_SELECTED_SERVICE,
    ONBOARDING_TOKEN,
    PIN_BLOCK_STATUS,
    SELECTED_LINKED_SERVICE,
    SYNC_ADDED,
    SYNC_ADDED_ACCOUNT,
    VERSION_NAME;
}
