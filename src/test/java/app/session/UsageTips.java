package app.session;

import android.app.Dialog;
import android.view.View;

import org.robolectric.shadows.ShadowDialog;

/**
 * The usage tips that a fixed service's usage card shows over the home the first time it loads
 * (UsageUtils.showTooltipOnce): a dialog that only its button closes. A user reads them through:
 * Next, then Got it.
 */
public final class UsageTips {

    private UsageTips() {
    }

    public static void readThrough() throws Exception {
        TestSession.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(au.com.velnelor.express.moa.R.id.id_7f0a026e) != null);
        Dialog tips = ShadowDialog.getLatestDialog();
        View button = tips.findViewById(au.com.velnelor.express.moa.R.id.id_7f0a026e);
        Finger.tap(button);
        Finger.tap(button);
        TestSession.await(() -> !tips.isShowing());
    }
}
