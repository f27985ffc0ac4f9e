package network;

import au.com.velnelor.express.common.auth.Auth;
import au.com.velnelor.express.moa.common.UserDataKey;

/**
 * The app lock of the signed-in account: whether a PIN is set (and so locks the app), whether
 * biometric unlock is on, and whether the account is locked out until it signs in again. Kept
 * in the account's user data.
 */
public final class AuthLockUtil {

    private AuthLockUtil() {
    }

    private static boolean get(UserDataKey key) {
        return Boolean.parseBoolean(Auth.getCurrentUserData(key));
    }

    private static void set(UserDataKey key, boolean value) {
        Auth.setCurrentUserData(key, Boolean.toString(value));
    }

    /** A PIN is set for this account. */
    public static boolean isPinSet() {
        return get(UserDataKey.IS_PIN_SET);
    }

    public static void setPinSet(boolean set) {
        set(UserDataKey.IS_PIN_SET, set);
    }

    /** The PIN lock is on: the app asks for the PIN after a time away. */
    public static boolean isPinEnabled() {
        return isPinSet();
    }

    /** Biometric unlock on or off: PinActivity's biometric steps (a PIN verified for it, the offer) call it. */
    public static void setPinEnabled(boolean enabled) {
        setBiometricEnabled(enabled);
    }

    public static void setPinConfigured(boolean configured) {
        setPinSet(configured);
    }

    public static boolean isLockEnabled() {
        return isPinEnabled();
    }

    /** Arms the lock once a PIN has been set or changed. */
    public static void markLockedOut(Boolean armed) {
        setPinSet(Boolean.TRUE.equals(armed));
    }

    /** The account is locked until its PIN or password is entered again. */
    public static boolean isLockedOut() {
        return get(UserDataKey.IS_LOCKED_OUT);
    }

    public static void setLockedOut(Boolean lockedOut) {
        set(UserDataKey.IS_LOCKED_OUT, Boolean.TRUE.equals(lockedOut));
    }

    public static void setLocked(boolean locked) {
        setLockedOut(locked);
    }

    /** Biometric unlock on or off: the number sign-in's biometric offer (enable, skip) calls it. */
    public static void setAuthLocked(boolean locked) {
        setBiometricEnabled(locked);
    }

    public static boolean isBiometricEnabled() {
        return get(UserDataKey.IS_BIOMETRIC_PIN_SET_UP);
    }

    public static void setBiometricEnabled(boolean enabled) {
        set(UserDataKey.IS_BIOMETRIC_PIN_SET_UP, enabled);
    }

    /** Biometric unlock is refused while the account is locked out. */
    public static boolean isBiometricLocked() {
        return isLockedOut();
    }

    public static void setFingerprintPinSetUp(boolean setUp) {
        setBiometricEnabled(setUp);
    }

    /** A new PIN: four digits. */
    public static boolean isValidPin(String pin) {
        return pin != null && pin.matches("\\d{4}");
    }
}
