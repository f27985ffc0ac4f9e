package abbi.io.abbisdk;

import android.app.Application;

import java.util.Map;

/**
 * The SDK's facade for the app (analytics and surveys): it hands each call on to SdkApi.
 */
public class ABBI {

    public static void start(String appKey, String appSecret, Application application) {
        SdkApi.start(appKey, appSecret, application);
    }

    public static void setUserId(String userId) {
        SdkApi.setUserId(userId);
    }

    public static void setUserAttribute(String key, Object value) {
        SdkApi.setUserAttribute(key, value);
    }

    public static void setUserAttributes(Map<String, Object> attributes) {
        SdkApi.setUserAttributes(attributes);
    }

    public static void trigger(String trigger) {
        SdkApi.trigger(trigger);
    }
}
