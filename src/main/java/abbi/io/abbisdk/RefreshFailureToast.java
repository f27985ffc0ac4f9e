/*
 * Shows a short toast saying the campaign refresh failed, using the application context so it does
 * not depend on an activity.
 */
package abbi.io.abbisdk;

import android.widget.Toast;

class RefreshFailureToast implements Runnable {

    final CampaignRefreshCallback callback;

    RefreshFailureToast(CampaignRefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(AbbiSdk2.getApplication(), "Failed to refresh campaign", Toast.LENGTH_SHORT).show();
    }
}
