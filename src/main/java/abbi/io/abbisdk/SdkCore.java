/*
 * Forwards each static call unchanged to a matching AbbiSdk2 method, keeping no state and adding
 * no checks, so validation, threading and call order are left to AbbiSdk2. The start overloads
 * differ only in which AbbiSdk2 initializer they reach: by application, by self-hosted endpoint,
 * by activity or by a config object.
 */
package abbi.io.abbisdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * Hands the public calls of SdkApi on to AbbiSdk2, which runs the SDK.
 */
class SdkCore {

    /**
     * The application, looked up from the framework when none was given.
     */
    static Application getApp() {
        return AbbiSdk2.getApplication();
    }

    /**
     * The application given to the SDK, or null.
     */
    static Application getApplication() {
        return AbbiSdk2.getCachedApplication();
    }

    static void setApp(Context context) {
        AbbiSdk2.setContext(context);
    }

    static void start(String appId, String appToken, Application application) {
        AbbiSdk2.initializeWithApplication(appId, appToken, application);
    }

    /**
     * Only this overload, with its endPoint argument, reaches the self-hosted initializer.
     */
    static void start(String appId, String appToken, String endPoint, Application application) {
        AbbiSdk2.initializeWithSelfHostedUrl(appId, appToken, endPoint, application);
    }

    /**
     * Starts from an Activity instead of an Application; the activity is passed on as given.
     */
    static void start(String appId, String appToken, Activity activity) {
        AbbiSdk2.initializeWithActivity(appId, appToken, activity);
    }

    /**
     * Takes every setting in one SdkConfig instead of separate arguments.
     */
    static void start(SdkConfig config) {
        AbbiSdk2.initialize(config);
    }

    /**
     * The onlyElapsed flag is passed through untouched, and its meaning lives in AbbiSdk2.restart.
     */
    static void restart(boolean onlyElapsed) {
        AbbiSdk2.restart(onlyElapsed);
    }

    static void stop() {
        AbbiSdk2.stop();
    }

    static void setFlag(int flag) {
        AbbiSdk2.applyFlag(flag);
    }

    static void setUserAttributes(Map<String, Object> attributes) {
        AbbiSdk2.setUserAttributes(attributes);
    }

    /**
     * Public and private attributes go to separate AbbiSdk2 methods, and
     * clearPrivateUserAttributes below calls only the private clear.
     */
    static void setPrivateUserAttributes(Map<String, Object> attributes) {
        AbbiSdk2.setPrivateUserAttributes(attributes);
    }

    static void setUserAttribute(String key, Object value) {
        AbbiSdk2.setUserAttribute(key, value);
    }

    static void setPrivateUserAttribute(String key, Object value) {
        AbbiSdk2.setPrivateUserAttribute(key, value);
    }

    static void setUserId(String userId) {
        AbbiSdk2.setUserId(userId);
    }

    static void clearPrivateUserAttributes() {
        AbbiSdk2.clearPrivateAttributes();
    }

    /**
     * goalDetails is a raw Map and passes through unchecked, so its key and value types are not
     * fixed here.
     */
    static void sendGoal(String goal, Map goalDetails, String category) {
        AbbiSdk2.sendGoal(goal, goalDetails, category);
    }

    static void setEventsFilter(List<String> eventsFilter) {
        AbbiSdk2.setEventFilters(eventsFilter);
    }

    static void setCampaignInfoListener(SdkApi.CampaignInfoListener listener) {
        AbbiSdk2.setCampaignInfoListener(listener);
    }

    static void setLanguage(String languageCode) {
        AbbiSdk2.setLanguage(languageCode);
    }

    static void trigger(String triggerId) {
        AbbiSdk2.triggerCampaign(triggerId);
    }

    /**
     * The deep-link overload calls a different AbbiSdk2 method, not triggerCampaign with an extra
     * argument.
     */
    static void trigger(String triggerId, String deepLink) {
        AbbiSdk2.triggerCampaignWithDeepLink(triggerId, deepLink);
    }

    static void dismissCampaign() {
        AbbiSdk2.dismissCampaign();
    }

    static void setScreenId(String screenId) {
        AbbiSdk2.setScreenId(screenId);
    }
}
