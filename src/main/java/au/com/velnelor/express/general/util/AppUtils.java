/*
 * Static helpers that work from the application Context held by AppSession. They cover resource
 * lookups, keyboard and clipboard access, and SHA digests rendered as lowercase hex. Others open
 * links in a Custom Tab, start dialing, open notification settings and restart the app. Resource
 * and service helpers go through getContext and getResources, so AppSession must hold its context
 * before any of them run. The class also keeps one process-wide Boolean that callers set and read
 * through setCachedValue and getCachedValue.
 */
package au.com.velnelor.express.general.util;

import app.session.AppSession;
import app.session.AttrIds;
import app.session.Defaults;
import app.session.StringIds;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import app.logging.Logger;

import au.com.velnelor.express.common.retrofit.Factory;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class AppUtils {
    /**
     * Null until setCachedValue is called; it lives only in memory, so a new process starts with
     * null again.
     */
    private static Boolean cachedValue;

    @SafeVarargs
    public static String joinPairs(Pair<String, String>... data) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            // Each pair becomes 'first' : 'second', with commas between pairs and none at the end;
            // (a, 1) and (b, 2) give 'a' : '1','b' : '2', and no pairs give an empty string.
            builder.append("'").append(data[i].first).append("' : '").append(data[i].second).append("'");
            if (i < data.length - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    public static void restartApp() {
        restartAppWith(false, false);
    }

    public static void restartAppWith(boolean skipAuth, boolean reLogin) {
        // Null when the package has no launcher activity, in which case nothing below runs and the
        // app is not restarted.
        Intent mStartActivity = AppSession.getContext().getPackageManager().getLaunchIntentForPackage(AppSession.getContext().getPackageName());
        if (mStartActivity != null) {
            // CLEAR_TASK together with NEW_TASK ends the existing task so the launcher activity
            // starts fresh; the extras tell it why it was started.
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mStartActivity.putExtra("RESTART", true);
            mStartActivity.putExtra("RE_LOGIN", reLogin);
            mStartActivity.putExtra("SKIP_AUTH", skipAuth);
            // Pending requests made through Factory are cancelled before the new activity is
            // started.
            Factory.cancelAllRequests();
            AppSession.getContext().startActivity(mStartActivity);
            AppSession.getConfigProvider().onAppRestarted();
        }
    }

    public static void setCachedValue(Boolean cachedValue) {
        AppUtils.cachedValue = cachedValue;
    }

    protected static void startViewIntent(Context context, String intentName, String uri) {
        Intent intent = new Intent(intentName);
        // setFlags replaces all flags; NEW_TASK lets a non-activity context start the activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(uri));
        context.startActivity(intent);
    }

    static String stripFormatPlaceholders(String text) {
        // Removes positional placeholders with a single-digit index, such as %1$s, and bare %s;
        // "Hi %1$s, %s left" becomes "Hi ,  left", while forms such as %d stay.
        return text.replaceAll("(%\\d\\$\\w)|(%s)", "");
    }

    public static void toggleKeyboard(int flag, int hideflags) {
        getInputMethodManager().toggleSoftInput(flag, hideflags);
    }

    public static void copyToClipboard(int label, String text) {
        ((ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(AppUtils.getStringRes(label), text));
    }

    public static Bitmap loadBitmap(int id) {
        return BitmapFactory.decodeResource(getResources(), id);
    }

    public static int getColor(int res) {
        return ContextCompat.getColor(getContext(), res);
    }

    public static Context getContext() {
        return AppSession.getContext();
    }

    public static float getDimension(int res) {
        return getResources().getDimension(res);
    }

    public static Drawable getDrawable(int res) {
        return ContextCompat.getDrawable(getContext(), res);
    }

    private static String digest(String type, String message) {
        String result = null;
        try {
            MessageDigest digest = MessageDigest.getInstance(type);
            digest.update(message.getBytes(StandardCharsets.UTF_8)); //Encoding.
            byte[] hash = digest.digest(); //This is hash in a byte array.
            StringBuilder hexString = new StringBuilder(); //Converting message to hex value.
            for (byte b : hash) {
                // Each byte becomes two lowercase hex digits, high nibble first; masking with 0xF
                // drops the sign bits, so the byte 0xA5, which is -91, gives "a" then "5".
                hexString.append(Integer.toHexString((b >> 4) & 0xF));
                hexString.append(Integer.toHexString(b & 0xF));
            }
            result = hexString.toString(); //Value is stored in string variable.
        } catch (Exception ignored) {
        }
        // Any failure, such as an unknown algorithm name or a null message, is swallowed, so the
        // result stays null.
        return result;
    }

    public static int getInteger(int resId) {
        return getResources().getInteger(resId);
    }

    public static String getQuantityString(int resId, int quantity, Object... formatArgs) {
        return getResources().getQuantityString(resId, quantity, formatArgs);
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static String sha256(String message) {
        // Gives 64 hex characters, or null on failure.
        return digest("SHA-256", message);
    }

    public static String sha256Salted(String salt, String message) {
        String result = null;
        // A null or empty salt returns null without hashing.
        if (!TextUtils.isEmpty(salt)) {
            try {
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                byte[] messageArray = message.getBytes(StandardCharsets.UTF_8); // Encoding.
                byte[] saltArray = salt.getBytes(StandardCharsets.UTF_8); // Encoding.
                // The salt bytes are placed right after the message bytes, so the result is
                // SHA-256 of the UTF-8 message followed by the UTF-8 salt.
                byte[] payload = new byte[messageArray.length + saltArray.length]; // Create new array.
                System.arraycopy(messageArray, 0, payload, 0, messageArray.length); //Copy message into payload.
                System.arraycopy(saltArray, 0, payload, messageArray.length, saltArray.length); // Copy salt into payload.
                digest.update(payload);
                byte[] hash = digest.digest(); //This is hash in a byte array.
                StringBuilder hexString = new StringBuilder(); // Converting message to hex value.
                for (byte b : hash) {
                    hexString.append(Integer.toHexString((b >> 4) & 0xF));
                    hexString.append(Integer.toHexString(b & 0xF));
                }
                result = hexString.toString(); // Salted hashed value.
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    public static String sha512(String message) {
        // Gives 128 hex characters, or null on failure.
        return digest("SHA-512", message);
    }


    public static String getStringRes(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public static String getCleanText(int resId) {
        // getText flattens any styled text to plain characters before the placeholders are
        // removed.
        return stripFormatPlaceholders(getResources().getText(resId).toString());
    }

    public static void openNotificationSettings(Activity activity) {
        // A null channel id selects the app-wide notification page instead of a single channel.
        openNotificationChannelSettings(activity, null);
    }

    private static void openNotificationChannelSettings(Activity activity, String channelId) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            /* If the android version is 8+ and there is a channel id that allows
            to go directly to the channel notification settings */
            if (channelId != null) {
                /* Version of 8+ (api level 26 and up), that takes you directly to the channel notification settings page */
                intent.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId);
            } else {
                /* If channel id not supplied due to app notification only being called and not channel notification */
                /* Version of 8+ (api level 26 and up), that takes you to the app notifications setting page */
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            }
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            /* Version before 8, takes you to the app notification settings page */
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", activity.getPackageName());
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
        }
        activity.startActivityForResult(intent, 777);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager inputManager = getInputMethodManager();
            View currentFocusedView = activity.getCurrentFocus();
            if (currentFocusedView == null) {
                // With no focused view, a fresh View built on the activity stands in, so the call
                // below has a view to read a token from.
                currentFocusedView = new View(activity);
            }
            inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
        }
    }

    private static InputMethodManager getInputMethodManager() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static Boolean getCachedValue() {
        return cachedValue;
    }

    static public boolean isViewIntent(Intent intent) {
        // A null action is never a view intent.
        return intent.getAction() != null && intent.getAction().equals(Intent.ACTION_VIEW);
    }

    public static void openUrlFromResource(Context context, int url) {
        openUrl(context, getStringRes(url));
    }

    public static void openUrl(Context context, String url) {
        openUrlWithCallback(context, url, null);
    }

    public static void openUrlWithCallback(Context context, String url, Runnable callback) {
        try {
            // Only URLs accepted by URLUtil.isValidUrl are opened; any other string shows a toast
            // and the callback does not run.
            if (URLUtil.isValidUrl(url)) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder()
                        .setToolbarColor(getColor(Defaults.toolbarColor))
                        .setStartAnimations(context, AttrIds.elevation, AttrIds.contentPadding)
                        .setExitAnimations(context, AttrIds.roundedCorners, AttrIds.iconTint);
                // set up icon
                TypedArray typedArray = context.obtainStyledAttributes(new int[]{android.R.attr.homeAsUpIndicator});
                // The theme's up indicator is drawn into a bitmap of its intrinsic size and set as
                // the tab's close button; when the theme has none, the default close icon stays.
                Drawable upIndicator = typedArray.getDrawable(0);
                typedArray.recycle();
                if (upIndicator != null) {
                    Bitmap bitmap = Bitmap.createBitmap(upIndicator.getIntrinsicWidth(), upIndicator.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    upIndicator.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    upIndicator.draw(canvas);
                    builder.setCloseButtonIcon(bitmap);
                }
                Uri uri = Uri.parse(url);
                // Links whose host contains the fixed domain fragment get
                // block_branch_journey=true appended before launch.
                if ((uri.getHost() != null) && uri.getHost().contains("carrier.example")) {
                    uri = uri.buildUpon()
                            .appendQueryParameter("block_branch_journey", "true").build();
                }
                builder.build().launchUrl(context, uri);
                // The callback runs only after launchUrl returns, so it is skipped when no browser
                // handles the link and the ActivityNotFoundException is logged instead.
                if (callback != null) callback.run();
            } else {
                Toast.makeText(context, AppUtils.getStringRes(StringIds.toast_invalid_url), Toast.LENGTH_LONG).show();
            }
        } catch (ActivityNotFoundException e) {
            Logger.logWarning("There is no browser to open the link");
        }
    }

    public static void dialNumberFromResource(Activity activity, int number, Object... formatArgs) {
        // The string resource, filled with formatArgs, is parsed as the URI given to the dialer
        // through ACTION_DIAL.
        dialNumber(activity, getStringRes(number, formatArgs));
    }

    public static void dialNumber(Activity activity, String number) {
        startViewIntent(activity, Intent.ACTION_DIAL, number);
    }
}
