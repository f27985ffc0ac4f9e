package abbi.io.abbisdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import abbi.io.abbisdk.info.CampaignInfo2;

import java.util.List;
import java.util.Map;

/**
 * Public static entry point of the SDK. Every call is handed to SdkCore.
 */
public class SdkApi {
    /**
     * Only the first context takes effect. Later calls are ignored while an application is set.
     * Synchronized with getApp on the class lock, so concurrent callers see one value.
     */
    public static synchronized void setApp(Context context) {
        if(SdkCore.getApplication() == null) {
            SdkCore.setApp(context);
        }
    }

    public synchronized static Application getApp() {
        return SdkCore.getApplication();
    }

    /**
     * Starts the SDK.
     * @param appId The application ID.
     * @param appToken The application token.
     * @param application The application on which the SDK is running
     */
    public static void start(String appId, String appToken, Application application) {
        // Starts the SDK with an Application.
        SdkCore.start(appId, appToken, application);
    }

    /**
     * Starts the SDK with the given API endpoint.
     * @param appId The application ID.
     * @param appToken The application token.
     * @param endPoint The API endpoint of the server.
     * @param application The application on which the SDK is running
     */
    public static void start(String appId, String appToken, String endPoint, Application application) {
        SdkCore.start(appId, appToken, endPoint, application);
    }

    /**
     * Same as the Application overload, but starts from an Activity.
     */
    public static void start(String appId, String appToken, Activity activity) {
        SdkCore.start(appId, appToken, activity);
    }

    /**
     * Sets the given flags and starts the SDK.
     * @param appId The application ID.
     * @param appToken The application token.
     * @param flags Flags to start with.
     * @param application The application on which the SDK is running
     */
    public static void start(String appId, String appToken, ABBIFlags flags, Application application) {
        // The flags are applied before start so that startup already sees them. A null flags
        // argument throws before anything starts.
        SdkCore.setFlag(flags.getValue());
        SdkCore.start(appId, appToken, application);
    }

    /**
     * Starts with every setting bundled in one config object.
     */
    public static void start(SdkConfig sdkConfig) {
        SdkCore.start(sdkConfig);
    }

    /**
     * Restarts the SDK.
     */
    public static void restart() {
        // Always passes true to SdkCore.restart.
        SdkCore.restart(true);
    }

    /**
     * Stops the SDK operation.
     */
    public static void stop() {
        SdkCore.stop();
    }

    /**
     * Sets the SDK flags.
     * @param flags The flags value
     */
    public static void setFlag(int flags) {
        SdkCore.setFlag(flags);
    }

    /**
     * Sets user attributes.
     * @param attributes A map of attributes.
     */
    public static void setUserAttributes(Map<String, Object> attributes) {
        SdkCore.setUserAttributes(attributes);
    }

    /**
     * Sets private user attributes.
     * @param attributes A map of attributes.
     */
    public static void setPrivateUserAttributes(Map<String, Object> attributes){
        SdkCore.setPrivateUserAttributes(attributes);
    }

    /**
     * Sets a single user attribute.
     * @param key The attribute key.
     * @param value The attribute value.
     */
    public static void setUserAttribute(String key, Object value) {
        SdkCore.setUserAttribute(key,value);
    }

    /**
     * Sets a single private user attribute.
     * @param key The attribute key.
     * @param value The attribute value.
     */
    public static void setPrivateUserAttribute(String key, Object value) {
        SdkCore.setPrivateUserAttribute(key,value);
    }

    /**
     * Sets the user Id.
     * @param userId The user Id.
     */
    public static void setUserId(String userId) {
        SdkCore.setUserId(userId);
    }

    /**
     * Clears the private user attributes.
     */
    public static void clearPrivateUserAttributes() {
        SdkCore.clearPrivateUserAttributes();
    }

    /**
     * Sends goal
     * @param goal The name of the goal
     * @param goalDetails Additional details of the goal
     */
    public static void sendGoal(String goal, Map goalDetails) {
        // Goals sent here are always tagged with the source "API".
        SdkCore.sendGoal(goal,goalDetails,"API");
    }

    /**
     * Sets the events filter.
     * @param eventsFilter The names of the events
     */
    public static void setEventsFilter(List<String> eventsFilter) {
        SdkCore.setEventsFilter(eventsFilter);
    }

    /**
     * Sets the listener that is notified when a campaign is dismissed
     * @param listener callback
     */
    public static void setCampaignInfoListener(CampaignInfoListener listener) {
        // Only the listener is stored. It is called when a campaign is dismissed.
        SdkCore.setCampaignInfoListener(listener);
    }

    /**
     * Sets the language for the messages
     */
    public static void setLanguage(String languageCode) {
        SdkCore.setLanguage(languageCode);
    }

    /**
     * Triggers the SDK
     */
    public static void trigger(String triggerId) {
        SdkCore.trigger(triggerId);
    }

    /**
     * Triggers the SDK with a deep link
     */
    public static void trigger(String triggerId, String deepLink) {
        SdkCore.trigger(triggerId,deepLink);
    }

    /**
     * Dismisses the current campaign
     */
    public static void dismissCampaign(){
        SdkCore.dismissCampaign();
    }

    /**
     * Sets the current screen id
     */
    public static void setScreenID(String screenID) {
        SdkCore.setScreenId(screenID);
    }

    /**
     * Listener for campaign dismissal.
     */
    public interface CampaignInfoListener {
        /**
         * Called when a campaign is dismissed.
         * @param triggeredCampaignInfo The info of the dismissed campaign.
         */
        void onCampaignDismissed(CampaignInfo2 triggeredCampaignInfo);
    }
}
