/*
 * Builds analytics events for the SDK and posts them as JSON to the stats server, adding device
 * data, the current and previous screen, and short rolling histories of visited views and tapped
 * elements to each event. Screen changes come from activities, list or tab indexes, explicit
 * overrides and the JS bridge. Each handler saves the old path in pendingView, updates the
 * ScreenPathTracker, and then calls sendViewTransitionData, which closes timing for the old view,
 * appends the new one and reports the transition. Events that fail to post are stored in an
 * OfflineEventStore and sent in batches, oldest first, when the event bus reports fetched data.
 * The single shared instance also wraps the promotion, app-status, language, user and error-log
 * requests.
 */
package abbi.io.abbisdk;

import abbi.io.abbisdk.jsbridge.WMJsBridgeInterface;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One lazily created instance holds all path, count and timing state, so every caller sees the
 * same screen history.
 */
public class AnalyticsTracker implements LocalEventBus.EventListener, WMJsBridgeInterface.ScreenListener {

    /**
     * Each constant carries the string sent as the "type" field of the posted event.
     */
    public enum EventType {
        SESSION_STARTED("session_started"),
        SESSION_STOPPED("session_stopped"),
        APP_ENTERED_FG("app_entered_fg"),
        APP_ENTERED_BG("app_entered_bg"),
        PROMO_IMP("promo_imp"),
        PROMO_CLK("promo_clk"),
        STEP_IMP("step_imp"),
        STEP_CLK("step_clk"),
        INTERACTION("interaction"),
        GOAL("goal"),
        VIEW_TRANSITION("view_transition"),
        MONITORING_VIEW("monitoring_view"),
        MONITORING_ELEMENT("monitoring_element"),
        OB_ITM_COMPLETED("ob_itm_completed");

        private final String eventName;


        EventType(String eventName) {
            this.eventName = eventName;
        }

        public String getEventName() {
            return eventName;
        }
    }
    public enum ElementType {
        BUTTON("b"),
        IMAGE("i"),
        TEXT("t"),
        WEBVIEW("W"),
        VIEW("v");

        private final String tag;

        ElementType(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return "@" + tag + "@";
        }

        public static ElementType fromView(View view) {
            // Button is a subclass of TextView in Android, so it is tested inside the TextView
            // branch; otherwise every button would be tagged as TEXT.
            if (view instanceof TextView) {
                if (view instanceof Button) {
                    return BUTTON;
                }
                return TEXT;
            }

            if (view instanceof ImageView) {
                return IMAGE;
            }

            if (view instanceof WebView) {
                return WEBVIEW;
            }

            return VIEW;
        }
    }

    /************************************/
    /********* Singleton Getter *********/
    /************************************/

    private static AnalyticsTracker instance;

    /**
     * Created on first use; reset() drops the instance so the next call builds a fresh one with
     * empty paths.
     */
    public static AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }
    public ApiClient api;

    /**
     * Until setEnabled(true) is called, sendEvent drops every event without storing it.
     */
    private boolean enabled = false;

    /**
     * Private so that instances come only through getInstance().
     */
    private AnalyticsTracker() {
        init();
    }



    /**
     * Holds event payloads that failed to post, until flushEventQueue sends them in batches.
     */
    private OfflineEventStore eventQueue;



    /**
     * Last 20 visited views as checksum labels; each entry's seconds are filled in when the view
     * is left.
     */
    private ArrayList<PathElement> viewPath;


    /**
     * Visit count per screen path; isViewAlreadyVisited reads it to tell a first visit from a
     * later one.
     */
    private HashMap<String, Integer> viewCounts;

    private ScreenPathTracker currentView;
    /**
     * previousView is the path before the last real transition; pendingView is the path saved just
     * before the tracker is updated.
     */
    private String previousView;
    private String pendingView;
    /**
     * Count of entries appended to viewPath, sent as "views_cnt"; it is set back to zero when a
     * session starts.
     */
    private int viewsCount;

    /**
     * Resets the paths, counts and retry state and registers on the bus; it runs from the
     * constructor and from restart(). The offline store is only built when absent, so a restart
     * keeps queued events.
     */
    private void init() {
        api = new ApiClient();
        viewPath = new ArrayList<>();
        actionPath = new ArrayList<>();
        viewCounts = new HashMap<>();
        currentView = new ScreenPathTracker();
        // Counts the starting screen once, so it already counts as visited before any transition.
        incrementViewCount(currentView.getCurrentPath());
        previousView = "";
        viewsCount = 0;
        retryCount = 0;
        // Listen for fetched data and for the JS bridge being loaded
        LocalEventBus.getInstance().register(this, "walkme.sdk.DATA_FETCHED", "walkme.sdk.BUS_KEY_JS_BRIDGE_LOADED");

        if (eventQueue == null) {
            initEventQueue();
        }
    }

    /**
     * Store dimensions come from three AppInspector settings, passed in the order maxSlots,
     * numBlocks, blockSize.
     */
    private void initEventQueue() {
        int maxSlots = AppInspector.getInstance().getSessionLimit();
        int numBlocks = AppInspector.getInstance().getMaxDelay();
        int blockSize = AppInspector.getInstance().getPowerLimit();
        eventQueue = new OfflineEventStore(maxSlots, numBlocks, blockSize);
    }

    /**
     * Reads one batch, the oldest stored events; each successful send calls this again, so batches
     * are drained until readOldestEvents returns null.
     */
    private void flushEventQueue() {
        if (eventQueue != null) {
            JSONArray events = eventQueue.readOldestEvents();
            if (events != null) {
                sendQueuedEvents(events);
            }
        }
    }


    /**
     * Posts one stored batch. On success the oldest file is deleted and the next batch is read. On
     * an error with a response body, the same batch is posted again up to 5 times. A null body, or
     * a sixth failure, stops the chain and leaves the file for the next flush.
     */
    private void sendQueuedEvents(final JSONArray events) {
        String url = api.getStatsUrl() + "events";


        api.postRequest(events, url, new ResponseCallback() {
            @Override
            public void onSuccess(JSONObject data, Map<String, List<String>> headers) {

                // The file is deleted only after the server accepts the batch, so a failed post
                // cannot lose it.
                eventQueue.deleteOldestFile();
                // retryCount is shared across batches and is cleared only here, so failures on
                // earlier batches reduce the retries left for later ones.
                retryCount = 0;

                // check if there is additional events
                flushEventQueue();
            }

            @Override
            public void onError(JSONObject data, Error error) {
                // A failure with no response body is not retried.
                if (data != null) {
                    // Try again
                    final int maxRetries = 5;
                    if (retryCount < maxRetries) {
                        retryCount++;
                        sendQueuedEvents(events);
                    }
                }
            }
        });
    }


//
//    Encoded path: ${label1}:${time1}|${label2}:${time2}|...|${labelN}:${timeN}



    private void sendEvent(final EventType eventType, JSONObject properties) {
        // The event is dropped when tracking is off, or when app data is loaded and its pending
        // keys include this event's name.
        if (!enabled || (AppInspector.getInstance().getAppData() != null &&
                AppInspector.getInstance().getPendingKeys().contains(eventType.getEventName()))) {
            return;
        }



        // Starts from the device JSON; the fields added below go into the same object.
        final JSONObject data = DeviceInfo2.getInstance().toJson();
        try {

            String mode = "player";
            // Checks run in priority order: recording wins over action state, which wins over any
            // other active state; with none of them the mode stays "player".
            if (FlowManager.getInstance().isRecordingState()) {
                mode = "pm_preview";
            } else if (FlowManager.getInstance().isActionState()) {
                mode = "pm_simulate";
            } else if (FlowManager.getInstance().hasActiveState()) {
                mode = "pm";
            }

            data.put("mode", mode);
            data.put("type", eventType.getEventName());
            data.put("to_view", currentView.getCurrentPath());
            data.put("from_view", previousView);
            data.put("views_cnt", viewsCount);

            // Both paths use the "label:seconds|label:seconds" format from encodePath.
            data.put("path", encodePath(viewPath));
           data.put("action_path", encodePath(actionPath));

            data.put("session_id", DeviceInfo2.getInstance().getSessionId());
            // Single quotes are removed from the quoted PDR value before it is sent.
            data.put("pdr", DeviceInfo2.getInstance().getQuotedUserPdr().replace("'", ""));
            data.put("ssid", DeviceInfo2.getInstance().getSsid());
            data.put("timezone", DeviceInfo2.getInstance().getTimezone());
            data.put("network", DeviceInfo2.getInstance().getNetwork());
            // Only the last 20 reached goals are sent, joined with "|".
            data.put("goals", SdkUtils.joinLastItems(DeviceInfo2.getInstance().getConfig().getUserGoals(), 20,"|"));

            data.put("view_duration", getViewDuration());
            data.put("offline", "0");

            AppDefinition appData = AppInspector.getInstance().getAppData();
            if (appData != null)
                data.put("multi_lang", appData.getMultilangName());
            // Caller properties are copied last, so a key such as "type" or "mode" given by the
            // caller replaces the value set above.
            if (properties != null) {
                Iterator<String> iter = properties.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    data.put(key, properties.opt(key));
                }
            }
        } catch (Exception e) {
            // When building fails, the partly filled object is still posted below.
            Logger.error(e.toString());
        }

        String url =  api.getStatsUrl() + "events";

        // Posted once; on failure the payload is stored offline instead of being retried here.
        api.postRequest((Object) data, url, new ResponseCallback() {

            @Override
            public void onSuccess(JSONObject response, Map<String, List<String>> headers) {

                Logger.info("\"%s\" event was sent to server", eventType.getEventName());

                // After a background event, whether it was posted or stored, the store's flush()
                // is called.
                if (eventType == EventType.APP_ENTERED_BG) {
                    eventQueue.flush();
                }
            }

            @Override
            public void onError(JSONObject response, Error error) {
                Logger.error("Couldn't send \"%s\" event to server", eventType.getEventName());
                // Stored for a later batch post through flushEventQueue.
                eventQueue.addEvent(data);

                if (eventType == EventType.APP_ENTERED_BG) {
                    eventQueue.flush();
                }
            }
        });
    }



/**
 * Last 20 element interactions, each labelled with createInteractionLabel and stamped with the
 * session time at the tap.
 */
private ArrayList<PathElement> actionPath;


    /**
     * Retries used by sendQueuedEvents for the current run of failures.
     */
    private int retryCount;

    /**
     * The new instance registers itself on the bus again and starts with empty paths and counts.
     */
    public static void reset() {
        instance = null;
        AnalyticsTracker.getInstance();
    }



    /**
     * Joins the entries as name:seconds separated by pipes; entries A/0 and B/12 give "A:0|B:12".
     * An empty list gives "".
     */
    private String encodePath(ArrayList<PathElement> arrayList) {
        StringBuilder path = new StringBuilder();
        try {
            for (int i = 0; i < arrayList.size(); i++) {
                PathElement pathEl = arrayList.get(i);
                path.append(pathEl.getElementName()).append(':').append(pathEl.getSecondsInElement()).append('|');
            }
            // Any non-empty path ends in a pipe, so this strips exactly that last character.
            if (path.length() > 1)
                path.setLength(path.length() - 1); // remove last pipe char |
        } catch (Exception e) {
            Logger.error("Failed to getCodedUserPath" + e.getLocalizedMessage());
        }
        return path.toString();
    }

    /**
     * Empty or null labels are not recorded. The time is the session duration when the tap
     * happens, not the time spent on the element.
     */
    private void addActionToPath(ElementType elementType, String viewLabel) {
        if (viewLabel == null || viewLabel.isEmpty()) {
            return;
        }
        try {
            int currentTime = (int) DeviceInfo2.getInstance().getSessionDuration();
            actionPath.add(new PathElement(createInteractionLabel(elementType, viewLabel), currentTime));

            // A 21st entry drops the oldest, so the list never holds more than 20.
            if (actionPath.size() > 20) {
                actionPath.remove(0);
            }
        } catch (Exception e) {
            Logger.debug("===ERR addActionToPath " + e.getLocalizedMessage());
        }
    }

    private String createInteractionLabel(ElementType elementType, String viewLabel) {
        StringBuilder actionId = new StringBuilder();

        try {
            // Checksum of the current view, then the element tag, then the checksum of the label
            if (currentView.getCurrentPath() != null) {
                actionId.append(Crc32Util.checksum(currentView.getCurrentPath()));
            }

            actionId.append(elementType.getTag());

            if (viewLabel != null) {
                actionId.append(Crc32Util.checksum(viewLabel));
            }
        } catch (Exception e) {
            Logger.error("==ERR Failed to createInteractionLabel " + e.getLocalizedMessage());
        }
        return actionId.toString();
    }



    // Count the visits of each view
    private void incrementViewCount(String view) {
        // A missing or non-positive count restarts at 1; otherwise the count is raised by one.
        Integer value = viewCounts.get(view);
        // Start at 1 when there is no valid previous count
        if (value == null || value < 1) {
            viewCounts.put(view, 1);
        } else {
            viewCounts.put(view, ++value);
        }
    }


    /**
     * Fetches one promotion by id and passes the callback a settings object. The object is the
     * Base64-decoded "content" parsed as JSON, with revision_id (default "-1") and any
     * steps_filter, start_point or elements from the response copied in.
     */
    public void getPromotions(final long promotionID, final String revisionId, final ResponseCallback callback) {
        JSONObject data = DeviceInfo2.getInstance().toJson();
        try {
            data.put("revision_id", revisionId);
        }catch (Exception e) {
            Logger.error(e.getMessage());
        }

        String url = api.getApiUrl() + "promotions/" + String.valueOf(promotionID);

        api.getRequest(data, url, false, new ResponseCallback() {
            @Override
            public void onSuccess(JSONObject data, Map<String, List<String>> headers) {
                Logger.debug("getPromotions Success");

                try {
                    String content = data.optString("content");
                    // optString returns an empty string for a missing key; parsing that empty text
                    // throws, so the catch below reports onError with a null error.
                    if (content != null) {
                        byte[] dataToDecode = content.getBytes();
                        byte[] decodedData = Base64.decode(dataToDecode, Base64.DEFAULT);
                        String decodedString =  new String(decodedData, "UTF-8");
                        JSONObject promoSettings = new JSONObject(decodedString);
                        promoSettings.put("revision_id", data.optString("revision_id", "-1"));

                        JSONObject stepsFilter = data.optJSONObject("steps_filter");
                        if (stepsFilter != null) {
                            promoSettings.put("steps_filter", stepsFilter);
                        }
                        JSONObject start_point = data.optJSONObject("start_point");
                        if (start_point != null) {
                            promoSettings.put("start_point", start_point);
                        }
                        JSONObject elements = data.optJSONObject("elements");
                        if (elements != null) {
                            promoSettings.put("elements", elements);
                        }

                        callback.onSuccess(promoSettings, headers);
                    }
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                    callback.onError(data, null);
                }

            }

            @Override
            public void onError(JSONObject data, Error error) {
                Logger.error("getPromotions FAILED");
                callback.onError(data, error);
            }
        });
    }


    // interaction
    public void sendInteraction(ElementType elementType, String displayText, String locLabel) {
        // The tap is added to the action path before the event is built, so this event's
        // action_path already includes it.
        addActionToPath(elementType, displayText);
        try {
            JSONObject properties = new JSONObject();
            properties.put("element", elementType);
            properties.put("label", createInteractionLabel(elementType, displayText));
            properties.put("loc_label", locLabel);
            sendEvent(EventType.INTERACTION, properties);

        } catch (Exception e) {
            Logger.error(e);
        }
    }


    /**
     * trackEvent, recordEvent and reportEvent all forward to sendEvent unchanged.
     */
    public void trackEvent(EventType eventType, JSONObject prop) {
        sendEvent(eventType, prop);
    }

    /**
     * Posts user statistics built from device data to the "users" endpoint. If no payload is
     * built, or "users" is a pending key, it returns without calling the callback.
     */
    public void sendUserData(final ResponseCallback callback) {

        JSONObject data = DeviceInfo2.getInstance().toJson();
        try {
            final JSONObject payload = DeviceInfo2.getInstance().getStats().toJsonWithPending(data);

            if (payload == null || AppInspector.getInstance().getPendingKeys().contains("users")) {
                return;
            }

            String url = api.getStatsUrl() + "users";
            api.postRequest((Object) payload, url, new ResponseCallback() {

                @Override
                public void onSuccess(JSONObject data, Map<String, List<String>> headers) {
                    Logger.info("\"users\" event was sent to server (atts: %s)", DeviceInfo2.getInstance().getStats().getUserAttributes());
                    callback.onSuccess(data, headers);
                }

                @Override
                public void onError(JSONObject data, Error error) {
                    Logger.error("send \"users\" FAILED");
                    // The failed payload is stored with the other offline events, and the callback
                    // gets null data.
                    eventQueue.addEvent(payload);
                    callback.onError(null, error);
                }
            });


        } catch (Exception e) {
            Logger.error(e.toString());
        }
    }


    /**
     * Reports a reached goal. Attributes default to an empty object, and trigger is sent only when
     * given. All values except the attributes are sent as strings, falling back to "-1".
     */
    public void sendGoal(String goalName,  JSONObject attributes, String trigger) {
        try {
            // in simulate mode, announce the reached goal on the bus
            if (FlowManager.getInstance().isActionState()) {
                Bundle bundle = new Bundle();
                bundle.putString("goalName", goalName);
                LocalEventBus.getInstance().send("walkme.sdk.BUS_KEY_SIMULATE_GOAL_REACHED_MESSAGE", bundle);
            }

            if (attributes == null) {
                attributes = new JSONObject();
            }

            JSONObject properties = new JSONObject();
            properties.put("__attributes__", attributes);
            properties.put("goal_id", goalName);
            if (trigger != null) {
                properties.put("trigger", trigger);
            }


            JSONObject data = DeviceInfo2.getInstance().toJson();

            Iterator<String> iter = properties.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                if (key.equals("__attributes__")) {
                    data.put("__attributes__", properties.optJSONObject("__attributes__"));
                } else {
                    data.put(key, properties.optString(key, "-1"));
                }

            }

            // The goal is added to the config list after sending, so this event's "goals" field
            // does not yet contain it; later events do.
            sendEvent(EventType.GOAL, data);
            if (DeviceInfo2.getInstance().getConfig() != null) {
                DeviceInfo2.getInstance().getConfig().getUserGoals().add(goalName);
            }
        } catch (Exception e) {
            Logger.error(e.toString());
        }
    }


    public void recordEvent(EventType eventType, JSONObject data) {
        sendEvent(eventType, data);
    }

    /**
     * Null arguments are not checked; JSONObject.put with a null value removes that key, so such a
     * field is left out.
     */
    public void sendOnboardingCompleted(String goalId, Long promoId, String trigger) {
        try {
            JSONObject data = new JSONObject();
            data.put("promotion_id", promoId);
            data.put("goal_id", goalId);
            data.put("trigger", trigger);
            sendEvent(EventType.OB_ITM_COMPLETED, data);
        } catch (Exception ex) {
            Logger.error("failed to send OB event " + ex.getMessage());
        }
    }



    /**
     * Posts a crash or error report to the "logs" endpoint. It does not check the enabled flag and
     * is not stored offline if the post fails.
     */
    public void sendErrorLog(Thread t, Throwable ex) {

        final JSONObject data = DeviceInfo2.getInstance().toJson();

        try {
            data.put("thread", t);
            data.put("log_type", "Error");
            data.put("msg_type", ex.getClass().getName());
            data.put("msg_name", ex.getMessage());
            data.put("pdr", DeviceInfo2.getInstance().getQuotedUserPdr());
            data.put("ssid", DeviceInfo2.getInstance().getSsid());
            data.put("timezone", DeviceInfo2.getInstance().getTimezone());
            data.put("network", DeviceInfo2.getInstance().getNetwork());
            data.put("view_duration", getViewDuration());

            StringBuilder stackTraceLines = new StringBuilder();
            // Keeps at most 20 stack frames, each followed by "-->", including after the last one.
            for (int i = 0; i < 20; i++) {

                if (i < ex.getStackTrace().length) {
                    stackTraceLines.append(ex.getStackTrace()[i]).append("-->");
                } else {
                    break;
                }
            }
            data.put("msg_content", stackTraceLines.toString());
            data.put("cur_view", currentView.getCurrentPath());
            data.put("prev_view", previousView);
            data.put("path", encodePath(viewPath));
            data.put("action_path", encodePath(actionPath));
        } catch (Exception e) {
            Logger.error(e);
            Logger.error("==ERR Failed to send error log " + ex.getLocalizedMessage());
        }

        String url = api.getStatsUrl() + "logs";
        api.postRequest((Object) data, url, new ResponseCallback() {

            @Override
            public void onSuccess(JSONObject data, Map<String, List<String>> headers) {
                Logger.info("sendErrorLog Success");
            }

            @Override
            public void onError(JSONObject data, Error error) {
                Logger.error("sendErrorLog FAILED");
            }
        });
    }

    /**
     * True only when the stored seen time for this promotion is later than the session start,
     * meaning it was seen in this session; with no stored time, false.
     */
    public boolean isPromoSeenBefore(long promoId) {
        long sessionStartTime = DeviceInfo2.getInstance().getStartTime();
        String value = String.valueOf(promoId);
        Long lastPromoTimeStamp = (Long) UserDataManager.getInstance().getUserValue(
                "ABBI_SDK_PROMOS_SEEN_TIMESTAMP", value);
        return lastPromoTimeStamp != null && lastPromoTimeStamp > sessionStartTime;
    }

    /**
     * Empty names and errors both give false.
     */
    public boolean isInScreen(String elementScreen) {
        try {

            if (!TextUtils.isEmpty(elementScreen)) {
                return elementScreen.equals(getCurrentView());
            }
        } catch (Exception ignore) {
            Logger.error("failed to check screen " + ignore.getMessage());
        }
        return false;
    }

    /**
     * True only when the stored seen time is earlier than the session start. A time equal to the
     * start makes both this and isPromoSeenBefore false.
     */
    public boolean isPromoUnseenSince(long promoId) {
        long lastSessionTime = DeviceInfo2.getInstance().getStartTime();
        Long lastPromoTimeStamp = (Long) UserDataManager.getInstance().getUserValue(
                "ABBI_SDK_PROMOS_SEEN_TIMESTAMP", String.valueOf(promoId)
        );
        return lastPromoTimeStamp != null && lastPromoTimeStamp < lastSessionTime;
    }

    /**
     * While the user is on the view, its count includes the current visit, so more than 1 is
     * needed. Example: on a first visit to "A" the count is 1, giving false; after moving to "B",
     * "A" gives true.
     */
    public boolean isViewAlreadyVisited(String viewClassName) {

        if (TextUtils.isEmpty(viewClassName)) {
            return false;
        }
        Integer count;
        boolean isInView =  viewClassName.equals(currentView.getCurrentPath());
        boolean isPresence = false;
        if (viewCounts.get(viewClassName) != null) {
            count = viewCounts.get(viewClassName);
        } else {
            return false;
        }

        if (count != null) {

            if (isInView) {
                return count > 1;
            } else {
                return count >= 1;
            }
        }
        return isPresence;
    }

    @Override
    public void onEvent(String key, Bundle bundle) {
        switch (key) {
            case "walkme.sdk.DATA_FETCHED": {
                flushEventQueue();
                break;
            }
            case "walkme.sdk.BUS_KEY_JS_BRIDGE_LOADED": {
                JsBridgeManager.getInstance().addScreenListener(this);
                break;
            }
        }
    }

    /**
     * If the path did not really change, nothing is sent. Order matters: the old view's entry gets
     * its duration, and the event is sent with view_duration still measured from the old view's
     * start. Only after that is the start time reset for the new view.
     */
    private synchronized void sendViewTransitionData() {
        try {

            if (pendingView != null ) {
                // The same path before and after means no transition, so previousView and the
                // counts stay as they are.
                if (pendingView.equals(currentView.getCurrentPath())) {
                    return;
                }
                previousView = pendingView;
            }

            PromotionTracker.getInstance().markSessionStart();
            updatePreviewTime();
            addViewToPath();
            if (currentView.getCurrentPath() != null) {
                incrementViewCount(currentView.getCurrentPath());
            }

            sendEvent(AnalyticsTracker.EventType.VIEW_TRANSITION, null);
            updateTimeInView();
            PromoManager.getInstance().updatePromoList();

        } catch (Exception e) {
            Logger.error("===ERR sendViewTransitionDataToServer " + e.getMessage());

        }
    }

    /**
     * Appends the current path's checksum with 0 seconds; updatePreviewTime fills in the real time
     * when the next transition happens.
     */
    private void addViewToPath() {
        try {
            // ensure currentView is not null
            if (currentView == null || TextUtils.isEmpty(currentView.getCurrentPath())) {
                return;
            }
            int currentTime = 0;
            String viewDisplay = Crc32Util.checksum(currentView.getCurrentPath());
            viewPath.add(new PathElement(viewDisplay, currentTime));
            viewsCount = viewsCount + 1;
            // keep only the last 20 views
            if (viewPath.size() > 20) {
                viewPath.remove(0);
                viewsCount = viewsCount - 1;
            }

        } catch (Exception e) {
            Logger.error("===ERR addViewToPath " + e.getLocalizedMessage());
        }
    }



    /**
     * Stores the time spent in the view being left on the last path entry, if there is one.
     */
    private void updatePreviewTime() {
        try {
            int lastViewIndex = viewPath.size() - 1;
            if (lastViewIndex == -1) {
                return;
            }
            int timeInView = getViewDuration();
            viewPath.get(lastViewIndex).setSecondsInElement(timeInView);
        } catch (Exception e) {
            Logger.error("===ERR updatePreviewTime " + e.getLocalizedMessage());
        }
    }

    /**
     * Records the current session time as the new view's start; getViewDuration measures from it.
     */
    private void updateTimeInView() {
        try {
            int currentTime = (int) DeviceInfo2.getInstance().getSessionDuration();
            DeviceInfo2.getInstance().setViewStartTime(currentTime);
        } catch (Exception e) {
            Logger.error("===ERR updateTimeInView " + e.getLocalizedMessage());
        }
    }



    /**
     * List and recycler positions become part of the screen path, so scrolling to another index
     * counts as a transition.
     */
    public void sendListOrRecyclerViewTransition(int index) {
        try {
            Activity activity = AppInspector.getInstance().getActivity();
            pendingView = currentView.getCurrentPath();
            currentView.setListViewPath(index, activity);
            sendViewTransitionData();

        } catch (Exception e) {
            Logger.error("===ERR sendListOrRecyclerViewTransition" + e.getMessage());
        }
    }

    public void sendTabbedViewTransition(int index) {
        try {
            Activity activity = AppInspector.getInstance().getActivity();

            pendingView = currentView.getCurrentPath();
            currentView.setTabbedViewPath(index, activity);
            sendViewTransitionData();

        } catch (Exception e) {
            Logger.error("===ERR sendTabbedViewTransition" + e.getMessage());
        }
    }

    /**
     * Asks the "apps" endpoint whether the SDK is enabled. First it applies any server locations
     * saved from an earlier redirect. On an error whose body has "locations", those locations are
     * saved and applied, and the request is made again. A body without locations makes no callback
     * call.
     */
    public void checkSdkEnabled(final ResponseCallback callback) {

        JSONObject data = DeviceInfo2.getInstance().toJson();
        try {

            // First try to get from user_data string
            String urlValues = UserDataManager.getInstance().getUserString(
                    "APP_URL_REDIRECT_GDPR", "env");

            if (!TextUtils.isEmpty(urlValues)) {
                JSONObject locations = new JSONObject(urlValues);
                ApiClient.applyServerConfig(locations);
            }
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage());
        }

        String url =  api.getApiUrl() + "apps";
        api.getRequest(data, url, false, new ResponseCallback() {
            @Override
            public void onSuccess(JSONObject data, Map<String, List<String>> headers) {
                Logger.debug("getIsSDKEnabled Success");
                // Two error codes get specific log messages; the callback receives the data in
                // every case.
                String errorLabel =  data.optString("err");
                if (errorLabel != null) {
                    if (errorLabel.equals("200814")) {
                        Logger.error("TOUR_SDK | Error | Wrong platform - Pleas make sure you have created an iOS app on console");
                    } else if (errorLabel.equals("090218")) {
                        Logger.error("TOUR_SDK | Error | Application key not found");
                    }
                }


                callback.onSuccess(data, headers);

            }


            @Override
            public void onError(JSONObject data, Error error) {
                Logger.error("getIsSDKEnabled FAILED");

                // Redirect url
                try {
                    if (data == null) {
                        callback.onError(data, error);
                    } else {
                        JSONObject locations = data.optJSONObject("locations");
                        if (locations != null) {
                            JSONObject locationsObj = data.optJSONObject("locations");
                            if (locationsObj != null) {
                                UserDataManager.getInstance().putUserValue("APP_URL_REDIRECT_GDPR", "env", locationsObj.toString());
                                ApiClient.applyServerConfig(locationsObj);
                            }

                            checkSdkEnabled(callback);
                        }
                    }
                } catch (Exception e) {
                    Logger.error("getIsSDKEnabled FAILED " + e.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * Exact string match against the current path; empty names give false.
     */
    public boolean isInView(String viewClassName) {
        if (TextUtils.isEmpty(viewClassName)) {
            return false;
        }
        final boolean isInCurrentView =  viewClassName.equals(currentView.getCurrentPath());
        Logger.debug(" Eval : isInView() mCurrentView [ " + currentView.getCurrentPath() + "] viewClassName [" + viewClassName
                + "] ==> isInCurrentView [" + isInCurrentView + "]");
        return isInCurrentView;
    }

    public String getCurrentView() {
        return currentView.getCurrentPath();
    }


    /**
     * The panel name overrides the tracked path before the transition is sent, so the event and
     * the visibility manager see the new name.
     */
    public void setCurrentView(String panel) {
        pendingView = currentView.getCurrentPath();
        currentView.setOverridePath(panel);

        ElementVisibilityManager.getInstance().setCurrentScreen(currentView.getCurrentPath());

        sendViewTransitionData();
    }

    /**
     * Passed straight to the tracker's web flag.
     */
    public void setIgnoreTransitions(Boolean value)
    {
        currentView.setWebEnabled(value);
    }

    /**
     * The app key is passed in the URL position with the flag set to true. An empty key returns
     * without calling the callback.
     */
    public void getAppLanguages(final String appKey, final ResponseCallback callback){

        if(TextUtils.isEmpty(appKey))
            return;

        api.getRequest(null, appKey, true, new ResponseCallback() {
            @Override
            public void onSuccess(JSONObject data, Map<String, List<String>> headers) {
                Logger.info("getAppLanguages Success Event-manager");
                callback.onSuccess(data, headers);
            }

            @Override
            public void onError(JSONObject data, Error error) {
                Logger.error("getAppLanguages FAILED Event-manager");
                callback.onError(data, error);
            }
        });
    }


    /**
     * Returns the same client that the public api field holds.
     */
    public ApiClient getApi(){
        return api;
    }

    /**
     * Required by ScreenListener; clicks from the bridge are not tracked here.
     */
    @Override
    public void onScreenElementClicked(String element) {
    }


    @Override
    public void onElementsVisibilityChanged(HashMap<String, WMJsBridgeInterface.ElementVisibility> elements) {
    }




    /**
     * The web URL is converted to a screen name and tracked as a web path, then handled like a
     * native transition.
     */
    @Override
    public void onScreenChanged(String url) { // FROM JS
        if (url != null) {
            String newScreen = SdkUtils.urlToScreenName(url);

            pendingView = currentView.getCurrentPath();
            currentView.setWebUrl(newScreen);

            ElementVisibilityManager.getInstance().setCurrentScreen(currentView.getCurrentPath());
            sendViewTransitionData();
        }
    }

    /**
     * Only the count is reset; viewPath and actionPath keep entries from before.
     */
    public void onSessionStarted() {
        viewsCount = 0;
        sendEvent(EventType.SESSION_STARTED, null);
    }

    public void onSessionStopped() {
        sendEvent(EventType.SESSION_STOPPED, null);
    }

    public void onAppEnteredBackground() {
        sendEvent(EventType.APP_ENTERED_BG, null);
    }

    public void onAppEnteredForeground() {
        sendEvent(EventType.APP_ENTERED_FG, null);
    }


    /**
     * Returns "previous|current" as plain text (for example "Home|Cart"), or "" when either part
     * is empty; no checksum is applied.
     */
    public String getViewsPathCrc() {
        String path = "";
        try {
            if (TextUtils.isEmpty(currentView.getCurrentPath()) ||
                    TextUtils.isEmpty(previousView)) {
                return "";
            }
            path = previousView + "|" + currentView.getCurrentPath();

        } catch (Exception e) {
            Logger.error("Failed to getCurrentViewsPathCRC32" + e.getLocalizedMessage());

        }
        return path;
    }

    /**
     * Session time minus the start time saved by updateTimeInView; for example 95 - 80 gives 15.
     */
    public int getViewDuration() {
        int currentTime = (int) DeviceInfo2.getInstance().getSessionDuration();
        return currentTime - DeviceInfo2.getInstance().getViewStartTime();
    }

    /**
     * Entry point for activity changes; the synchronized method keeps pendingView and the tracker
     * update together for concurrent callers.
     */
    public synchronized void sendViewTransition(Activity activity) {
        try {
            pendingView = currentView.getCurrentPath();
            currentView.setCurrentScreen(activity);

            ElementVisibilityManager.getInstance().setCurrentScreen(currentView.getCurrentPath());
            sendViewTransitionData();

        } catch (Exception e) {
            Logger.error("===ERR sendViewTransition" + e.getMessage());
        }
    }
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }


    /**
     * After init clears viewPath, the current view is added back as its first entry.
     */
    public void restart() {
        init();
        addViewToPath();

    }
    public void reportEvent(EventType eventType, JSONObject data) {
        sendEvent(eventType, data);
    }

    /**
     * Clears the web path without sending an event; the path before clearing becomes previousView.
     */
    @Override
    public void onBridgeUnloaded() {
        previousView = currentView.getCurrentPath();
        currentView.setWebUrl(null);
    }

    /**
     * Uses the "promotionsSelfHosted" endpoint instead when the client has a self-hosted URL.
     */
    public void fetchPromotions(final ResponseCallback callback) {

        JSONObject reqJSONData = DeviceInfo2.getInstance().toJson();

        String url = api.getApiUrl() + "promotions";

        if (api.hasSelfHostedUrl()) {
            url = api.getApiUrl() + "promotionsSelfHosted";
        }
        Logger.debug("getPromotions Event-manager");

        api.getRequest(reqJSONData, url, false,new ResponseCallback() {
            @Override
            public void onSuccess(JSONObject data, Map<String, List<String>> headers) {
                Logger.info("getPromotions Success Event-manager");
                callback.onSuccess(data, headers);
            }

            @Override
            public void onError(JSONObject data, Error error) {
                Logger.error("getPromotions FAILED Event-manager");
                callback.onError(data, error);
            }
        });
    }

}
