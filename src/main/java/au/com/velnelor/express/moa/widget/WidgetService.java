/*
 * Runs a one-off usage fetch for the service id in its start intent, then stops itself from the
 * WidgetFetchUtil callback. The fetch starts only when both the "service" and "serviceType" extras
 * are non-empty; "refresh" defaults to false.
 */
package au.com.velnelor.express.moa.widget;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

public class WidgetService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            boolean refresh = intent.getBooleanExtra("refresh", false);
            String serviceId = intent.getStringExtra("service");
            String serviceType = intent.getStringExtra("serviceType");

            if (!TextUtils.isEmpty(serviceId) && !TextUtils.isEmpty(serviceType)) {
                WidgetFetchUtil.fetchUsageData(serviceId, refresh, this::stopWidgetService);
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Stops the service whatever the fetch outcome.
     */
    private void stopWidgetService(Boolean success) {
        getApplicationContext().stopService(new Intent(getApplicationContext(), WidgetService.class));
    }
}
