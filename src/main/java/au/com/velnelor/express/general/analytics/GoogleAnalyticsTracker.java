package au.com.velnelor.express.general.analytics;

import app.session.AppSession;

import au.com.velnelor.express.general.util.AppUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import app.logging.Logger;

public class GoogleAnalyticsTracker extends HitBuilders {

    /**
     * Current hit listener
     */
    private static BaseAnalytics.HitListener listener;

    /**
     * Default Tracker instance
     */
    protected static final Tracker tracker;

    static {
        // Runs on the first use of this class, so the app context and the config provider must
        // already be set up by then. An exception here leaves the class unusable for the rest of
        // the process.
        GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(AppUtils.getContext());
        tracker = googleAnalytics.newTracker(AppSession.getConfigProvider().getTrackingId());

        // Set the dispatch period
        googleAnalytics.setLocalDispatchPeriod(BaseAnalytics.Key.GA_DISPATCH_PERIOD.getId());
        // Set the dry run status
        googleAnalytics.setDryRun(BaseAnalytics.Key.GA_IS_DRY_RUN.getBool());
        // A failed dispatch is logged and swallowed so that the tracker still gets initialized.
        try {
            googleAnalytics.dispatchLocalHits();
        } catch (Exception e) {
            Logger.logWarning("Unable to dispatch local hits" + e);
        }

    }


    /**
     * <p>Apply the custom hit configuration if it is set.</p>
     */
    protected static void applyListener(HitBuilder<?> hitBuilder) {
        // Without a listener, hits go out with no custom configuration. Only onEnd and configure
        // are called here, onEnd first; onStart is never called.
        if ( listener != null ) {
            listener.onEnd();

            listener.configure(hitBuilder, tracker);
        }
    }

    public static String getClientId() {
        // "&cid" is the Google Analytics client id parameter.
        return tracker.get("&cid");
    }

    /**
     * Sending of an event hit using a Google Analytics tracker
     *
     * @param category    event category
     * @param action      action string
     * @param label       label string
     * @param value       Optional event value
     * @param screenName  the current screen name
     */
    static void sendEvent(String category, String action, String label, Long value,
                          String screenName) {
        // Build the hit
        EventBuilder builder = new EventBuilder();
        // The listener runs before the fields below are set, so any of the same keys it sets are
        // overwritten.
        applyListener(builder);

        // Check if the value is specified
        if ( value != null ) {
            builder.setValue(value);
        }

        builder.set(BaseAnalytics.Key.VELNELOR_SCREEN.getName(), screenName)
                .setCategory(category)
                .setAction(action)
                .setLabel(label);

        // Send the hit
        tracker.send(builder.build());
    }

    /**
     * Send a simple event without a value.
     */
    public static void sendSimpleEvent(String category, String action, String label, String screenName) {
        sendEvent(category, action, label, null, screenName);
    }

    /**
     * Sending of a campaign screen hit using a Google Analytics tracker
     *
     * @param queryUrl the URL with campaign parameters
     */
    static void sendCampaignScreen(String queryUrl) {
        // Build the hit
        ScreenViewBuilder builder = new ScreenViewBuilder();

        // This hit bypasses applyListener and sets no screen name, so it carries whatever screen
        // name the tracker holds.
        builder.setCampaignParamsFromUrl(queryUrl);

        // Send the hit
        tracker.send(builder.build());
    }

    /**
     * Sending of screen hit using a Google Analytics tracker
     *
     * @param screenName the current screen name
     */
    static void sendScreen(String screenName) {
        // The tracker keeps this screen name, and later hits from it carry it too.
        tracker.setScreenName(screenName);

        HitBuilder<ScreenViewBuilder> builder = new ScreenViewBuilder();
        applyListener(builder);

        // Send the screen hit
        tracker.send(builder.build());
    }

    /**
     * Sets the current Google Analytics hit listener
     */
    static void setListener(BaseAnalytics.HitListener hitListener) {
        listener = hitListener;
    }

}
