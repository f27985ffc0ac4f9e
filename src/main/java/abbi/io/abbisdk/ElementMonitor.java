/*
 * Reports analytics when monitored elements or screens are shown. It also updates the visibility
 * stage tracked for each element. The constructor seeds the visibility manager and the watched
 * view list from JSON, then subscribes to two bus keys. onEvent handles each key, and
 * sendMonitoringEvent reports an element or a view event.
 */
package abbi.io.abbisdk;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONObject;

public class ElementMonitor implements LocalEventBus.EventListener {

    private List<ScriptEntry> views;

    public ElementMonitor(JSONObject elementsJson) {
        // With null JSON, or if parsing throws before registration, the monitor never subscribes
        // and receives no events.
        if (elementsJson != null) {
            try {
                JSONObject relationalElements = elementsJson.optJSONObject("elements");
                if (relationalElements != null) {
                    ElementVisibilityManager.getInstance().updateElements(null, relationalElements, 1);
                }
                views = ScriptEntry.parseList(elementsJson.optJSONArray("views"));
                LocalEventBus.getInstance().register(this,
                        "walkme.sdk.BUS_KEY_ELEMENT_IS_CURRENTLY_SHOWN",
                        "walkme.sdk.BUS_KEY_SCREEN_IS_CURRENTLY_SHOWN");
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }
    }

    /**
     * Builds the payload {"__attributes__": {"_id": id}}. The element flag picks an element event
     * when true and a view event when false.
     */
    private void sendMonitoringEvent(boolean element, String id) {
        try {
            JSONObject attributes = new JSONObject();
            JSONObject payload = new JSONObject();
            attributes.put("_id", id);
            payload.put("__attributes__", attributes);
            AnalyticsTracker.getInstance().reportEvent((element) ? AnalyticsTracker.EventType.MONITORING_ELEMENT : AnalyticsTracker.EventType.MONITORING_VIEW, payload);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    @Override
    public void onEvent(String key, Bundle messageData) {
        switch (key) {
            case "walkme.sdk.BUS_KEY_ELEMENT_IS_CURRENTLY_SHOWN":
                try {
                    // The monitoring event is sent before the stage lookup, so it is reported even
                    // when no state exists for the key.
                    sendMonitoringEvent(true, messageData.getString("elementId"));
                    String elementKey = messageData.getString("key");
                    Logger.d("send monitoring event for key " + elementKey);
                    PromotionState state = ElementVisibilityManager.getInstance().getElement(elementKey);
                    if (state != null) {
                        // Stage 1 entries are dropped once shown, while stage 2 entries are reset
                        // to stage 0 and kept. Any other stage is left unchanged.
                        if (state.getStage() == 1) {
                            ElementVisibilityManager.getInstance().removeElement(elementKey);
                        } else if (state.getStage() == 2) {
                            state.setStage(0);
                        }
                    }
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }
                break;
            case "walkme.sdk.BUS_KEY_SCREEN_IS_CURRENTLY_SHOWN":
                try {
                    if (views != null && views.size() > 0) {
                        String id = messageData.getString("screenName");
                        // Only the first view whose data equals the screen name is handled per
                        // event.
                        for (ScriptEntry view : views) {
                            if (!TextUtils.isEmpty(view.getData())) {
                                if (view.getData().equals(id)) {
                                    String elementId = view.getId();
                                    if (!TextUtils.isEmpty(elementId)) {
                                        sendMonitoringEvent(false, elementId);
                                    }
                                    // Each matched view is removed so it is reported at most once.
                                    // The break right after is required, because continuing the
                                    // for-each loop after removing from the list would throw
                                    // ConcurrentModificationException.
                                    views.remove(view);
                                    break;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }
                break;
        }
    }
}
