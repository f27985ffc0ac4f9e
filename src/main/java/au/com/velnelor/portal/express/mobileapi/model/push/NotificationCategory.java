package au.com.velnelor.portal.express.mobileapi.model.push;

/**
 * What a notification is about.
 */
public enum NotificationCategory {
    MARKETING, SERVICE
}
