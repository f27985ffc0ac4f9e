/*
 * Opens a content card from the For You sections, checking targets in priority order. A target
 * content URL opens the content screen. Without a target screen, the target URL is handled: phone
 * links ask for confirmation, perks links get a client parameter, and other links are opened
 * directly or through SSO. Landing-screen links become deep links on the landing activity. Other
 * links are parsed as content links, and an unparsable one shows an alert and is tracked as an
 * error. Each path records tracking differently.
 */
package app.menu3;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;

import alert.AlertHelper;
import app.featureflags.FeatureFlags;

import au.com.velnelor.express.common.auth.TokenManager;
import au.com.velnelor.express.common.auth.account.AutoAccountAuth;
import au.com.velnelor.express.common.auth.account.MyAccountAuth;
import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.ui.BaseViewActivity;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.moa.activity.AEMActivity;
import au.com.velnelor.express.moa.analytics.Analytics;
import au.com.velnelor.express.moa.analytics.TrackingHandler;
import au.com.velnelor.express.moa.analytics.TrackingManager;
import au.com.velnelor.express.moa.main.LandingActivity;
import au.com.velnelor.express.moa.model.ForYouSections;
import au.com.velnelor.express.moa.util.AppHelper;
import au.com.velnelor.express.moa.util.AppLink;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.portal.express.mobileapi.model.content.Page;

import java.io.Serializable;
import java.util.Arrays;

@SuppressLint("NewApi")
public interface PageActionHandler extends EntertainmentNavigator,
        PortInVerifyIdFragmentArgs {

    default void openPage(BaseViewActivity<Serializable, ?, ?> ui,
                          ForYouSections sections, Page item) {

        String link = item.getTargetScreen();
        // A target content URL takes precedence over both the target screen and the target URL.
        if (!TextUtils.isEmpty(item.getTargetContentUrl())) {
            ui.startActivityWithArgs(AEMActivity.class, item, sections);
        } else if (TextUtils.isEmpty(link)) {
            // check for url
            if (!TextUtils.isEmpty(item.getTargetUrl())) {
                String url = item.getTargetUrl();

                // Phone links ask for confirmation first and return before any open tracking.
                if (url.startsWith("tel:")) {
                    BaseAnalytics.logEventWithLabel(2131953438, 2131953290, item.getOfferCommonName());

                    new AlertHelper.AlertBuilder(ui)
                            .setTitle(2131956203)
                            .setMessage(2131956202)
                            .setPositiveButton(2131952451,    /* set button and click listener*/
                                    (dialog, which) -> confirmCall(item, ui, url, dialog, which))
                            .setNegativeButton(2131952454, /*set negative button and click listener */
                                    (dialog, which) -> dismissCallDialog(item, dialog, which))
                            .setAnalyticsCallback(BaseAnalytics.popupCallback(2131953438))
                            .show();

                    return;
                } else if (sections.getCategory() == ForYouSections.PERKS.getCategory()) {
                    // Perks URLs get a `client=moa` query parameter and then tracking parameters,
                    // and are opened directly.
                    AppUtils.openUrl(ui, AppHelper.appendTrackingParams(Uri.parse(url).buildUpon().appendQueryParameter("client", "moa").toString()));
                    Analytics.trackSimpleEvent(2131953450, 2131953304, item.getImageText(), item.getOfferId());
                    TrackingManager.trackOpenWithFlag(item, sections, true, true);
                    return;
                } else {
                    // add the token to the url
                    String jwtUrl = AppUtils.getStringRes(2131954445, url, TokenManager.getGatewayAccessToken());
                    // SSO is needed when any comma-separated CMS entry occurs in the URL. Empty
                    // entries are skipped because `contains("")` is true for every URL; without
                    // the check, a list such as `a,,b` would match everything.
                    boolean needSSO = Arrays.stream(CMS.getValue(CmsKey.SHOP_SSO_LIST_ALTERNATIVE)
                            .split(",")).anyMatch(s -> !TextUtils.isEmpty(s) && url.contains(s));
                    // An SSO user is logged in and is not an auto account.
                    boolean isSSOUser = MyAccountAuth.isLoggedIn() && !AutoAccountAuth.isAutoAccount();

                    // No SSO match opens the URL as is. A non-SSO user gets the encoded token URL
                    // inside another resource URL. An SSO user gets a loader and an SSO launch.
                    if (!needSSO) {
                        AppHelper.openUrl2(ui, url);
                    } else if (!isSSOUser) {
                        AppUtils.openUrl(ui, AppUtils.getStringRes(2131954948, AppHelper.urlEncode(jwtUrl)));
                    } else {
                        ui.showInfo(2131956996);
                        // The flag chooses between single and double URL encoding.
                        String url1 = FeatureFlags.isDisableUrlDoubleEncodingOn() ?
                                AppHelper.urlEncode(jwtUrl) :
                                AppHelper.urlEncode(AppHelper.urlEncode(jwtUrl));
                        AppHelper.launchSsoUrl(ui, url1);
                    }
                }
                // Both the direct and the SSO URL paths are tracked here.
                TrackingManager.trackOpenWithFlag(item, sections, true, true);
            }
            // Returns so the generic tracking below is skipped. With no target URL at all, nothing
            // opens and nothing is tracked.
            return;
        } else {
            // Only this landing-screen path reaches the generic `trackOpen` at the end.
            if (AppLink.isLandingScreen(link)) {
                openLandingScreen(link, ui);
            } else {
                // Content links track themselves on success; on failure an alert is shown and an
                // invalid-target error is tracked.
                if (!openContentLink(ui, sections, item, link)) {
                    AlertHelper.showAlert(ui, 2131953063,
                            AppUtils.getStringRes(2131954609));
                    TrackingManager.trackError(item, TrackingHandler.ErrorType.INVALID_TARGET);
                }
                return;
            }
        }

        TrackingManager.trackOpen(item, sections, false);
    }

    default boolean openContentLink(final BaseViewActivity ui, final ForYouSections sections,
                                    final Page item, final String link) {
        // try our format
        String[] components = link.split("\\?url=");
        // Expects exactly one separator, as in "x?url=y", which gives two parts. Two separators
        // give three parts and fail. "x?url=" gives one part, because `split` drops trailing empty
        // strings.
        if (components.length == 2) {
            String linkActual = components[0];
            String linkPage = components[1];

            // ensure the content path is correct and has a valid link
            if (AppLink.fromValue(linkActual) == AppLink.CONTENT
                    && !TextUtils.isEmpty(linkPage)) {

                // Only tracking happens here: the page part is handed to `ui.trackEvent`.
                ui.trackEvent(linkPage);

                TrackingManager.trackOpen(item, sections, false);
                return true;
            }
        }

        return false;
    }

    /**
     * Open screen by finding the AppLink using the provided link and calling the matching
     * on the landing screen, if supported.
     *
     * @param link the link, matches {@link AppLink}
     * @param ui   the UI, must be landing screen
     */
    default void openLandingScreen(String link, BaseViewActivity<Serializable, ?, ?> ui) {
        // A ui that is not the landing activity is ignored silently.
        if (ui instanceof LandingActivity) {
            ((LandingActivity) ui).openDeepLink(link, null);
        }
    }

    private static void dismissCallDialog(Page item, DialogInterface dialog, int which) {
        // Logs the cancel event labeled with the offer name, then closes the dialog.
        BaseAnalytics.logEventWithLabel(2131953438, 2131953209, AppUtils.getStringRes(2131953797, item.getOfferCommonName()));
        dialog.dismiss();
    }

    private static void confirmCall(Page item, BaseViewActivity ui, String url, DialogInterface dialog, int which) {
        // Logs the confirm event and dials the full `tel:` URL. The dialog is not dismissed here.
        BaseAnalytics.logEventWithLabel(2131953438, 2131953209, AppUtils.getStringRes(2131953796, item.getOfferCommonName()));
        AppUtils.dialNumber(ui, url);
    }

}
