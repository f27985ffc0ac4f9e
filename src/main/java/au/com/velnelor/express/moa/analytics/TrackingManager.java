/*
 * Fans For You tracking calls out to a fixed list of handlers, GA first and then Pega. Each public
 * track method queues its work on the app session executor, so handlers run off the caller's
 * thread. The view, open and error paths read one timestamp per call and pass it to every handler,
 * while the status paths reach only the Pega handler. The per-page throttle state is loaded from
 * preferences on first use, then kept in memory and written back by saveTrackingState.
 */
package au.com.velnelor.express.moa.analytics;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.logging.JsonUtils;
import app.session.AppSession;
import au.com.velnelor.express.moa.fragment.ForYouTabsFragment;
import au.com.velnelor.express.moa.model.ForYouSections;
import au.com.velnelor.express.moa.util.Pref;
import au.com.velnelor.portal.express.mobileapi.model.content.Page;
import au.com.velnelor.portal.express.mobileapi.model.personalised.marketing.UpdateActivityRequest;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public final class TrackingManager {
    /**
     * Filled once at class load and never changed, so dispatch order is always GA, then Pega.
     */
    private final static List<TrackingHandler> handlers = new ArrayList<>();

    static {
        handlers.add(new GaTrackingHandler());
        handlers.add(new PegaTrackingHandler());
    }

    /**
     * Returns everything after the utm_campaign= marker, including later parameters. For example,
     * a?utm_campaign=spring&x=1 gives spring&x=1. The result is empty for null or empty input, a
     * missing marker, a repeated marker, or a marker at the very end, because split drops the
     * trailing empty piece.
     */
    public static String extractCampaign(String path) {
        String qs = "utm_campaign=";
        String[] elements;
        if (!TextUtils.isEmpty(path) && (elements = path.split(qs)).length == 2) {
            return elements[1];
        }
        return "";
    }

    public static void updateForYouTabs(Fragment fragment) {
        // The flag becomes true only for a ForYouTabsFragment; any other fragment, or null, sets
        // it to false.
        ForYouTabsFragment.getActiveFlag().setValue(fragment instanceof ForYouTabsFragment);
    }

    // Landing navigation item tracking state, persisted in preferences.
    //
    //    per track type, a list of last sent times
    //                     [0] last GA event sent time
    //                     [1] last Pega status code sent time
    //
    private static PageTrackingRegistry trackingState;

    /**
     * Loads once under the class lock. If the preference is absent or its JSON cannot be parsed,
     * it starts from an empty registry, so this method never returns null.
     */
    public static synchronized PageTrackingRegistry getTrackingState() {
        if (trackingState == null) {
            String json = au.com.velnelor.express.general.util.Pref.getString(Pref.Key.LANDING_NAV_ITEMS_TRACKING);
            trackingState = JsonUtils.fromJsonOrNull(json, PageTrackingRegistry.class);
            if (trackingState == null) {
                trackingState = new PageTrackingRegistry();
            }
        }
        return trackingState;
    }

    public static void saveTrackingState() {
        // Serialises the in-memory state as it stands; this method does not load it first.
        Gson gson = new Gson();
        au.com.velnelor.express.general.util.Pref.setString(Pref.Key.LANDING_NAV_ITEMS_TRACKING,
                gson.toJson(trackingState));
    }

    private static void dispatchOpen(Page page, ForYouSections section, boolean isLink,
                                     boolean ignoreThrottle) {
        // One timestamp is shared by all handlers, so each one judges throttling against the same
        // instant.
        long ts = System.currentTimeMillis();
        for (TrackingHandler handler : handlers) {
            handler.trackOpen(ts, page, section, isLink, ignoreThrottle);
        }
    }

    private static void dispatchStatusCode(Page page, int statusRes) {
        for (TrackingHandler handler : handlers) {
            // Status codes are Pega-only, so the GA handler is skipped by the type check.
            if (handler instanceof PegaTrackingHandler) {
                ((PegaTrackingHandler) handler).sendStatusCode(page, statusRes);
            }
        }
    }

    private static void dispatchStatus(Page page, UpdateActivityRequest.NBAOfferStatusEnum status) {
        for (TrackingHandler handler : handlers) {
            if (handler instanceof PegaTrackingHandler) {
                ((PegaTrackingHandler) handler).sendStatusEnum(page, status);
            }
        }
    }

    private static void dispatchView(Page page, ForYouSections section, boolean isCarousel) {
        long ts = System.currentTimeMillis();
        for (TrackingHandler handler : handlers) {
            handler.trackView(ts, page, section, isCarousel);
        }
    }

    private static void dispatchError(Page page, TrackingHandler.ErrorType error) {
        long ts = System.currentTimeMillis();
        for (TrackingHandler handler : handlers) {
            handler.trackError(ts, page, error);
        }
    }

    public static void trackError(Page page, TrackingHandler.ErrorType error) {
        // Dispatch runs later on the session executor, so the page is read when the task runs, not
        // when this is called.
        AppSession.getExecutor().execute(() -> dispatchError(page, error));
    }

    public static void trackOpen(Page page, ForYouSections section, boolean isLink) {
        trackOpenWithFlag(page, section, isLink, false);
    }

    public static void trackOpenWithFlag(Page page, ForYouSections section, boolean isLink,
                                         boolean ignoreThrottle) {
        AppSession.getExecutor().execute(() -> dispatchOpen(page, section, isLink, ignoreThrottle));
    }

    public static void trackStatusCode(Page page, int statusRes) {
        // A null page is dropped before queuing. The view, open and error paths have no such
        // check.
        if (page != null) {
            AppSession.getExecutor().execute(() -> dispatchStatusCode(page, statusRes));
        }
    }

    public static void trackStatus(Page page, UpdateActivityRequest.NBAOfferStatusEnum status) {
        if (page != null) {
            AppSession.getExecutor().execute(() -> dispatchStatus(page, status));
        }
    }

    public static void trackView(Page page, ForYouSections section, boolean isCarousel) {
        AppSession.getExecutor().execute(() -> dispatchView(page, section, isCarousel));
    }
}
