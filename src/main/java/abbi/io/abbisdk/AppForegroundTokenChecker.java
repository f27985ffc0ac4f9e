/*
 * Checks whether the stored power-mode token is still valid each time the app comes to the
 * foreground. The constructor subscribes to the bus, and onEvent does the checking. A check only
 * happens when the event reports foreground and a flow state is active. Success is only logged. A
 * failed who-am-I call is broadcast as a token-expired bus event that other listeners can react
 * to.
 */
package abbi.io.abbisdk;

import android.os.Bundle;

import org.json.JSONObject;

public class AppForegroundTokenChecker implements LocalEventBus.EventListener {
    public AppForegroundTokenChecker() {
        LocalEventBus.getInstance().register(this, "walkme.sdk.IS_APP_FOREGROUND");
    }

    private void verifyToken(String token) {
        new PromotionService().checkWhoAmI(new PromotionService.WhoAmICallback() {
            @Override
            public void onSuccess() {
              Logger.d("Token is alive!");
            }

            @Override
            public void onError() {
                // The expiry event carries no payload, so listeners must not read data from it.
                LocalEventBus.getInstance().send("BUS_KEY_TOKEN_EXPIRED", null);
            }
        }, token);
    }

    @Override
    public void onEvent(String eventKey, Bundle payload) {
        if ("walkme.sdk.IS_APP_FOREGROUND".equals(eventKey)) {
            try {
                // A null payload throws here and is logged by the catch below rather than reaching
                // the bus.
                if (payload.getBoolean("walkme.sdk.IS_APP_FOREGROUND") && FlowManager.getInstance().hasActiveState()) {
                    JSONObject token = SecureStorage.getInstance().loadJson("POWER_MODE_TOKEN");
                    if (token != null) {
                        // A stored token object without a "token" field still triggers a check,
                        // using an empty string.
                        verifyToken(token.optString("token"));
                    }
                }
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }
    }
}
