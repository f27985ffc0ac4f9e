/*
 * Tells apart the two kinds of settings, app and notification settings.
 */
package au.com.velnelor.express.moa.settings;

public enum SettingsType {
    APP,
    NOTIFICATION
}
