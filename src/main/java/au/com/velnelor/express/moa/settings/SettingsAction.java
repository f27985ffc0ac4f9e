/*
 * Lists the actions a settings item can trigger, with NONE meaning no action.
 */
package au.com.velnelor.express.moa.settings;

public enum SettingsAction {
    NONE,
    CHANGE_PIN,
    CONTENT_SERVICES,
    ENABLE_BIOMETRIC,
    ENABLE_PIN,
    LOGIN,
    MARKETING_MESSAGES,
    RESET_PIN,
    SETUP_PIN
}
