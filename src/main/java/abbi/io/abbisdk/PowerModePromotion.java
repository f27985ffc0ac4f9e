/*
 * Either starts a simulation or checks a saved login token, and opens a login flow on a
 * touch-and-hold gesture. In registerListeners, if either simulation global value is set, a
 * SimulationController is shown; otherwise the saved token is sent to PromotionService.checkWhoAmI
 * with this object as the callback. onSuccess then reloads the token JSON and passes it to
 * handleLinkedPromotions, while onError clears the session state and the saved token. Screen
 * touches go to a TouchHoldDetector, whose onHold shows the LoginFlow.
 */
package abbi.io.abbisdk;

import android.view.MotionEvent;

import org.json.JSONObject;

public class PowerModePromotion extends BaseCampaignController implements PromotionService.WhoAmICallback, TouchHoldDetector.OnHoldListener {

    private TouchHoldDetector touchHandler;

    public PowerModePromotion(ServiceSlot slot) {
        super(slot);
        touchHandler = new TouchHoldDetector(this);
    }

    /**
     * With no saved token, the callback's onError runs at once and clears state; with no session,
     * nothing happens and no callback fires.
     */
    private void requestToken(final PromotionService.WhoAmICallback callback) {
        if (session != null) {
            JSONObject jsonToken = session.getStore().loadSavedToken();
            if (jsonToken != null) {
                final PromotionService loader = new PromotionService();
                loader.checkWhoAmI(callback, jsonToken.optString("token"));
                return;
            }
            if (callback != null) {
                callback.onError();
            }
        }
    }

    @Override
    public void registerListeners() {
        super.registerListeners();
        // Any exception is logged and swallowed, so registration goes on without a simulation or
        // token check.
        try {
            if (session != null) {
                Object o1 = UserDataManager.getInstance().getGlobalValue("WalkMeUser", "POWER_MODE_SIMULATE_PROMOTIONS");
                Object o2 = UserDataManager.getInstance().getGlobalValue("WalkMeUser", "POWER_MODE_SIMULATE_GOALS_IDS");
                if (o1 != null || o2 != null) {
                    showController(new SimulationController(session));
                } else {
                    requestToken(this);
                }
            }
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

    @Override
    public void onScreenTouch(MotionEvent event) {
        touchHandler.handleTouchEvent(event);
    }

    @Override
    public void onSuccess() {
        if (session != null) {
            JSONObject jsonSession = session.getStore().loadSavedToken();
            handleLinkedPromotions(jsonSession);
        }
    }

    @Override
    public void unregisterListeners() {
        super.unregisterListeners();
    }

    @Override
    public void onError() {
        if (session != null) {
            session.clearState();
            session.getStore().clearSavedToken();
        }
    }

    @Override
    public void onHold() {
        showController(new LoginFlow(session));
    }

}
