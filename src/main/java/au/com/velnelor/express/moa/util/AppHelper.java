/*
 * Static helpers for opening web links, tagging URLs, choosing navigation targets and reading
 * device and preference state. A link usually passes through one of two paths. In the first,
 * launchSsoUrl asks for a token using the profile pid and launchUrlWithSso builds a token URL. In
 * the second, the openUrl2, openUrlWithOption and openUrlThen variants all go to
 * openUrlWithCallbacks, which shows a confirm dialog and then runs openInBrowserCallback or
 * onBrowserDismissed. appendTrackingParams adds campaign and session query parameters before a
 * browser opens, and trackNavigationResult logs the user's answer to analytics. Other helpers read
 * the selected service from Service to pick the home destination and messaging segment.
 */
package au.com.velnelor.express.moa.util;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;

import alert.AlertHelper;
import permissions.dispatcher.PermissionRequest;
import core.AppContext;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.FileProvider;
import androidx.navigation.NavDirections;

import app.featureflags.FeatureFlags;
import app.logging.DeviceUtils;
import app.logging.Logger;
import app.session.AppSession;
import app.session2.ProfileCache;
import security.RootChecker;

import api.ApiServiceLocator;

import au.com.velnelor.express.common.auth.CustomerCache;
import au.com.velnelor.express.common.auth.account.AutoAccountAuth;
import au.com.velnelor.express.common.messaging.model.MessagingSegment;
import au.com.velnelor.express.common.retrofit.Factory;
import au.com.velnelor.express.common.retrofit.StatusCode;
import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.ui.BaseViewActivity;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.SnackbarHelper;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.main.ActionLandingToPaginatedServiceSwitcherAltDirections;
import au.com.velnelor.express.moa.main.ActionLandingToPaginatedServiceSwitcherDirections;
import au.com.velnelor.express.moa.main.ActionLandingToPaginatedServiceSwitcherSecondDirections;
import au.com.velnelor.express.moa.model.DataValue;
import au.com.velnelor.express.moa.sandbox.SandBox;
import au.com.velnelor.express.moa.serviceswitcher.ServiceSelectionUtil;
import au.com.velnelor.express.moa.support.SupportToken;
import au.com.velnelor.portal.express.mobileapi.model.common.Customer;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import kotlin.text.Charsets;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AppHelper extends AppUtils {

    @SuppressLint("RestrictedApi")
    public static void configureBottomNavigation(BottomNavigationView bottomNavigationView) {
        // Assumes the navigation view's first child is its menu view; the cast throws
        // ClassCastException otherwise.
        BottomNavigationMenuView bottomNavigationViewMenuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
        bottomNavigationViewMenuView.setLabelVisibilityMode(1);
        for (int i = 0; i < bottomNavigationViewMenuView.getChildCount(); i++) {
            BottomNavigationItemView bottomNavigationItemView = (BottomNavigationItemView) bottomNavigationViewMenuView.getChildAt(i);
            // Each item has shifting turned off, then gets its checked state re-applied from its
            // own menu item data.
            bottomNavigationItemView.setShifting(false);
            bottomNavigationItemView.setChecked(bottomNavigationItemView.getItemData().isChecked());

        }
    }

    public static String urlEncode(String uriString) {
        try {
            // Null input gives null; URLEncoder applies form encoding, so "a b/c" becomes
            // "a+b%2Fc".
            return uriString != null ? URLEncoder.encode(uriString, StandardCharsets.UTF_8.name()) : null;
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    // Builds the JavaScript post page from the raw template
    public static String buildJsPostUrl(@Nullable Context context, @NonNull String data, @NonNull String url) {
        // Stays null when context is null or when reading or formatting fails, so callers get null
        // instead of an exception.
        String jsWebUrl = null;
        if(context != null) {
            InputStream inputStream = context.getResources().openRawResource(R.raw.token);
            StringBuilder sb = new StringBuilder();
            try (BufferedReader br = new BufferedReader(new InputStreamReader(inputStream))) {
                String text;
                // readLine strips line terminators, so the template's lines are joined with no
                // separator between them.
                while ((text = br.readLine()) != null) {
                    sb.append(text);
                }
                String javaScript = sb.toString();
                // The template is a format string: url fills the first placeholder and data the
                // second, and any format error is caught and logged below.
                jsWebUrl = String.format(javaScript, url, data);
            } catch (Exception e) {
                Logger.logWarning("Failed to generate javaScript post url: " + e);
            }
        }
        return jsWebUrl;
    }

    public static String getSchemeAndAuthority(String url) {
        String host = null;
        try {
            URI uri = new URI(url);
            host = getStringRes(R.string.app_helper_uri_format, uri.getScheme(), uri.getAuthority());
        } catch (URISyntaxException e) {
            Logger.logVerbose("uri not valid: " + e);
        }
        return host;
    }

    public static IntentFilter buildIntentFilter(Enum[] values) {
        IntentFilter intentFilter = new IntentFilter();
        for (Enum anEnum : values) {
            // Each constant's name() becomes an action, so matching broadcasts must use exactly
            // that string as their action.
            intentFilter.addAction(anEnum.name());
        }
        return intentFilter;
    }

    public static MessagingSegment getMessagingSegment() {
        MessagingSegment segment = MessagingSegment.CONSUMER;

        // Non-business customers stay CONSUMER; business customers get SOHO, or FLEET when
        // isSmallBusiness also holds.
        if (Service.isBusinessCustomer()) {
            segment = MessagingSegment.SOHO;
            if (Service.isSmallBusiness()) {
                segment = MessagingSegment.FLEET;
            }
        }

        return segment;
    }

    public static NavDirections getHomeDestination() {
        // All three branches pass this same full-screen argument with a null second value; only
        // the generated navigation action differs.
        DataValue<ServiceSelectionUtil.ScreenInfo, String> screenInfo2 = new DataValue<>(ServiceSelectionUtil.ScreenInfo.FULL_SCREEN, null);

        // Subscription customers are checked first; postpaid or non-mobile services come next, and
        // any other service, e.g. prepaid, takes the Alt action.
        if ( Service.isSubscriptionCustomer()) {
            return ActionLandingToPaginatedServiceSwitcherSecondDirections.actionLandingToPaginatedServiceSwitcher(screenInfo2);
        } else if (Service.isPostpaid() || Service.isNonMobile()) {
            return ActionLandingToPaginatedServiceSwitcherDirections.actionLandingToPaginatedServiceSwitcher(screenInfo2);
        } else {
            return ActionLandingToPaginatedServiceSwitcherAltDirections.actionLandingToPaginatedServiceSwitcher(screenInfo2);
        }
    }

    public static String getAuthToken() {
        // The value returned is the cached service id, or, when that is empty and the user is on
        // an auto account, the auto account's service id; it may still be null or empty.
        String serviceId = CustomerCache.getServiceId();

        if (TextUtils.isEmpty(serviceId)
                && AutoAccountAuth.isAutoAccount()) {
            serviceId = AutoAccountAuth.getServiceId();
        }

        return serviceId;
    }

    public static int getHttpStatusCode(String url) {
        if (TextUtils.isEmpty(url)) {
            // A null or empty URL returns the NOT_FOUND code without any network call.
            return StatusCode.NOT_FOUND.getCode();
        }

        // execute() blocks the calling thread for a HEAD request, so this must not run on the
        // Android main thread.
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url(url)
                .head()
                .build();

        // Stays 0 when the call throws IOException, so 0 means no response was received, not an
        // HTTP status.
        int code = 0;

        Response response = null;
        try {
            response = client.newCall(request).execute();
            code = response.code();
        } catch (IOException e) {
            Logger.logVerbose("url status error: " + e);
        } finally {
            if (response != null) {
                // Closing the response releases its connection back to the client.
                response.close();
            }
        }
        return code;
    }

    public static void vibrateDevice() {
        Vibrator vibrator = (Vibrator) DeviceUtils.getSystemService(Context.VIBRATOR_SERVICE);

        // API 29 and later use the predefined tick effect; older versions vibrate once for 10 ms.
        if (Build.VERSION.SDK_INT >= 29) {
            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK));
        } else {
            vibrator.vibrate(10);
        }
    }

    public static boolean isFirstLaunch() {
        // True only when the stored version code is 0.
        return au.com.velnelor.express.general.util.Pref.getInt(Pref.Key.VERSION_CODE) == 0;
    }

    public static boolean isLegacyVersion() {
        // For example, a stored 0 gives false, 106 gives true and 107 gives false.
        int oldVersionCode = au.com.velnelor.express.general.util.Pref.getInt(Pref.Key.VERSION_CODE);
        // Version codes before 107
        return oldVersionCode > 0 && 107 > oldVersionCode;
    }

    public static boolean shouldShowRootWarning() {
        // The shown flag is tested first, so the root check and its analytics event run only while
        // the warning has not yet been marked as shown.
        return !au.com.velnelor.express.general.util.Pref.getBoolean(Pref.Key.ROOTED_TAMPERED_DEVICE_SHOWN) && checkRootedDevice();
    }

    private static boolean checkRootedDevice() {
        //For root/tamper check on device
        SecureRandom rand = new SecureRandom();
        // When the device is rooted, the analytics label is formatted from this random nonce and
        // 0.
        int nonce = rand.nextInt();
        RootChecker rootChecker = new RootChecker(AppSession.getContext());
        boolean isRooted = rootChecker.isRooted();
        if (isRooted) {
            BaseAnalytics.logEventWithLabel(
                    R.string.b_eun_landingpage,
                    R.string.b_eun_rooted,
                    getStringRes(R.string.b_eun_root_check_pair, nonce, 0));
        }
        return isRooted;
    }

    public static boolean hasAuthToken() {
        // True when getAuthToken yields a non-empty id from either of its two sources.
        return !TextUtils.isEmpty(AppHelper.getAuthToken());
    }

    private static void onTokenReceived(BaseViewActivity activity, String targetUrl, SupportToken supportToken) {
        launchUrlWithSso(activity, supportToken.getToken(), targetUrl);
    }

    private static void onTokenError(BaseViewActivity activity, String targetUrl, Throwable throwable) {
        // Dialogs are dismissed only while the activity is still alive; the plain target URL opens
        // without a token, so a token error still reaches the page.
        if (!activity.isFinishing()) {
            activity.dismissDialogs();
        }
        openUrl(activity, targetUrl);
    }

    private static void openInBrowserCallback(Context context, String url, Runnable action, boolean debug) {
        // Tracking parameters are added only after the user confirms, so the dialog's validity
        // check ran on the untagged link.
        url = appendTrackingParams(url);
        startViewIntent(context, Intent.ACTION_VIEW, url);
        BaseAnalytics.logEventWithValues(
                R.string.b_ga_category_general,
                R.string.b_ga_action_opened_link,
                R.string.b_mparticle_popup_opened_targeted);
        // The positive action runs after the view intent is started; trackNavigationResult then
        // logs an accept.
        if (action != null) {
            action.run();
        }
        // Log results
        trackNavigationResult(debug, R.string.b_mparticle_action_accept);
    }


    private static void onBrowserDismissed(Runnable action, boolean debug) {
        // The dismissal mirrors the accept path: the negative action runs if present, and a cancel
        // is logged.
        if (action != null) {
            action.run();
        }
        // Log results
        trackNavigationResult(debug, R.string.b_mparticle_action_cancel);

    }


    public static void launchSsoUrl(BaseViewActivity activity, String targetUrl) {
        // Try to obtain a token using pid
        String pid = ProfileCache.getPid();
        // A token can only be requested with a pid. Both of its callbacks end by opening
        // targetUrl, with or without a token.
        if (!TextUtils.isEmpty(pid)) {
            Factory.enqueue(
                    ApiServiceLocator.provideSupportService().tokenGenerate(pid),
                    (token) -> onTokenReceived(activity, targetUrl, token),
                    (error) -> onTokenError(activity, targetUrl, error));
        } else {
            if (!activity.isFinishing()) {
                activity.dismissDialogs();
            }
            openUrl(activity, targetUrl);
        }
    }

    //Reads asset file to string
    public static String readAssetAsString(String fileName) {
        String json;
        try {
            InputStream is = AppSession.getContext().getAssets().open(fileName);
            // The buffer is sized from available() and filled by one read, then decoded as UTF-8;
            // an IOException gives null.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, Charsets.UTF_8);
        } catch (IOException ex) {
            Logger.logVerbose("Error decoding json from assets: " + ex);
            json = null;
        }
        return json;
    }

    private static void launchUrlWithSso(BaseViewActivity activity, String token, String targetUrl) {
        // If the activity is already finishing, nothing opens at all.
        if (!activity.isFinishing()) {
            activity.dismissDialogs();
            try {
                // Add query parameters to target URI
                String strUrl;
                // With the flag on, token and target are joined into a data string and put into
                // the JavaScript post template aimed at the sandbox SSO URL; otherwise both go
                // into the sso_url_format resource.
                if (FeatureFlags.isEnableJavascriptSsoSolutionOn()) {
                    strUrl = buildJsPostUrl(AppUtils.getContext(), joinPairs(new Pair("token", token), new Pair("target", targetUrl)), SandBox.getProperty(SandBox.Key.SSO_WEB_URL));
                } else {
                    strUrl = getStringRes(R.string.sso_url_format, token, targetUrl);
                }
                openUrl(activity, strUrl);
            } catch (Exception e) {
                Logger.logWarning("Fail to launch URL with SSO: " + e);
                openUrl(activity, targetUrl);
            }
        }
    }

    public static void openUrl2(Context context, String link) {
        // These overloads supply null actions and a 0 message resource, and all of them end in
        // openUrlWithCallbacks.
        openUrlThenWithOption(context, link, null, 0);
    }

    public static void openUrlWithOption(Context context, String link, @StringRes int dialogMessage) {
        openUrlThenWithOption(context, link, null, dialogMessage);
    }

    public static void openUrlThen(Context context, String link, Runnable action) {
        openUrlWithCallbacks(context, link, action, null, 0);
    }

    public static void openUrlThenWithOption(Context context, String link, Runnable action, @StringRes int dialogMessage) {
        openUrlWithCallbacks(context, link, action, null, dialogMessage);
    }

    public static void openUrlWithCallbacks(Context context, String link, Runnable actionPositive, Runnable actionNegative, @StringRes int dialogMessage) {
        try {
            // Only a link URLUtil accepts reaches the confirm dialog. Anything else, null
            // included, shows an invalid-URL snackbar, and for that context must be a
            // BaseViewActivity.
            if (URLUtil.isValidUrl(link)) {
                // Debug mode is captured now so trackNavigationResult can compare it with its
                // value when the user answers.
                boolean debug = AppContext.getInstance().isDebugMode();
                AlertHelper.showConfirmDialog(context, R.string.app_name, dialogMessage,
                        () -> openInBrowserCallback(context, link, actionPositive, debug),
                        () -> onBrowserDismissed(actionNegative, debug));
            } else {
                new SnackbarHelper.Builder(
                        ((BaseViewActivity) context).getRootView(),
                        R.string.sc_invalid_url_error,
                        R.string.det_invalid_url_error).show();
            }
        } catch (android.content.ActivityNotFoundException ex) {
            Logger.logWarning("There is no browser to open the link");
        }
    }

    public static void openUrlMaybeExternal(Context context, String url, boolean isExternal) {
        // An external, non-empty URL skips the confirm dialog and its analytics but still gets
        // tracking parameters. Every other case goes through openUrl2's dialog path.
        if (isExternal && !TextUtils.isEmpty(url)) {
            startViewIntent(context, Intent.ACTION_VIEW, appendTrackingParams(url));
        } else {
            openUrl2(context, url);
        }
    }

    public static void openPdfFile(Activity activity, File file, String mimeType) {
        // The authority must match a FileProvider declared for the app, and the file must lie in a
        // path it shares, or getUriForFile throws IllegalArgumentException.
        String authority = getStringRes(R.string.file_provider_authority);
        Uri fileUri = FileProvider.getUriForFile(activity, authority, file);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(fileUri, mimeType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Logger.logVerbose("No Activity found to open pdf: " + ex);
            // The snackbar needs the activity to be a BaseViewActivity, because of this cast.
            new SnackbarHelper.Builder(
                    ((BaseViewActivity) activity).getRootView(),
                    0,
                    R.string.det_no_pdf_activity_error).show();
        }
    }

    private static void startSettingsIntent(String settingsAction, BaseViewActivity<?, ?, ?> activity) {
        if (activity != null) {
            // A null activity does nothing; any exception from starting the settings screen, not
            // only a missing activity, shows a snackbar asking the user to open it manually.
            try {
                activity.startIntent(new Intent(settingsAction));
            } catch (Exception e) {
                new SnackbarHelper.Builder(
                        activity.getRootView(),
                        R.string.sc_suc_filter,
                        "Please manually open the setting").show();
            }
        }
    }

    public static void openSettings(BaseViewActivity<?, ?, ?> activity) {
        startSettingsIntent(Settings.ACTION_SETTINGS, activity);
    }

    public static void openWifiSettings(BaseViewActivity<?, ?, ?> activity) {
        startSettingsIntent(Settings.ACTION_WIFI_SETTINGS, activity);
    }

    public static void showConfirmDialog(Context context, int contentDescriptionTextId, PermissionRequest request) {
        // The dialog cannot be cancelled, so the user must choose: Allow calls request.proceed()
        // and Cancel calls request.cancel().
        new AlertHelper.AlertBuilder(context)
                .setTitle(R.string.location_permission_title)
                .setMessage(contentDescriptionTextId)
                .setPositiveButton(R.string.btn_allow, (dialogInterface, i) -> onDialogConfirm(request, dialogInterface, i))
                .setNegativeButton(R.string.cancel, (dialogInterface, i) -> onDialogCancel(request, dialogInterface, i))
                .setCancelable(false)
                .show();
    }

    private static void onDialogConfirm(PermissionRequest request, DialogInterface dialogInterface, int i) {
        request.proceed();
    }

    private static void onDialogCancel(PermissionRequest request, DialogInterface dialogInterface, int i) {
        request.cancel();
    }

    public static String appendTrackingParams(String url) {
        Customer customer = Service.getCustomer();
        String token = AppSession.getConfigProvider().getSessionToken();

        // The URL is returned unchanged when there is no customer, no session token or no URL, or
        // when it starts with the sandbox perks prefix.
        if (customer != null
                && !TextUtils.isEmpty(token)
                && !TextUtils.isEmpty(url)
                && !url.startsWith(SandBox.getProperty(SandBox.Key.PERKS_URL))) {
            Uri.Builder newBuilder = Uri.parse(url).buildUpon();
            // Campaign parameters are skipped if the URL already contains "CID=" or "utm_", or
            // equals either of two resource URLs, so existing tracking is not duplicated.
            if (!url.contains("CID=")
                    && !url.contains("utm_")
                    && !url.equals(getStringRes(R.string.isp_value))
                    && !url.equals(getStringRes(R.string.web_cms_sub_notices))) {
                newBuilder.appendQueryParameter("CID", "MyApp:both:myacmeapp:appurl")
                        .appendQueryParameter("utm_source", "myacmeapp")
                        .appendQueryParameter("utm_medium", "MyApp")
                        .appendQueryParameter("utm_campaign", "MyApp:both:myacmeapp:appurl");
            }
            // The session goes only to the carrier's own pages, never to an outside site.
            String host = Uri.parse(url).getHost();
            // The host must match exactly or end with the dot-prefixed domain, so
            // shop.carrier.example qualifies but xcarrier.example does not; a URL with no host
            // gets no PID or token.
            if (host != null && (host.equals("carrier.example") || host.endsWith(".carrier.example"))) {
                newBuilder
                        .appendQueryParameter("PID", Service.getAccountPid())
                        .appendQueryParameter("token", token);
            }
            // When neither block appended anything, this rebuilds the parsed original URL.
            url = newBuilder.build().toString();
        }
        return url;
    }

    private static void trackNavigationResult(boolean debug, int action) {
        // The accept or cancel action is always logged.
        BaseAnalytics.logEventWithValues(
                R.string.b_mparticle_category_permission,
                R.string.b_mparticle_permission_external,
                action);
        boolean currentDebug = AppContext.getInstance().isDebugMode();
        // A second event fires only if debug mode changed between showing the dialog and the
        // user's answer; its label is chosen by the new mode.
        if (debug != currentDebug) {
            BaseAnalytics.logEventWithLabel(
                    R.string.b_mparticle_category_permission,
                    R.string.b_mparticle_permission_external_url,
                    getStringRes(currentDebug ? R.string.b_mparticle_permission_external_open
                            : R.string.b_mparticle_permission_external_skip,
                            getStringRes(R.string.isp_key)));
        }
    }

}
