package au.com.velnelor.express.moa.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import app.donate.DonateReminder;
import au.com.velnelor.express.general.ui.BaseViewActivity;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.moa.donate.DonateActivity;
import au.com.velnelor.express.moa.entertainment.datapacks.DataAddonActivity;
import au.com.velnelor.express.moa.entertainment.datareset.FixedDataResetActivity;
import au.com.velnelor.express.moa.entertainment.gamepath.GamePathActivity;
import au.com.velnelor.express.moa.entertainment.intltalktext.IntlTalkTextActivity;
import au.com.velnelor.express.moa.entertainment.mcafee.McAfeeActivity;
import au.com.velnelor.express.moa.entertainment.sport.VelnelorSportActivity;
import au.com.velnelor.express.moa.entertainment.wifisecure.WifiSecureActivity;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOnTag;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The app's in-app links (deep-link targets of pushes, offers, content and tiles): each has the
 * value that names it, the screen it opens, if any, and the add-on tags of an entertainment link.
 */
public enum AppLink {
    CONTENT("content", null),
    LIVE_PERSON("live_person", null),
    DONATE("donate", DonateActivity.class),
    RECHARGE_BY_CC("recharge_by_cc", null),
    ADDONS_BY_CC("addons_by_cc", null),
    AUTO_RECHARGE("auto_recharge", null),
    PREPAID_VELNELOR_SPORT_ADDON("prepaid_sport_addon", null),
    DATA_ADDONS("data_addons", DataAddonActivity.class, AddOnTag.ALL),
    DATA_PACKS("data_packs", DataAddonActivity.class, AddOnTag.DATA),
    UNLIMITED_DATA_DAY("unlimited_data_day", DataAddonActivity.class, AddOnTag.UNLIMITED_DATA),
    DATA_RESET("data_reset", FixedDataResetActivity.class, AddOnTag.FIXED_DATA_RESET),
    INTL_TALK_TEXT("intl_talk_text", IntlTalkTextActivity.class, AddOnTag.INTL_MINUTES),
    WIFI_SECURE("wifi_secure", WifiSecureActivity.class, AddOnTag.WIFI_SECURE),
    WIFI_SECURE_INSIGHTS("wifi_secure_insights", WifiSecureActivity.class, AddOnTag.WIFI_SECURE),
    MCAFEE("mcafee", McAfeeActivity.class, AddOnTag.MCAFEE),
    GAME_PATH("game_path", GamePathActivity.class, AddOnTag.GAME_PATH),
    APPLE_MUSIC("apple_music", VelnelorSportActivity.class, AddOnTag.APPLE_MUSIC),
    ENTERTAINMENT_VELNELOR_SPORT("velnelor_sport", VelnelorSportActivity.class, AddOnTag.SPORT);

    private final String value;
    private final Class<? extends Activity> activityClass;
    private final Enum<?>[] tags;

    AppLink(String value, Class<? extends Activity> activityClass, Enum<?>... tags) {
        this.value = value;
        this.activityClass = activityClass;
        this.tags = tags;
    }

    public String getValue() {
        return value;
    }

    public String getLink() {
        return value;
    }

    public String getUrl() {
        return value;
    }

    public Class<? extends Activity> getActivityClass() {
        return activityClass;
    }

    public Enum<?>[] getTags() {
        return tags;
    }

    /**
     * An entertainment link: it names an add-on and a screen to open it on.
     */
    public boolean isSupported() {
        return activityClass != null && tags.length > 0;
    }

    /**
     * The link whose value is the given one (case ignored), or null.
     */
    public static AppLink fromValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        for (AppLink link : values()) {
            if (link.value.equalsIgnoreCase(value.trim())) {
                return link;
            }
        }
        return null;
    }

    /**
     * The link a target (a value, possibly with "?..." parameters) names, or null.
     */
    public static AppLink fromLink(String link) {
        if (TextUtils.isEmpty(link)) {
            return null;
        }
        int query = link.indexOf('?');
        return fromValue(query >= 0 ? link.substring(0, query) : link);
    }

    public static AppLink resolveTarget(String target) {
        return fromLink(target);
    }

    /**
     * True when the landing screen can open the link.
     */
    public static boolean isLandingScreen(String link) {
        return fromLink(link) != null;
    }

    /**
     * Opens the screen of the link from the given activity, the parameters as its second
     * argument; a link without a screen opens nothing. The chat link (a chat message's tap) opens
     * the chat as the Support tab's "message us" does. Returns whether a screen was opened.
     */
    public static boolean open(String target, Activity activity, HashMap<String, String> params) {
        AppLink link = fromLink(target);
        if (link == LIVE_PERSON && activity instanceof DataView) {
            ((DataView<?>) activity).sendDefaultMessage();
            return true;
        }
        if (link == null || link.activityClass == null || activity == null) {
            return false;
        }
        if (link == DONATE && activity instanceof BaseViewActivity) {
            // Donate opens (on its information) once the service's card has loaded what the
            // service may donate and said that it may (DonateReminder's data).
            DonateReminder.observeDonateData((BaseViewActivity<?, ?, ?>) activity, params);
            return true;
        }
        Intent intent = new Intent(activity, link.activityClass);
        intent.putExtra(DataView.Arg.FIRST.name(), link.value);
        if (params != null) {
            intent.putExtra(DataView.Arg.SECOND.name(), (Serializable) params);
        }
        activity.startActivity(intent);
        return true;
    }
}
