/*
 * Defines every launch pad tile with its position in the postpaid and fixed-services layouts,
 * title, icon, icon tint, new-badge flag and optional add-on tag, and gives each tile its own
 * isAvailable check built from the current Service, feature flags and CMS settings. Both positions
 * are mutable vars on enum singletons, so moveToFirstPosition changes them for every caller in the
 * process. tileAbbreviation turns a title into a short uppercase label.
 */
package au.com.velnelor.express.moa.launchpad

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.moa.entertainment.addons.AddOnHelper
import au.com.velnelor.express.moa.mids.MastercardUtil
import au.com.velnelor.express.general.util.CmsKey as Key
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.common.ServiceCategory
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOnTag
import app.feature.FeatureGate
import app.featureflags.FeatureFlags
import app.featureflags.FeatureGates
import app.logging.DeviceUtils
import java.util.Locale
import kotlin.jvm.JvmStatic

/**
 * iconTint is private and is only read through getIconTint, while the other properties are public,
 * and most of them are mutable.
 */
enum class LaunchPadType(var tilePositionPostpaid: Int, var tilePositionFixedServices: Int, @StringRes var title: Int, @DrawableRes var icon: Int, @ColorRes private val iconTint: Int, var showNewBadge: Boolean = false, val tag: AddOnTag? = null) {
    MASTERCARD_ID(1, 1, R.string.launchpad_item_mids, R.drawable.ic_mids_tile, android.R.color.transparent) {
        override fun isAvailable(): Boolean {
            // Both MCID flags must allow it: the all-on flag is always required, and after that
            // either the no-ID flag or an existing user ID is enough.
            return FeatureFlags.isMcidEntryPointForYouAllOn() && (FeatureFlags.isMcidEntryPointForYouNoIdOn() || MastercardUtil.isUserIdCreated())
        }
    },
    CALL_TRANSLATE(2, 100, R.string.launchpad_item_calltranslate, R.drawable.ic_call_translate, R.color.primary_purple_normal, true) {
        override fun isAvailable(): Boolean {
            return Service.isPostpaid() && Service.getServiceCategory() == ServiceCategory.MOBILE_SERVICE && FeatureGates.isCallTranslateOn()
        }
    },
    FIVE_G_SWITCH(3, 100, R.string.launchpad_item_5g_network_switch, R.drawable.ic_5g_switch, R.color.primary_purple_normal, tag = AddOnTag.FIVE_G) {
        override fun isAvailable(): Boolean {
            if (Service.isPostpaid()) {
                // For postpaid, the tile shows when the feature flag is on and either CMS turns
                // off the 5G device check or the device reports its preferred network flag as
                // exactly true; a null flag counts as false.
                return (CMS.getFlag(Key.SETTING_5G_DEVICE_CHECK_DISABLED) || DeviceUtils.getPreferredNetworkFlag() == true) && FeatureFlags.isFivgGNetworkSwitchTileOn()
            }
            return false
        }
    },
    DUAL_SIM(4, 100, R.string.launchpad_item_dual_sim, R.drawable.ic_dual_sim_tile, R.color.primary_purple_normal, true) {
        override fun isAvailable(): Boolean {
            // Always shown
            return true
        }
    },
    VELNELOR_PAUSE(5, 2, R.string.launchpad_item_velnelor_pause, R.drawable.ic_velnelor_pause, R.color.primary_purple_normal, true) {
        override fun isAvailable(): Boolean {
            return FeatureGate.isEnabled(true)
        }
    },
    GAME_PATH(100, 3, R.string.launchpad_item_game_path,R.drawable.ic_gamepathnew_tile, R.color.primary_purple_normal, true,AddOnTag.GAME_PATH) {
        override fun isAvailable(): Boolean {
            return Service.isBroadbandCategory() && FeatureFlags.isGamePathOn()
        }
    },
    MCAFEE_FAMILY(6, 100, R.string.launchpad_item_mcafee_family, R.drawable.ic_mcafee_tile, R.color.primary_purple_normal, tag = AddOnTag.MCAFEE) {
        override fun isAvailable(): Boolean {
            return Service.isPostpaid()
        }
    },
    APPLE_MUSIC(7, 100, R.string.launchpad_item_apple_music, R.drawable.ic_apple_music, R.color.primary_purple_normal,tag = AddOnTag.APPLE_MUSIC) {
        override fun isAvailable(): Boolean {
            return Service.isPostpaid()
        }
    },
    VELNELOR_SPORT(8, 4, R.string.launchpad_item_velnelor_sport, R.drawable.ic_sport, R.color.primary_purple_normal, tag = AddOnTag.SPORT) {
        override fun isAvailable(): Boolean {
            return AddOnHelper.isMobileEligible() || Service.isBroadbandOrFixedLine()
        }
    },
    MANAGE_DIRECT_DEBIT(9, 9, R.string.launchpad_item_manage_direct_debits, R.drawable.ic_manage_ddr_tile, R.color.primary_purple_normal) {
        override fun isAvailable(): Boolean {
            // The business-customer clause only blocks business customers who are not logged in to
            // My Account, so every other customer passes it.
            return (Service.isPostpaid() || Service.isBroadbandOrFixedLine()) && (!Service.isBusinessCustomer() || MyAccountAuth.isLoggedIn())
        }
    },
    MY_PLAN(10, 10, R.string.util_my_plan, R.drawable.ic_myplan_bg, R.color.primary_purple_normal) {
        override fun isAvailable(): Boolean {
            // Fetch TV is only excluded from the postpaid branch, so a service that also matches
            // broadband, fixed line or prepaid still gets the tile.
            return (Service.isPostpaid() && !Service.isFetchTv()) || Service.isBroadbandOrFixedLine() || Service.isPrepaid()
        }
    },
    MY_ACCOUNT(11, 11, R.string.launchpad_item_my_account_details, R.drawable.ic_myaccount_bg, R.color.primary_purple_normal) {
        override fun isAvailable(): Boolean {
            return Service.isPostpaid() || Service.isBroadbandOrFixedLine()
        }
    },
    PAPERLESS_BILLING(12, 12, R.string.launchpad_item_paperless_billing, R.drawable.moa_paperless_billing_icon, R.color.primary_purple_normal) {
        override fun isAvailable(): Boolean {
            return (Service.isPostpaid() || Service.isBroadbandOrFixedLine()) && (!Service.isBusinessCustomer() || MyAccountAuth.isLoggedIn())
        }
    },
    CALL_DIVERSION(13, 100, R.string.launchpad_item_call_divert, R.drawable.ic_call_diversion, R.color.primary_purple_normal) {
        override fun isAvailable(): Boolean {
            return Service.isPostpaid() && !Service.isMobileBroadband()
        }
    },
    MESSAGING(14, 7, R.string.launchpad_item_messaging, R.drawable.ic_messaging_tile, R.color.primary_purple_normal) {
        override fun isAvailable(): Boolean {
            return Service.isPostpaid() || Service.isBroadbandOrFixedLine()
        }
    },
    ROAMING(15, 100, R.string.launchpad_item_roaming, R.drawable.moa_ic_roaming_tile, R.color.primary_purple_normal) {
        override fun isAvailable(): Boolean {
            // Requires a postpaid, non-mobile-broadband service, no subscription customer and the
            // RoamPass flag, all at once.
            return !Service.isSubscriptionCustomer() && Service.isPostpaid() && !Service.isMobileBroadband() && FeatureFlags.isRoamPassEnabled()
        }
    },
    SPEED_TEST(100, 5, R.string.launchpad_item_speedtest, R.drawable.ic_speed_test, R.color.primary_purple_normal) {
        override fun isAvailable(): Boolean {
            return Service.isBroadbandCategory() && FeatureFlags.isSpeedTestOn()
        }
    },
    TROUBLESHOOTING(100, 6, R.string.launchpad_item_troubleshooting, R.drawable.ic_troubleshooting, R.color.primary_purple_normal) {
        override fun isAvailable(): Boolean {
            return Service.isBroadbandCategory()
        }
    },
    MODEM_INSTALL_GUIDE(100, 8, R.string.fixed_services_launchpad_modem_install_guide, R.drawable.moa_ic_fixed_services_modem_install, R.color.primary_purple_normal) {
        override fun isAvailable(): Boolean {
            return Service.isBroadbandCategory()
        }
    },
    RECHARGE_OTHER_MOBILE(100, 100, R.string.prepaid_launchpad_recharge_other_mobile, R.drawable.ic_recharge_plan, R.color.primary_purple_normal) {
        override fun isAvailable(): Boolean {
            return Service.isPrepaid()
        }
    },
    ACTIVATE_PREPAID_SIM(100, 100, R.string.prepaid_launch_pad_activate_prepaid_sim, R.drawable.moa_icon_sim_activate, R.color.primary_purple_normal) {
        override fun isAvailable(): Boolean {
            return Service.isPrepaid()
        }
    },
    WIFI_SECURE(100, 3, R.string.launchpad_item_wifi_secure, R.drawable.moa_ic_wifi_secure, R.color.primary_purple_normal,true,AddOnTag.WIFI_SECURE) {
        override fun isAvailable(): Boolean {
            return Service.isBroadbandCategory()
        }
    },
    DUMMY(100, 100, R.string.empty, 0, R.color.primary_purple_normal) {
        // DUMMY always reports unavailable.
        override fun isAvailable(): Boolean {
            return false
        }
    };

    abstract fun isAvailable(): Boolean

    /**
     * Resolves the colour resource each time it is called, rather than caching the resolved
     * colour.
     */
    fun getIconTint() = AppUtils.getColor(iconTint)

    /**
     * str defaults to this tile's title, looked up when the call is made. Words are split on
     * whitespace, and only words that start with a letter or digit are kept. The first kept word
     * gives up to maxAbbrLength characters. Each later word, followed by a tab, is inserted at
     * index i of the string built so far. For example, "Speed test" with length 3 gives "Spe",
     * then "Stest\tpe", which ends up as "STE". An empty or all-symbol string keeps no words and
     * returns an empty string.
     */
    fun tileAbbreviation(str: String = AppUtils.getStringRes(title), maxAbbrLength: Int = 3): String {
        var finalString = ""
        val splittedStrings = str.split("\\s+".toRegex()).filter { it.matches("^[a-zA-Z0-9].*$".toRegex()) }

        for (i in splittedStrings.indices) {
            finalString = if (finalString.isEmpty()) {
                splittedStrings[i].substring(0, splittedStrings[i].length.coerceAtMost(maxAbbrLength))
            } else {
                // Index i is always within range, because the string has at least one character
                // after the first word and each insert adds at least two more.
                finalString.replaceRange(i, i, splittedStrings[i] + "\t")
            }
        }

        // keep at most maxAbbrLength characters
        return finalString.substring(0, finalString.length.coerceAtMost(maxAbbrLength)).trim().uppercase(Locale.getDefault())
    }

    companion object {
        @JvmStatic
        fun moveToFirstPosition(type: LaunchPadType?) {
            // A null type leaves all positions unchanged.
            type ?: return

            for (launchPadType in values()) {
                // Position 0 is excluded from shifting, and type itself is never shifted because
                // its position is not below its own. Calling this for a tile already at 1 changes
                // nothing.
                if (launchPadType.tilePositionPostpaid < type.tilePositionPostpaid && launchPadType.tilePositionPostpaid != 0) {
                    launchPadType.tilePositionPostpaid += 1
                }
            }
            type.tilePositionPostpaid = 1
        }
    }
}
