/*
 * Static helpers for entertainment add-ons. They merge prepaid balance data into an entertainment
 * model, evict cached offer and status responses after a change, and persist the status and a
 * timestamped setting text as JSON in preferences. The rest are small formatting and eligibility
 * checks. Eviction builds the same service request objects used for fetching and passes them to
 * CacheManager.removeByRequests.
 */
package au.com.velnelor.express.moa.entertainment.addons;

import static api.ApiServiceLocator.provideEntertainmentService;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import au.com.velnelor.express.common.cache.CacheManager;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.entertainment.EntertainmentModel;
import au.com.velnelor.express.moa.model.DataValue;
import au.com.velnelor.express.moa.roaming.RoamingHelper;
import au.com.velnelor.express.moa.usage.UsageUtils;
import au.com.velnelor.express.moa.util.Pref;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.common.PricingInfo;
import au.com.velnelor.portal.express.mobileapi.model.common.ServiceCategory;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOnTag;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonStatusEnum;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.DurationEnum;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.EntertainmentStatus;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.TrialInfo;
import au.com.velnelor.portal.express.mobileapi.model.usage.Partitions;
import au.com.velnelor.portal.express.mobileapi.model.usage.UnleashedPrepaidBalance;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import network.ServiceCacheUtil;

import app.logging.CollectionUtils;

public class AddOnHelper {

    /**
     * One Gson instance is shared by every read and write of the two stored preference values.
     */
    private static final Gson gson = new Gson();

    private static boolean matchesTag(AddOnTag addOnTag, AddOn addOn) {
        return addOn.getTag() == addOnTag;
    }

    /**
     * Returns the first add-on carrying the tag. If there is none, it creates one and appends it
     * to the model's status, so repeated calls return the same object.
     */
    private static AddOn getOrCreateAddOn(EntertainmentModel model, AddOnTag addOnTag) {
        AddOn find = CollectionUtils.findFirst(model.getEntertainmentStatus().getAddOns(), addOn -> matchesTag(addOnTag, addOn));
        if (find == null) {
            find = new AddOn();
            find.setTag(addOnTag);
            model.getEntertainmentStatus().addAddon(find);
        }
        return find;
    }

    /**
     * The music and SVOD entries are created even when the balance is null. With a balance, each
     * status becomes INCLUDED if a matching partition exists and null otherwise, replacing any
     * earlier status. The model passed in is changed in place and returned.
     */
    public static EntertainmentModel applyPrepaidBalance(EntertainmentModel model, @Nullable UnleashedPrepaidBalance prepaidBalance) {
        AddOn music = getOrCreateAddOn(model, AddOnTag.MUSIC);
        AddOn svod = getOrCreateAddOn(model, AddOnTag.SVOD);
        if (prepaidBalance != null) {
            music.setStatus(statusFromPartitions(UsageUtils.findMusicPartition(prepaidBalance)));
            svod.setStatus(statusFromPartitions(UsageUtils.findVideoPartition(prepaidBalance)));
        }
        return model;
    }

    @Nullable
    private static AddonStatusEnum statusFromPartitions(Partitions partitions) {
        return partitions != null ? AddonStatusEnum.INCLUDED : null;
    }

    public static void refreshEntertainmentOffers(@Nullable AddOnTag addOnTag, String source) {
        // Music, video and missing tags all share the Apple Music offers entry
        addOnTag = addOnTag == null || addOnTag == AddOnTag.SVOD || addOnTag == AddOnTag.MUSIC ? AddOnTag.APPLE_MUSIC : addOnTag;
        // This evicts the postpaid offers for the mapped tag and the general offers for the given
        // source, then falls through to the full eviction.
        CacheManager.getInstance().removeByRequests(
                provideEntertainmentService().postpaidEntertainmentOffers(Service.getServiceId(), addOnTag.name()),
                provideEntertainmentService().entertainmentOffers(Service.getServiceId(), source));
        refreshAllOffers();
    }

    public static void refreshAllOffers() {
        // Roaming settings are cleared even without a service id; every later request needs one,
        // so the method returns early without it.
        RoamingHelper.clearRoamingSettings();
        if (Service.getServiceId() == null) {
            return;
        }
        // The service cache is flagged invalid before the individual responses are removed. Data
        // boost uses its lower-cased enum name, while the other tags use their names unchanged.
        ServiceCacheUtil.setCacheValid(false);
        CacheManager.getInstance().removeByRequests(
                provideEntertainmentService().postpaidEntertainmentOffers(Service.getServiceId(), AddOnTag.SPORT.name()),
                provideEntertainmentService().postpaidEntertainmentOffers(Service.getServiceId(), AddOnTag.ROAMING.name()),
                provideEntertainmentService().postpaidEntertainmentOffers(Service.getServiceId(), AddOnTag.DATABOOST.name().toLowerCase()),
                provideEntertainmentService().postpaidEntertainmentOffers(Service.getServiceId(), AddOnTag.MCAFEE.name()),
                provideEntertainmentService().postpaidEntertainmentOffers(Service.getServiceId(), AddOnTag.INTL_MINUTES.name()),

                provideEntertainmentService().fixedEntertainmentOffers(Service.getServiceId(), AddOnTag.FIXED_DATA_RESET.name()),
                provideEntertainmentService().fixedEntertainmentOffers(Service.getServiceId(), AddOnTag.GAME_PATH.name()),
                provideEntertainmentService().fixedEntertainmentOffers(Service.getServiceId(), AddOnTag.WIFI_SECURE.name()),

                provideEntertainmentService().postpaidEntertainmentOffers(Service.getServiceId(), AddOnTag.UNLIMITED_DATA.name()),

                provideEntertainmentService().entertainmentContentV2(getServiceTypeKey()),
                provideEntertainmentService().entertainmentStatus(Service.getServiceId()),
                provideEntertainmentService().addOnsStatus(Service.getServiceId()),
                provideEntertainmentService().prepaidEntertainmentStatus(Service.getServiceId()),
                provideEntertainmentService().getFixedEntertainmentStatus(Service.getServiceId()));
    }

    public static EntertainmentStatus getEntertainmentStatus() {
        // Gson returns null for a null or empty string, so callers can get null when nothing
        // usable is stored.
        return gson.fromJson(au.com.velnelor.express.general.util.Pref.getString(Pref.Key.ENTERTAINMENT_STATUS), EntertainmentStatus.class);
    }

    public static String getServiceTypeKey() {
        // Non-mobile services always use the postpaid key. Otherwise the service type is
        // lower-cased, so "PREPAID" becomes "prepaid".
        String serviceType = Service.isNonMobile() ? Service.ServiceType.POSTPAID.name() : Service.getServiceType();
        return serviceType.toLowerCase();
    }

    public static String getStatusText(AddonStatusEnum addonStatus) {
        // A null status shows as an empty string.
        return addonStatus != null ? addonStatus.getStatus() : "";
    }

    public static String getQuantityText(int quantity) {
        // The quantity both chooses the plural form and fills the text, so 1 and 5 pick different
        // forms.
        return AppUtils.getQuantityString(R.plurals.prepaid_quantity, quantity, Integer.toString(quantity));
    }

    public static boolean isExpired(DurationEnum duration) {
        return duration == DurationEnum.EXPIRED;
    }

    public static boolean hasTrialInfo(@Nullable TrialInfo trialInfo) {
        return trialInfo != null;
    }

    public static boolean isTrialOfferEligible(AddOn addOn) {
        if (addOn == null) return false;
        AddonStatusEnum addonStatus = addOn.getStatus();

        PricingInfo pricingInfo = addOn.getPricingInfo();
        // A null add-on or a missing total price is never eligible. Statuses outside the three
        // trial states are eligible once a price exists.
        if (pricingInfo == null || pricingInfo.getTotalPrice() == null) {
            return false;
        } else if (addonStatus == AddonStatusEnum.IN_TRIAL_AND_ACTIVE
                || addonStatus == AddonStatusEnum.IN_TRIAL_AND_INACTIVE
                || addonStatus == AddonStatusEnum.TRIAL_INACTIVE) {
            // In a trial state, a missing trial, missing duration or expired duration gives false.
            TrialInfo trialInfo = addOn.getTrialInfo();
            if (trialInfo == null || trialInfo.getDuration() == null || trialInfo.getDuration() == DurationEnum.EXPIRED) {
                return false;
            } else if (addOn.getReOptInNotAllowed() == null || !addOn.getReOptInNotAllowed()) {
                // When re-opt-in is not forbidden (null or false), eligibility needs an expiry
                // date. For example, IN_TRIAL_AND_ACTIVE with a live duration and no expiry gives
                // false. When it is forbidden (true), control falls through to true.
                return trialInfo.getExpiryDate() != null;
            }
        }
        return true;
    }

    public static boolean isMobileEligible() {
        // Only postpaid services in the mobile or mobile-broadband category qualify.
        return Service.isPostpaid()
                && (Service.getServiceCategory() == ServiceCategory.MOBILE_SERVICE
                || Service.getServiceCategory() == ServiceCategory.MOBILE_BROADBAND);
    }

    public static void saveSettingWithTime(String setting) {
        // The text is stored as a pair with the current epoch milliseconds, which getCachedSetting
        // later compares against.
        au.com.velnelor.express.general.util.Pref.setString(Pref.Key.ENTERTAINMENT_SETTING_WITH_TIME, gson.toJson(
                new DataValue<>(setting, System.currentTimeMillis())
        ));
    }

    // Returns the saved setting while it is still recent, otherwise the default text
    public static String getCachedSetting() {
        String setting = au.com.velnelor.express.general.util.Pref.getString(Pref.Key.ENTERTAINMENT_SETTING_WITH_TIME);
        String result = null;
        if (!TextUtils.isEmpty(setting)) {
            // The TypeToken keeps the generic types, so Gson restores the second value as a Long
            // rather than a Double.
            Type type2 = new TypeToken<DataValue<String, Long>>() {
            }.getType();
            DataValue<String, Long> data = gson.fromJson(setting, type2);
            long elapsed = System.currentTimeMillis() - data.getSecond();
            // The comparison is strict, in milliseconds. With a limit of 60000, text saved 30000
            // ms ago is returned, but at exactly 60000 ms the default is used.
            if (elapsed < AppUtils.getInteger(R.integer.addon_search_retry_time)) {
                result = data.getFirst();
            }
        }
        // This also covers stored JSON whose text value is null.
        if (result == null) {
            result = AppUtils.getStringRes(R.string.browse_app_entertainment);
        }
        return result;
    }

    public static void saveEntertainmentStatus(EntertainmentStatus status) {
        // Each save overwrites the whole stored status JSON.
        au.com.velnelor.express.general.util.Pref.setString(Pref.Key.ENTERTAINMENT_STATUS, gson.toJson(status));
    }
}
