/*
 * Routes the user from an add-on link or tile to the screen for that add-on. A link is parsed into
 * the static `holder`, shared by every implementer, and the entertainment view model is asked to
 * reload; `navigateToAddOn` then reads that link and returns early when none is set. It matches
 * the link's first tag against the model's add-on infos and active add-ons, then either starts a
 * screen directly or calls `loadOffers`. `loadOffers` fetches offers from one of three endpoints,
 * chosen by service type and tag, and opens a screen for the tag on success. Errors go to the ui
 * unless `shouldShowError` suppresses them.
 */
package app.menu3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import app.featureflags.FeatureFlags;
import app.logging.CollectionUtils;
import app.request.ObservableModel;
import api.ApiServiceLocator;

import au.com.velnelor.express.common.cache.CacheManager;
import au.com.velnelor.express.common.retrofit.Factory;
import au.com.velnelor.express.general.ui.BaseViewActivity;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.entertainment.AddOnOffers;
import au.com.velnelor.express.moa.entertainment.EntertainmentException;
import au.com.velnelor.express.moa.entertainment.EntertainmentModel;
import au.com.velnelor.express.moa.entertainment.EntertainmentViewModel;
import au.com.velnelor.express.moa.entertainment.FetchActivity;
import au.com.velnelor.express.moa.entertainment.addons.AddOnActionActivity;
import au.com.velnelor.express.moa.entertainment.datareset.FixedDataResetActivity;
import au.com.velnelor.express.moa.entertainment.gamepath.GamePathActivity;
import au.com.velnelor.express.moa.entertainment.gamepath.GamePathStatus;
import au.com.velnelor.express.moa.entertainment.intltalktext.IntlTalkTextActivity;
import au.com.velnelor.express.moa.entertainment.mcafee.McAfeeActivity;
import au.com.velnelor.express.moa.entertainment.roaming.RoamingInclusionActivity;
import au.com.velnelor.express.moa.entertainment.sport.VelnelorSportActivity;
import au.com.velnelor.express.moa.entertainment.wifisecure.WifiSecureActivity;
import au.com.velnelor.express.moa.launchpad.LaunchPadType;
import au.com.velnelor.express.moa.launchpad.LaunchPadTileManager;
import au.com.velnelor.express.moa.model.DataAddOn;
import au.com.velnelor.express.moa.usage.UsageAction;
import au.com.velnelor.express.moa.usage.UsageActivity;
import au.com.velnelor.express.moa.util.AppLink;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOnTag;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataTopUpAddon;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.EntertainmentStatus;

@SuppressLint("NewApi")
public interface EntertainmentNavigator {
    /**
     * Entry point outside link navigation: `fromNavigate` is false, so `shouldShowError` returns
     * false and every load error reaches the ui.
     */
    default void openAddOn(BaseViewActivity ui, String serviceId, AddonInfo addonInfo) {
        loadOffers(ui, serviceId, addonInfo, false);
    }

    default void openFromLink(String addOnId, BaseViewActivity ui) {
        // the caller must be a navigator itself
        EntertainmentNavigator navigator = (EntertainmentNavigator) ui;
        // The holder is static, so this link is visible to every implementer until `setLink`
        // replaces it. If `fromValue` gives null for an unknown id, `navigateToAddOn` later stops
        // at its `hasNoLink` check.
        holder.link = AppLink.fromValue(addOnId);
        EntertainmentViewModel model = (EntertainmentViewModel) ui.obtainViewModel(EntertainmentViewModel.class);
        // The lists are cleared before the new entertainment request is made.
        model.resetLists();
        model.getEntertainment(false);
    }

    default AddOnTag getAddOnTag() {
        // Only the first tag of the link is used. The link must carry at least one tag, and that
        // tag must be an `AddOnTag` for the cast to succeed.
        return (AddOnTag) holder.link.getTags()[0];
    }

    default Class<? extends Activity> getActivityClass() {
        return holder.link.getActivityClass();
    }

    default void setLink(AppLink appLink) {
        holder.link = appLink;
    }

    default boolean hasNoLink() {
        return holder.link == null;
    }

    /**
     * Basic entertainment screen navigation.
     *
     * @param ui    the caller ui
     * @param model the model gathered for the entertainment screen
     */
    default void navigateToAddOn(BaseViewActivity ui, EntertainmentModel model) {

        // Without a stored link there is nothing to route to. This check also keeps
        // `getActivityClass` and `getAddOnTag` from reading a null link.
        if (hasNoLink()) {
            return;
        }

        EntertainmentStatus status = model.getEntertainmentStatus();
        Class<? extends Activity> activityClass = getActivityClass();

        // Any missing piece ends navigation silently, with no error shown.
        if (activityClass == null || model.getEntertainmentContentV2() == null || status == null) {
            return;
        }

        AddOnTag tag = getAddOnTag();
        // `info` is the first add-on info whose tag equals the link tag, or null when none
        // matches.
        AddonInfo info = CollectionUtils.findFirst(model.getEntertainmentContentV2().getAddonInfos(),
                match -> matchesTag(tag, match));

        // the ALL tag opens the list page, not a particular product
        if (tag == AddOnTag.ALL) {
            // `ALL` is tested before the null check on `info`, so the list page opens even when no
            // info carries the `ALL` tag.
            ui.startActivityForResultWithArgs(302, activityClass,
                    DataAddOn.prepare(model));
            return;
        } else if (info == null) {
            // A specific tag with no matching info is reported as an `EntertainmentException`
            // built with true.
            ui.onError(new EntertainmentException(true));
            return;
        }
        // The active add-on is matched by tag. Its status is copied onto `info` so the screen
        // started below sees the current status.
        AddOn addOn = CollectionUtils.findFirst(model.getEntertainmentStatus().getAddOns(),
                match -> matchesAddOn(info, match));

        if (addOn != null) {
            info.setStatus(addOn.getStatus());
        }

        // These four screens are tested by activity class before any tag branch. They need offers
        // first, so they go through `loadOffers` with `fromNavigate` true, using the status's
        // product offering id as the offering id.
        if (activityClass == AddOnActionActivity.class
                || activityClass == VelnelorSportActivity.class
                || activityClass == FixedDataResetActivity.class
                || activityClass == GamePathActivity.class) {

            loadOffers(ui, status.getProductOfferingId(), info, true);
        } else if (tag == AddOnTag.MCAFEE) {

            ui.startActivityForResultWithArgs(302, McAfeeActivity.class, info);
        } else if (tag == AddOnTag.INTL_MINUTES) {

            if (addOn != null) {
                ui.startActivityWithArgs(IntlTalkTextActivity.class, addOn);
            } else {
                // With no active add-on, a URL from a string resource opens instead; the resource
                // is chosen by the business-customer flag.
                AppUtils.openUrlFromResource(ui, Service.isBusinessCustomer() ? 2131958614 : 2131958613);
            }
        } else if (tag == AddOnTag.DATA || tag == AddOnTag.UNLIMITED_DATA) {

            if (addOn == null) {
                // A data tag with no active add-on sends the user to the usage screen with the
                // `NO_DATA_ADDON` action instead of the data add-on screen.
                ui.startActivityWithArgs(UsageActivity.class, null, UsageAction.NO_DATA_ADDON);
            } else {
                ui.startActivityForResultWithArgs(302, activityClass,
                        DataAddOn.prepare(model), tag);
            }
        } else if (tag == AddOnTag.WIFI_SECURE) {
            // Only the `WIFI_SECURE_INSIGHTS` link passes its enum name as an extra argument.
            if (holder.link == AppLink.WIFI_SECURE_INSIGHTS) {
                ui.startActivityWithArgs(WifiSecureActivity.class, addOn, holder.link.name());
            } else {
                ui.startActivityWithArgs(WifiSecureActivity.class, addOn);
            }
        } else {
            // Tags without a branch of their own open the link's activity with just the info.
            ui.startActivityWithArgs(activityClass, info);
        }
    }

    /**
     * Compares tags by reference, as the other `==` tag checks in this interface do.
     */
    private static boolean matchesTag(AddOnTag addOnTag, AddonInfo match) {
        return match.getTag() == addOnTag;
     }

    private static boolean matchesAddOn(AddonInfo match, AddOn add) {
        return match.getTag() == add.getTag();
    }

    /**
     * Loads the entertainment offers for the add-on and launches its screen.
     *
     * @param ui                   the caller ui
     * @param nonMobileOfferingIds non mobile product id from entertainment status
     * @param info                 addon information required to get more offer info
     */
    default void loadOffers(final BaseViewActivity ui, final String nonMobileOfferingIds,
                            AddonInfo info, boolean fromNavigate) {
        // show our main loader
        ui.showInfo(2131956996);

        // call observable
        Factory.subscribe((Service.isPostpaid() && (AddOnTag.SPORT == info.getTag() || AddOnTag.APPLE_MUSIC == info.getTag()))
                ? ApiServiceLocator.provideEntertainmentService().postpaidEntertainmentOffers(Service.getServiceId(), info.getTag().name())
                : Service.isNonMobile()
                ? ApiServiceLocator.provideEntertainmentService().fixedEntertainmentOffers(Service.getServiceId(), info.getTag().name())
                : ApiServiceLocator.provideEntertainmentService().entertainmentOffers(Service.getServiceId(), nonMobileOfferingIds),
                new ObservableModel<AddOnOffers>() {

            // Runs when the offers request succeeds. The request was chosen in this order:
            // postpaid service with the `SPORT` tag or the first tag tested below uses the
            // postpaid endpoint with the tag name; otherwise a non-mobile service uses the fixed
            // endpoint with the tag name; otherwise the mobile endpoint gets the offering id.
            @Override
            public void onSuccess(AddOnOffers offers) {
                // `match` is the first offer whose tag equals the info's tag. It can be null and
                // is passed on unchanged to the screens below.
                DataTopUpAddon match = CollectionUtils.findFirst(offers.getAddOns(),
                        add -> matchesAddon(info, add));

                // This tag and `SPORT` both start screens for a result, but with request codes 301
                // and 302 respectively.
                if (AddOnTag.APPLE_MUSIC == info.getTag()) {
                    ui.startActivityForResultWithArgs(301, AddOnActionActivity.class,
                            info, match, nonMobileOfferingIds);
                } else if (AddOnTag.SPORT == info.getTag()) {
                    ui.startActivityForResultWithArgs(302, VelnelorSportActivity.class,
                            info, match, nonMobileOfferingIds);
                } else if (AddOnTag.FIXED_DATA_RESET == info.getTag()) {
                    // With the flag off, nothing is started and no error is shown.
                    if (FeatureFlags.isFixedDataResetOn()) {
                        ui.startActivityForResultWithArgs(302,
                                FixedDataResetActivity.class, info, match);
                    }
                } else if (AddOnTag.GAME_PATH == info.getTag()) {
                    // The eligibility status is derived from the matched offer. Both the flag and
                    // eligibility must pass before the screen opens.
                    var gpStatus = GamePathStatus.findByAddon(match);
                    if (gpStatus != GamePathStatus.INELIGIBLE && FeatureFlags.isGamePathOn()) {
                        if (fromNavigate) {
                            LaunchPadType tileType = LaunchPadType.GAME_PATH;
                            if (!LaunchPadTileManager.isNewBadgeHidden(tileType)) {
                                // Only when reached through `navigateToAddOn`, the GAME_PATH
                                // tile's new badge is hidden; the check skips writing a value that
                                // is already set.
                                LaunchPadTileManager.setNewBadgeHidden(tileType, true);
                            }
                        }
                        ui.startActivityWithArgs(GamePathActivity.class, info, match, gpStatus);
                    } else {
                        // Drops the cached response for the same GAME_PATH fixed-offers request,
                        // built with the current service id.
                        CacheManager.getInstance().removeByRequests(ApiServiceLocator.provideEntertainmentService().fixedEntertainmentOffers(Service.getServiceId(), AddOnTag.GAME_PATH.name()));
                        // The error is reported unless this is a navigated GAME_PATH load on a
                        // non-broadband service; see `shouldShowError`.
                        if (!shouldShowError(fromNavigate, info.getTag())) {
                            ui.onError(new EntertainmentException());
                        }
                    }
                } else {
                    // Any other tag opens the generic action screen with request code 302.
                    ui.startActivityForResultWithArgs(302, AddOnActionActivity.class,
                            info, match, nonMobileOfferingIds);
                }
            }

            // Uses `equals` on the tags, unlike the `==` checks elsewhere.
            private static boolean matchesAddon(AddonInfo info, DataTopUpAddon add) {
                return add.getTag().equals(info.getTag());
            }

            @Override
            public void onError(Throwable error) {
                // Follows the same suppression rule as the ineligible GAME_PATH branch.
                if (!shouldShowError(fromNavigate, info.getTag())) {
                    ui.onError(error);
                }
            }

            @Override
            public void onComplete(boolean error) {
                // Dismisses the loader shown at the start of `loadOffers`, whether or not the
                // request failed.
                ui.dismissDialogs();
            }
        });
    }

    /**
     * Returns true only when all three conditions hold, and callers report errors only when it is
     * false. Example: a navigated GAME_PATH load on a broadband service gives false, so the error
     * is shown.
     */
    default boolean shouldShowError(boolean fromNavigate, final AddOnTag tag) {
        return fromNavigate && tag == AddOnTag.GAME_PATH && !Service.isBroadbandCategory();
    }

    /**
     * Start a screen from AddonInfo and related AddOn objects.
     *
     * @param ui        the caller activity
     * @param addonInfo the info, used by some screens
     * @param addOn     the active addon if any, used by some screens
     */
    default void openAddOnTarget(BaseViewActivity ui, AddonInfo addonInfo, AddOn addOn) {

        // Dispatches directly by tag with no offers load. A tag without a branch starts nothing.
        // `FETCH` and `FIXED_DATA_RESET` start without a result; the others use request code 302.
        AddOnTag addOnTag = addonInfo.getTag();

        if (addOnTag == AddOnTag.FETCH) {
            ui.startActivityWithArgs(FetchActivity.class, addonInfo);
        } else if (addOnTag == AddOnTag.SPORT) {
            ui.startActivityForResultWithArgs(302, VelnelorSportActivity.class, addonInfo, addOn);
        } else if (addOnTag == AddOnTag.FIXED_DATA_RESET) {
            ui.startActivityWithArgs(FixedDataResetActivity.class, addonInfo);
        } else if (addOnTag == AddOnTag.MCAFEE) {
            ui.startActivityForResultWithArgs(302, McAfeeActivity.class, addonInfo);
        } else if (addOnTag == AddOnTag.ROAMING) {
            ui.startActivityForResultWithArgs(302, RoamingInclusionActivity.class, addonInfo, addOn);
        } else if (addOnTag == AddOnTag.INTL_MINUTES) {
            ui.startActivityForResultWithArgs(302, IntlTalkTextActivity.class, addOn);
        } else if (addOnTag == AddOnTag.WIFI_SECURE) {
            ui.startActivityForResultWithArgs(302, WifiSecureActivity.class, addOn);
        }
    }

    /**
     * Mutable box for the current link. Interface fields are implicitly static final, so the link
     * can only change through this object.
     */
    class LinkHolder {
        AppLink link;
    }

    /**
     * A single instance shared by every implementing class, so a link set on one screen stays
     * until it is replaced.
     */
    public static final LinkHolder holder = new LinkHolder();

    default boolean isLinkSupported(final String addOnId) {
        // A null or empty id is reported as unsupported.
        if (TextUtils.isEmpty(addOnId)) {
            return false;
        }
        AppLink link = AppLink.fromValue(addOnId);
        // An id that `fromValue` cannot map, giving null, is unsupported.
        return link != null && link.isSupported();
    }

}
