/*
 * Posts one analytics event to the stats server's pm_events endpoint. The event is built from
 * device info plus the login time, the session length, the bubble position and any fields the
 * caller supplies. The single instance is created lazily by getInstance. sendPowerModeEvent
 * returns early when app data is loaded and the event type is among the pending keys. The
 * request's outcome is only logged.
 */
package abbi.io.abbisdk;

import android.graphics.Point;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PowerModeEventSender {
    private static PowerModeEventSender instance;

    private PowerModeEventSender() { }

    public static PowerModeEventSender getInstance() {
        if (instance == null)
            instance = new PowerModeEventSender();
        return instance;
    }

    public void sendPowerModeEvent(String eventType, ServiceSlot slot, JSONObject jsonObject) {
        // The pending-key check runs only when app data exists; with no app data, every event is
        // sent.
        if (AppInspector.getInstance().getAppData() != null)
            if (AppInspector.getInstance().getPendingKeys().contains(eventType))
                return;
        final ApiClient client = new ApiClient();
        JSONObject jsonFromDeviceInfo = DeviceInfo2.getInstance().toJson();
        try {
            String username = UserDataManager.getInstance().getGlobalString("WalkMeUser", "POWER_MODE_USERNAME");
            // The username is added only when it is non-empty.
            if (!TextUtils.isEmpty(username))
                jsonFromDeviceInfo.put("username", username);
            jsonFromDeviceInfo.put("pm_login_ts", slot.getStore().getLoginTime());
            jsonFromDeviceInfo.put("pm_session_duration", slot.getStore().getSessionElapsed());
            Point point = null;
            // Bubble coordinates are included only when a state exists and reports a position.
            if (slot.getState() != null)
                point = slot.getState().getBubblePosition();
            if (point != null) {
                jsonFromDeviceInfo.put("pm_bbl_pos_x", point.x);
                jsonFromDeviceInfo.put("pm_bbl_pos_y", point.y);
            }
            jsonFromDeviceInfo.put("type", eventType);

            // Caller fields are copied last, so a key such as type or username in jsonObject
            // overwrites the value set above.
            if (jsonObject != null) {
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    jsonFromDeviceInfo.put(key, jsonObject.opt(key));
                }
            }
        } catch (Exception e) {
            // After a JSON error is logged, the request still goes out with whatever fields were
            // added before the error.
            Logger.error(e.toString());
        }
        // Both callbacks only log, so the caller never learns whether the event arrived.
        client.postRequest(jsonFromDeviceInfo, client.getStatsUrl() + "pm_events", new ResponseCallback() {
            @Override
            public void onSuccess(JSONObject res, Map<String, List<String>> headers) {
                Logger.debug("PowerMode event sent successfully");
            }

            @Override
            public void onError(JSONObject res, Error error) {
                Logger.error("sendPowerModeEvent FAILED");
            }
        });
     }
}
