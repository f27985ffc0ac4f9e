package au.com.velnelor.portal.express.mobileapi.model.push;

/**
 * How a notification reaches the customer. Stored preferences hold the lower-case names, which
 * callers upper-case for valueOf.
 */
public enum NotificationChannel {
    PUSH, SMS
}
