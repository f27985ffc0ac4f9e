package au.com.velnelor.portal.express.mobileapi.model.entertainment;

/**
 * Categories an add-on can be tagged with, used by both AddOn and AddonInfo through their tag
 * fields.
 */
public enum AddOnTag {
    SVOD, MUSIC, SPORT, FETCH, NATGEO, APPLE_MUSIC, FIVE_G, DATA, UNLIMITED_DATA, MCAFEE, FIXED_DATA_RESET,
    ROAMING, INTL_MINUTES, GAME_PATH, WIFI_SECURE, DATABOOST, SUBSCRIPTION_PLAN_INTL_MINUTES, SPORT_STATIC,
    DAILY_SPEED_BOOST, DEVICE_UPGRADE_PROTECT, ALL
}
