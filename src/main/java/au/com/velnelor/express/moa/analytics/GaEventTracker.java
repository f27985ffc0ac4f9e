/*
 * Builds and sends Google Analytics hits for several app flows (eSIM, deep links, offer perks,
 * onboarding, track-my-order, experiments and prepaid), using the inherited tracker. Each method
 * fills flow-specific custom dimensions, whose indices come from Analytics.Key ids, before
 * category, action and label are set and the hit is built and sent. The screen name is read from
 * preferences at send time, so it is whatever was last saved when the hit fires. All members are
 * static, so callers need no instance and no setup beyond what the base class provides.
 */
package au.com.velnelor.express.moa.analytics;

import android.text.TextUtils;

import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.analytics.GoogleAnalyticsTracker;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.tmo.TrackMyOrderType;
import au.com.velnelor.express.moa.util.Pref;

import com.apptimize.ApptimizeTestInfo;
import com.google.android.gms.analytics.HitBuilders.EventBuilder;
import com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder;

/**
 * Sends Google Analytics events and screen views that carry custom dimensions. Every send starts
 * with a new builder and calls applyListener on it first. Most events also attach the saved screen
 * name as VELNELOR_SCREEN.
 */
class GaEventTracker extends GoogleAnalyticsTracker {
    /**
     * Writes the deep link into its custom dimension and does nothing when the builder is null.
     */
    private static void setDeepLinkDimension(EventBuilder eventBuilder, String value) {
        if (eventBuilder != null) {
            eventBuilder.setCustomDimension(Analytics.Key.GA_DEEP_LINK.getId(), value);
        }
    }

    /**
     * Writes the offer perk id into its custom dimension and does nothing when the builder is
     * null.
     */
    private static void setOfferPerkDimension(EventBuilder eventBuilder, String value) {
        if (eventBuilder != null) {
            eventBuilder.setCustomDimension(Analytics.Key.GA_OFFER_PERK_ID.getId(), value);
        }
    }

    /**
     * The parameter order is deepLinkSrc, token, plan, but the dimensions are set as entry type,
     * plan, token, so callers must match arguments by position, not by setting order.
     */
    static void sendEsimEvent(String category, String action, String label,
                              String deepLinkSrc, String token, String plan) {
        EventBuilder eventBuilder = new EventBuilder();
        applyListener(eventBuilder);
        eventBuilder.setCustomDimension(Analytics.Key.GA_ESIM_ENTRY_TYPE.getId(), deepLinkSrc);
        eventBuilder.setCustomDimension(Analytics.Key.GA_ESIM_PLAN.getId(), plan);
        eventBuilder.setCustomDimension(Analytics.Key.GA_ESIM_TOKEN.getId(), token);
        tracker.send(eventBuilder
                .set(BaseAnalytics.Key.VELNELOR_SCREEN.getName(),
                        au.com.velnelor.express.general.util.Pref.getString(Pref.Key.SCREEN_NAME))
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
    }

    /**
     * Category is fixed to the deep link resource string, and the deep link value is sent twice:
     * as its custom dimension and as the label.
     */
    static void sendDeepLinkEvent(String action, String deepLink) {
        EventBuilder eventBuilder = new EventBuilder();
        applyListener(eventBuilder);
        setDeepLinkDimension(eventBuilder, deepLink);
        tracker.send(eventBuilder
                .set(BaseAnalytics.Key.VELNELOR_SCREEN.getName(),
                        au.com.velnelor.express.general.util.Pref.getString(Pref.Key.SCREEN_NAME))
                .setCategory(AppUtils.getStringRes(R.string.ga_event_category_deep_link))
                .setAction(action)
                .setLabel(deepLink)
                .build());
    }

    /**
     * Only the offer perk id becomes a custom dimension; category, action and label are passed
     * through unchanged.
     */
    static void sendOfferPerkEvent(String category, String action, String label,
                                   String offerPerkId) {
        EventBuilder eventBuilder = new EventBuilder();
        applyListener(eventBuilder);
        setOfferPerkDimension(eventBuilder, offerPerkId);
        tracker.send(eventBuilder
                .set(BaseAnalytics.Key.VELNELOR_SCREEN.getName(),
                        au.com.velnelor.express.general.util.Pref.getString(Pref.Key.SCREEN_NAME))
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
    }

    /**
     * The onboarding dimension is not supplied by the caller; it is read from
     * AnalyticsValue.getAppStatus() each time the event is sent.
     */
    static void sendOnboardingEvent(String category, String action, String label) {
        EventBuilder eventBuilder = new EventBuilder();
        applyListener(eventBuilder);
        eventBuilder.setCustomDimension(Analytics.Key.GA_ONBOARDING_FLOW.getId(),
                AnalyticsValue.getAppStatus());
        tracker.send(eventBuilder
                .set(BaseAnalytics.Key.VELNELOR_SCREEN.getName(),
                        au.com.velnelor.express.general.util.Pref.getString(Pref.Key.SCREEN_NAME))
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
    }

    /**
     * tmoType must not be null. BROADBAND_AND_NBN attaches only the order number, and every other
     * type attaches only its TMO name, so orderId is dropped outside broadband.
     */
    static void sendTrackMyOrderEvent(String category, String action, String label,
                                      TrackMyOrderType tmoType, String orderId) {
        EventBuilder eventBuilder = new EventBuilder();
        applyListener(eventBuilder);
        if (tmoType == TrackMyOrderType.BROADBAND_AND_NBN) {
            eventBuilder.setCustomDimension(Analytics.Key.GA_ORDER_NUMBER.getId(), orderId);
        } else {
            eventBuilder.setCustomDimension(Analytics.Key.GA_TMO_TYPE.getId(), tmoType.getTmoName());
        }
        tracker.send(eventBuilder
                .set(BaseAnalytics.Key.VELNELOR_SCREEN.getName(),
                        au.com.velnelor.express.general.util.Pref.getString(Pref.Key.SCREEN_NAME))
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
    }

    /**
     * Unlike the event senders, this sets the tracker's own screen name before building, so later
     * hits from the same tracker also carry it. It adds no VELNELOR_SCREEN value.
     */
    static void sendEsimScreenView(String screenName, String deepLinkSrc,
                                   String token, String plan) {
        tracker.setScreenName(screenName);
        ScreenViewBuilder eventBuilder = new ScreenViewBuilder();
        applyListener(eventBuilder);
        eventBuilder.setCustomDimension(Analytics.Key.GA_ESIM_ENTRY_TYPE.getId(), deepLinkSrc);
        eventBuilder.setCustomDimension(Analytics.Key.GA_ESIM_PLAN.getId(), plan);
        eventBuilder.setCustomDimension(Analytics.Key.GA_ESIM_TOKEN.getId(), token);

        tracker.send(eventBuilder.build());
    }

    /**
     * One formatted string is built from the experiment name, variant name, test id and enrolled
     * variant id, in that order. It is sent both as the experiment dimension and as the label. For
     * example, experiment Checkout, variant B, test id 42 and variant id 7 fill the format's four
     * arguments in that order.
     */
    static void sendApptimizeEvent(String category, String action, String experimentName,
                                   String variantName, ApptimizeTestInfo event) {
        String experimentId = event.getTestId().toString();
        // The enrolled variant id is a long, boxed here so it can be turned into text.
        String variantId = Long.valueOf(event.getEnrolledVariantId()).toString();
        EventBuilder eventBuilder = new EventBuilder();
        applyListener(eventBuilder);
        eventBuilder.setCustomDimension(Analytics.Key.GA_APPTIMIZE_EXPERIMENT_INFO.getId(),
                AppUtils.getStringRes(R.string.ga_format_apptimize_experiment,
                        experimentName, variantName, experimentId, variantId));
        tracker.send(eventBuilder
                .set(BaseAnalytics.Key.VELNELOR_SCREEN.getName(),
                        au.com.velnelor.express.general.util.Pref.getString(Pref.Key.SCREEN_NAME))
                .setCategory(category)
                .setAction(action)
                .setLabel(AppUtils.getStringRes(R.string.ga_format_apptimize_experiment,
                        experimentName, variantName,
                        experimentId, variantId))
                .build());
    }

    /**
     * Prepaid service status is always set, even when null or empty, while plan type and auto
     * recharge are optional. isFLEX is unboxed in the if, so it must not be null.
     */
    static void sendPrepaidEvent(String category, String action, String label,
                                 Boolean isFLEX, String rechargeStatus,
                                 String autoRechargeStatus) {
        EventBuilder eventBuilder = new EventBuilder();
        applyListener(eventBuilder);

        // field is only sent to analytics when true
        if (isFLEX) {
            eventBuilder.setCustomDimension(Analytics.Key.GA_PREPAID_PLAN_TYPE.getId(),
                    AnalyticsValue.VELNELOR_FLEX.getValue());
        }

        // auto recharge attribute can be empty
        if (!TextUtils.isEmpty(autoRechargeStatus)) {
            eventBuilder.setCustomDimension(Analytics.Key.GA_AUTO_RECHARGE_STATUS.getId(), autoRechargeStatus);
        }

        eventBuilder.setCustomDimension(Analytics.Key.GA_PREPAID_SERVICE_STATUS.getId(),
                rechargeStatus);

        tracker.send(eventBuilder
                .set(BaseAnalytics.Key.VELNELOR_SCREEN.getName(),
                        au.com.velnelor.express.general.util.Pref.getString(Pref.Key.SCREEN_NAME))
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
    }
}
