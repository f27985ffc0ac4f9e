/*
 * Runs a step's actions without showing any view: getLayoutId and getViewType both return 0. Only
 * "set_user_attribute" actions do anything, copying each key of their "attributes" object into the
 * user attributes as strings; other action types are skipped. After all actions, onResult(null) is
 * sent, and any exception instead logs and calls onAttemptFinished.
 */
package abbi.io.abbisdk;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class SetAttributeStep implements PromotionRenderer {
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void bindPromotion(PromotionStep step, DelayedStepRunner.StepSearchCallback callback) {

        try {
            JSONArray actions = step.getStepActions();

            if (actions != null) {
                for (int i = 0; i < actions.length(); ++i) {
                    JSONObject action = actions.getJSONObject(i);

                    switch (action.optString("type")) {
                        case "set_user_attribute":
                            JSONObject attributes = action.optJSONObject("attributes");
                            // An action without an "attributes" object throws here, which skips
                            // the remaining actions and lands in the catch.
                            Iterator<String> keys = attributes.keys();
                            while(keys.hasNext()) {
                                String key = keys.next();
                                // optString stores non-string values as their string form, so
                                // {"age": 30} stores "30".
                                DeviceInfo2.getInstance().getStats().putUserAttribute(key, attributes.optString(key));
                            }

                            break;
                    }
                }
            }

            callback.onResult(null);
        }
        catch (Exception e) {
            Logger.log("DataStep exception: " + e.getMessage());

            if (callback != null) {
                callback.onAttemptFinished();
            }
        }
    }
}
