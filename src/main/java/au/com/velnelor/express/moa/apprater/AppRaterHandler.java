/*
 * Decides when to ask the user to rate the app, and shows that request as a dialog, for any screen
 * that implements this interface and supplies a rater type. Each rater type maps to a stored event
 * counter, a remote on/off flag and a remote event threshold. incrementEventCount adds to the
 * counter, and shouldShowAppRater checks the flag, the threshold and the days since the last
 * request. A passing check also records the current time and zeroes the counter, so that check is
 * the point where the request counts as shown. maybeShowAppRater links the check to a successful
 * result, then showAppRater builds the dialog, whose two buttons either open the rating URL or
 * just close the activity.
 */
package au.com.velnelor.express.moa.apprater;

import app.databinding.ButtonPairBinding3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import au.com.velnelor.express.common.utils.ImageUtils;
import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.model.Result;
import au.com.velnelor.express.general.ui.ResultFragment;
import au.com.velnelor.express.general.ui.BaseViewActivity;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.DateUtil;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.ImageViewUtils;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.moa.util.Pref;
import au.com.velnelor.express.moa.util.AppHelper;

import java.util.Date;

@SuppressLint("NewApi")
public interface AppRaterHandler {

    /**
     * Returns true only when a dialog was shown. The fragment checks come first, so
     * shouldShowAppRater, which resets the counter and stamps the time when it passes, runs only
     * for a non-null fragment with a SUCCESS result. The menu item is never read.
     */
    default boolean maybeShowAppRater(MenuItem item, Activity activity, ResultFragment fragment) {
        boolean shown = false;
        if (fragment != null && fragment.getResultType() == Result.ResultType.SUCCESS && shouldShowAppRater()) {
            // Show App Rater, as the condition is satisfied.
            showAppRater(activity);
            shown = true;
        }
        return shown;
    }

    default void showAppRater(Activity activity) {
        // A null type skips both the analytics call and the dialog. The analytics value has three
        // branches: RECHARGE, PAYMENT_EXTENSION, and one shared by every other type.
        AppRaterType appRaterType = getAppRaterType();
        if (appRaterType != null) {
            // Log Analytics
            BaseAnalytics.logEventWithValues(2131953376, 2131953182, appRaterType == AppRaterType.RECHARGE
                    ? 2131953549
                    : (appRaterType == AppRaterType.PAYMENT_EXTENSION ? 2131953548 : 2131953545));
            ButtonPairBinding3 dialogView = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.view_apprater, null, false);
            AlertDialog dialog = new AlertDialog.Builder(activity).setView(dialogView.getRoot()).show();
            dialogView.icon.setImageBitmap(ImageUtils.loadBitmap(R.drawable.logo_green_rev));
            // The activity is cast here, so callers must pass a BaseViewActivity, or this throws
            // ClassCastException after the dialog is already on screen.
            ImageViewUtils.scaleHeightOnLayout((BaseViewActivity) activity, dialogView.icon, R.dimen.app_rater_dialog_width);
            // The negative button leads to the rating URL path, while the positive button
            // dismisses the dialog and finishes the activity at once.
            dialogView.negativeButton.setOnClickListener(view -> onRateClicked(dialog, activity, view));
            dialogView.positiveButton.setOnClickListener(view -> onDismissClicked(dialog, activity, view));
        }
    }

    /**
     * Adds one to the stored counter for the current type, and a null type changes nothing. Types
     * other than RECHARGE and PAYMENT_EXTENSION all share the bill payment counter, so DATA_ADDON
     * and UDD events, for example, add up together.
     */
    default void incrementEventCount() {
        AppRaterType appRaterType = getAppRaterType();
        if (appRaterType != null) {
            Pref.Key key;
            if (appRaterType == AppRaterType.RECHARGE) {
                key = Pref.Key.NUM_OF_APP_RATER_RECHARGE_EVENTS;
            } else if (appRaterType == AppRaterType.PAYMENT_EXTENSION) {
                key = Pref.Key.NUM_OF_APP_RATER_PAYMENT_EXTENSION_EVENTS;
            } else {
                key = Pref.Key.NUM_OF_APP_RATER_BILL_PAYMENT_EVENTS;
            }
            au.com.velnelor.express.general.util.Pref.setInt(key, au.com.velnelor.express.general.util.Pref.getInt(key) + 1);
        }
    }

    AppRaterType getAppRaterType();

    /**
     * This is not a pure query: when every check passes, it writes the current time and zeroes the
     * counter before returning true, so each true result starts a new cycle of counting and
     * waiting. It returns false for a null type or a disabled flag.
     */
    default boolean shouldShowAppRater() {
        AppRaterType appRaterType = getAppRaterType();
        if (appRaterType != null) {
            CmsKey enabled;
            Pref.Key numOfEventsLogged;
            CmsKey numOfEvents;
            if (appRaterType == AppRaterType.RECHARGE) {
                enabled = CmsKey.APP_RATER_RECHARGE_ENABLED;
                numOfEventsLogged = Pref.Key.NUM_OF_APP_RATER_RECHARGE_EVENTS;
                numOfEvents = CmsKey.APP_RATER_RECHARGE_NUMBER_OF_EVENTS;
            } else if (appRaterType == AppRaterType.PAYMENT_EXTENSION) {
                enabled = CmsKey.APP_RATER_PAYMENT_EXTENSION_ENABLED;
                numOfEventsLogged = Pref.Key.NUM_OF_APP_RATER_PAYMENT_EXTENSION_EVENTS;
                numOfEvents = CmsKey.APP_RATER_PAYMENT_EXTENSION_NUMBER_OF_EVENTS;
            } else {
                enabled = CmsKey.APP_RATER_BILL_PAYMENT_ENABLED;
                numOfEventsLogged = Pref.Key.NUM_OF_APP_RATER_BILL_PAYMENT_EVENTS;
                numOfEvents = CmsKey.APP_RATER_BILL_PAYMENT_NUMBER_OF_EVENTS;
            }

            // Check whether app rater is enabled.
            if (CMS.getFlag(enabled)) {
                // Check how many times the events have been logged.
                int eventsLogged = 0;
                int expiryPeriod = 0;
                // If the threshold fails to parse, the expiry parse is skipped and both stay 0; if
                // only the expiry fails, it stays 0. A threshold of 0 lets any non-negative stored
                // count through, and an expiry of 0 lets any elapsed day count through.
                try {
                    eventsLogged = Integer.parseInt(CMS.getValue(numOfEvents));
                    expiryPeriod = Integer.parseInt(CMS.getValue(CmsKey.APP_RATER_EXPIRY_PERIOD));
                } catch (NumberFormatException e) {
                    // Ignore
                }
                // A counter at or above the threshold passes. With a threshold of 3, counts of 3
                // and 4 go on to the date check, while a count of 2 returns false.
                if (au.com.velnelor.express.general.util.Pref.getInt(numOfEventsLogged) >= eventsLogged) {
                    // Check how long it has been since the app rater was last shown
                    long lastAppRaterShown = au.com.velnelor.express.general.util.Pref.getLong(Pref.Key.LAST_APP_RATER_SHOWN_TIME);
                    long now = System.currentTimeMillis();
                    long daysSinceLastAppRaterShown = -1;
                    try {
                        daysSinceLastAppRaterShown = DateUtil.daysBetween(new Date(lastAppRaterShown), new Date(now));
                    } catch (NumberFormatException e) {
                        new StringBuilder().append("Error parsing date = ").append(lastAppRaterShown);
                    }
                    // A value of -1 means daysBetween threw, and that case is treated as due. With
                    // an expiry of 30 and the last request 45 days ago, 45 >= 30, so the request
                    // is due; at 10 days it returns false and the counter is left unchanged.
                    if (daysSinceLastAppRaterShown == -1 || daysSinceLastAppRaterShown >= expiryPeriod) {
                        // Update Shown Preferences
                        au.com.velnelor.express.general.util.Pref.setLong(Pref.Key.LAST_APP_RATER_SHOWN_TIME, now);
                        au.com.velnelor.express.general.util.Pref.setInt(numOfEventsLogged, 0);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Runs as the callback handed to openUrlThen: it logs an event, then closes the activity.
     */
    private static void finishAppAfterLogging(Activity activity) {
        BaseAnalytics.logEventWithValues(2131953376, 2131953209, 2131953546);
        activity.finish();
    }

    private static void onRateClicked(AlertDialog dialog, Activity activity, View view) {
        dialog.dismiss();
        // Finishing is left to the callback here rather than done directly, unlike the dismiss
        // path; the click event is logged right after this call.
        AppHelper.openUrlThen(activity, AppUtils.getStringRes(R.string.app_rater_rate_url),
                () -> finishAppAfterLogging(activity));
        BaseAnalytics.logEventWithValues(2131953377, 2131953209, 2131953550);
    }

    private static void onDismissClicked(AlertDialog dialog, Activity activity, View view) {
        dialog.dismiss();
        // Closes the activity straight away, and the analytics call below still runs afterwards.
        activity.finish();
        BaseAnalytics.logEventWithValues(2131953377, 2131953209, 2131953547);
    }

    /**
     * Rater categories. Only RECHARGE and PAYMENT_EXTENSION have their own settings and counters;
     * every other constant uses the bill payment ones.
     */
    enum AppRaterType {

        BILL_PAYMENT("BILL_PAYMENT"),
        DATA_ADDON("DATA_ADDON"),
        PAYMENT_EXTENSION("PAYMENT_EXTENSION"),
        RENEW_PLAN("RENEW_PLAN"),
        RESTART_PLAN("RESTART_PLAN"),
        RECHARGE("RECHARGE"),
        SIM_ACTIVATION("SIM_ACTIVATION"),
        UDD("UDD");

        /**
         * Holds the string passed to the constructor, which for each constant equals its own name.
         */
        private final String value;

        AppRaterType(String value) {
            this.value = value;
        }

    }

}
