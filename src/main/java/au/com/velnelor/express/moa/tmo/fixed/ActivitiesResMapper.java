/*
 * Maps an activity title string to drawable, title, screen-name and analytics-label resources.
 * Each finder walks the constants in declaration order and matches the given title, ignoring case,
 * against the localized string of each constant's titleRes. When nothing matches, it falls back to
 * DEFAULT. The title therefore has to be the displayed, localized text, and it must not be null,
 * since it is the receiver of equalsIgnoreCase.
 */
package au.com.velnelor.express.moa.tmo.fixed;

import android.graphics.drawable.Drawable;

import au.com.velnelor.express.general.util.AppUtils;

import java.util.Arrays;

import app.logging.CollectionUtils;

public enum ActivitiesResMapper {
    /**
     * DEFAULT is the fallback for every finder, so its resources are what an unrecognised title
     * gets.
     */
    DEFAULT(R.drawable.en_installation, R.string.config_activities_default_screen_title,R.string.screen_default_activity),
    MODEM_DELIVERY(R.drawable.modem, R.string.config_activities_modem_delivery_screen_title,R.string.screen_modem_delivery_activity),
    NBN_CONNECTION_BOX(R.drawable.nbn_connection_box, R.string.config_activities_nbn_connection_screen_title,R.string.screen_nbn_connection_activity),
    /**
     * Only this constant uses the four-argument form. Note the order: screen name third, analytics
     * label fourth.
     */
    NBN_APPOINTMENT(R.drawable.en_installation, R.string.config_activities_nbn_appoint_screen_title,R.string.screen_nbn_appointment_activity,R.string.config_activities_nbn_appoint_screen_label),
    VELNELOR_INSTALLATION(R.drawable.en_installation, R.string.config_activities_velnelor_install_screen_title,R.string.screen_velnelor_install_activity),
    ORDER_STATUS(R.drawable.order, R.string.config_activities_order_status_screen_title,R.string.screen_order_status_activity),
    SERVICE_ACTIVATION(R.drawable.btn_chevron_large, R.string.config_activities_service_activate_screen_title,R.string.screen_service_activation_activity),
    ULL_APPOINTMENT(R.drawable.en_installation, R.string.config_activities_ull_appoint_screen_title,R.string.screen_ull_appointment_activity);

    private int imgRes;
    private int titleRes;
    /**
     * Stays 0 unless the four-argument constructor sets it; findAnalyticsLabelRes treats 0 as "no
     * separate label".
     */
    private int analyticsLabelRes;
    private int screenNameRes;

    ActivitiesResMapper(int imgRes, int titleRes,int screenNameRes) {
        this.imgRes = imgRes;
        this.titleRes = titleRes;
        this.screenNameRes = screenNameRes;
    }

    ActivitiesResMapper(int imgRes, int titleRes, int screenNameRes, int analyticsLabelRes) {
        // Delegates to the three-argument constructor first, then adds the label, so both forms
        // set the same three fields.
        this(imgRes, titleRes,screenNameRes);
        this.analyticsLabelRes = analyticsLabelRes;
    }

    /**
     * Returns the label resource when one is set, else the title resource. For example, the NBN
     * appointment title yields its screen label, while an unmatched title falls back to DEFAULT
     * and yields DEFAULT's titleRes.
     */
    public static int findAnalyticsLabelRes(String title) {
        ActivitiesResMapper mapper = CollectionUtils.findFirst(Arrays.asList(ActivitiesResMapper.values()),
                next -> (ActivitiesResMapper.matchesTitleForLabel(title, next)));
        if (mapper == null) {
            mapper = ActivitiesResMapper.DEFAULT;
        }

        return (mapper.analyticsLabelRes == 0) ? mapper.titleRes : mapper.analyticsLabelRes;
    }

    public static Drawable findImageDrawable(String title) {
        ActivitiesResMapper mapper = CollectionUtils.findFirst(Arrays.asList(ActivitiesResMapper.values()),
                next -> ActivitiesResMapper.matchesTitleForImage(title, next));

        // Resolves the resource to a Drawable on each call instead of caching it.
        return AppUtils.getDrawable((mapper == null ? ActivitiesResMapper.DEFAULT : mapper).getImgRes());
    }

    public static int findScreenNameRes(String title) {
        ActivitiesResMapper mapper = CollectionUtils.findFirst(Arrays.asList(ActivitiesResMapper.values()),
                next -> ActivitiesResMapper.matchesTitleForScreenName(title,next));

        // An unmatched title returns DEFAULT's screen-name resource rather than 0.
        return (mapper == null ? ActivitiesResMapper.DEFAULT:mapper).getScreenNameRes();
    }

    public static int findTitleRes(String title) {
        ActivitiesResMapper mapper = CollectionUtils.findFirst(Arrays.asList(ActivitiesResMapper.values()),
                next -> ActivitiesResMapper.matchesTitleForTitle(title,next));

        // Normalises any case variant of a known title to that constant's title resource; unknown
        // titles give DEFAULT's title resource.
        return (mapper == null ? ActivitiesResMapper.DEFAULT:mapper).getTitleRes();
    }
    private static boolean matchesTitleForLabel(String title, ActivitiesResMapper next) {
        // Compares against the localized string, so a match depends on the current locale's text
        // for titleRes.
        return title.equalsIgnoreCase(AppUtils.getStringRes(next.titleRes)) ;
    }

    private static boolean matchesTitleForImage(String title, ActivitiesResMapper next) {
        return title.equalsIgnoreCase(AppUtils.getStringRes(next.titleRes)) ;
    }

    private static boolean matchesTitleForTitle(String title, ActivitiesResMapper next) {
        return title.equalsIgnoreCase(AppUtils.getStringRes(next.titleRes)) ;
    }

    private static boolean matchesTitleForScreenName(String title, ActivitiesResMapper next) {
        return title.equalsIgnoreCase(AppUtils.getStringRes(next.titleRes)) ;
    }

    public int getImgRes() {
        return imgRes;
    }

    public int getScreenNameRes() {
        return screenNameRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

}
