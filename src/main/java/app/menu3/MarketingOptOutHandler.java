/*
 * Shows a dialog about managing marketing preferences. Before it opens, a screen view and a shown
 * event are tracked. Title and body come from CMS. Three of the callbacks open the same URL, built
 * by formatting one string resource with another; two of them log an analytics event first. The
 * dismiss callback logs its own event.
 */
package app.menu3;

import android.annotation.SuppressLint;

import alert.AlertHelper;

import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.ui.BaseViewActivity;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.CmsKey;

@SuppressLint("NewApi")
public interface MarketingOptOutHandler {

    /**
     * Logs the dismissal event under the same category as the shown event.
     */
    private static void trackDialogDismiss() {
        BaseAnalytics.logEventWithValues(2131953412, 2131953209, 2131953728)
        ;
    }

    default void showMarketingOptOutDialog(final BaseViewActivity context) {
        BaseAnalytics.trackScreenView(
                context, AppUtils.getStringRes(2131957585));
        BaseAnalytics.logEventWithValues(2131953412, 2131953209, 2131953726);

        // `AlertHelper` takes the callbacks by position, so their order decides which button runs
        // which action.
        AlertHelper.showDialog(context,
                () -> openSupportCenter(context),
                () -> trackDialogDismiss(),
                () -> openSupportHelp(context),
                () -> openSupportLink(context),
                BaseAnalytics.popupCallbackFor(2131953412, 2131953726),
                CMS.getValue(CmsKey.MARKETING_OPT_OUT_MANAGE_PREFERENCES_POPUP_TITLE),
                CMS.getValue(CmsKey.MARKETING_OPT_OUT_MANAGE_PREFERENCES_POPUP_BODY),
                2131952938,
                2131956290);
    }

    private static void openSupportCenter(BaseViewActivity tokenExpiredActivity) {
        BaseAnalytics.logEventWithValues(2131953412, 2131953209, 2131953730);
        AppUtils.openUrl(tokenExpiredActivity, AppUtils.getStringRes(
                2131954948, AppUtils.getStringRes(2131956291)));
    }

    /**
     * Opens the same URL as `openSupportCenter` but logs no event.
     */
    private static void openSupportLink(BaseViewActivity tokenExpiredActivity) {

        AppUtils.openUrl(tokenExpiredActivity, AppUtils.getStringRes(
                2131954948, AppUtils.getStringRes(2131956291)));

    }

    private static void openSupportHelp(BaseViewActivity tokenExpiredActivity) {
        BaseAnalytics.logEventWithValues(2131953412, 2131953210, 2131953729);
        AppUtils.openUrl(tokenExpiredActivity, AppUtils.getStringRes(
                2131954948, AppUtils.getStringRes(2131956291)));

    }

}
