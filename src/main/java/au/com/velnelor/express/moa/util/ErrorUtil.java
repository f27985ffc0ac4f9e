/*
 * Turns a few known service-side exceptions into user-facing error UI. showError either replaces
 * the screen with a GlobalErrorFragment or builds an alert from the Config matched to the
 * throwable. The alert's positive button opens the configured URL and logs an analytics event, and
 * dismissing the alert may navigate back. Config holds the per-exception title key, body, button
 * label, link and analytics action, and fromThrowable picks one.
 */
package au.com.velnelor.express.moa.util;

import alert.AlertHelper;

import android.content.DialogInterface;

import au.com.velnelor.express.common.retrofit.GatewayInFlightException;
import au.com.velnelor.express.common.retrofit.InFlightException;
import au.com.velnelor.express.common.retrofit.NotImplementedException;
import au.com.velnelor.express.common.retrofit.UsageMigrationException;
import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.ui.BaseViewActivity;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.general.util.ErrorHandler;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.fragment.GlobalErrorFragment;

public class ErrorUtil extends ErrorHandler {

    /**
     * True for three of the exception types Config maps; a null throwable gives false, since
     * instanceof is false for null.
     */
    public static boolean isInFlightError(Throwable throwable) {
        return throwable instanceof InFlightException
                || throwable instanceof NotImplementedException
                || throwable instanceof UsageMigrationException;
    }

    /**
     * The migration analytics event is logged before either branch runs, so it fires whether a
     * fragment or a dialog follows.
     */
    public static void showError(BaseViewActivity container, Throwable throwable) {
        if (throwable instanceof UsageMigrationException) {
            BaseAnalytics.logEventWithValues(R.string.TM_SC_migration_in_progress, R.string.default_analytic_screen, R.string.analytic_view);
        }

        // When loading is blocked the throwable goes to the fragment unchecked; only the dialog
        // branch calls Config.fromThrowable, which throws IllegalArgumentException for any
        // throwable it does not map.
        if (container.isLoadingBlocked()) {
            container.showFragment(GlobalErrorFragment.newInstance(throwable));
        } else {
            Config config = Config.fromThrowable(throwable);
            // The title key is resolved through CMS on every call, while body, button and url are
            // the texts fixed when Config was initialized.
            new AlertHelper.AlertBuilder(container)
                    .setTitle(CMS.getValue(config.title))
                    .setMessage(config.body)
                    .setNegativeButton(R.string.cancel)
                    .setPositiveButton(config.button, (dialog, which) -> onErrorButtonClicked(container, config, dialog, which))
                    .setAnalyticsCallback(BaseAnalytics.popupCallback(R.string.TM_SC_migration_in_progress))
                    .setOnDismissListener((dialog) -> onErrorDialogDismissed(container, dialog))
                    .show();
        }
    }

    /**
     * Ignores the dialog and the button index and delegates to openErrorPage with the matched
     * config.
     */
    private static void onErrorButtonClicked(BaseViewActivity container, Config config, DialogInterface dialog, int which) {
        openErrorPage(container, config);
    }

    /**
     * Runs whenever the dialog is dismissed; only containers that use inline messages navigate
     * back, others stay where they are.
     */
    private static void onErrorDialogDismissed(BaseViewActivity container, DialogInterface dialog) {
        if (container.usesInlineMessages()) {
            container.onBackPressed();
        }
    }

    /**
     * Opens the config's url as resolved when Config was initialized, then logs the analytics
     * event.
     */
    private static void openErrorPage(BaseViewActivity container, Config config) {
        AppHelper.openUrlMaybeExternal(container, config.url, true);
        BaseAnalytics.logEventWithValues(R.string.TM_SC_migration_in_progress, R.string.analytic_not_implemented, R.string.analytic_cancel);
    }

    public enum Config {

        /**
         * Enum constant arguments are evaluated once, when Config is first used, so body, button
         * and url reflect CMS content and the locale at that moment; title is kept as a key and
         * resolved later.
         */
        IN_FLIGHT(
                CmsKey.FEATURES_NOT_AVAILABLE_IN_FLIGHT_TITLE,
                CMS.getValue(CmsKey.FEATURES_NOT_AVAILABLE_IN_FLIGHT_BODY),
                AppUtils.getStringRes(R.string.common_go_to_website),
                CMS.getValue(CmsKey.FEATURES_NOT_AVAILABLE_IN_FLIGHT_URL),
                R.string.analytic_app_flight
        ),
        GATEWAY_IN_FLIGHT(
                CmsKey.FEATURES_NOT_AVAILABLE_GATEWAY_IN_FLIGHT_TITLE,
                CMS.getValue(CmsKey.FEATURES_NOT_AVAILABLE_GATEWAY_IN_FLIGHT_BODY),
                AppUtils.getStringRes(R.string.common_go_to_website),
                CMS.getValue(CmsKey.FEATURES_NOT_AVAILABLE_GATEWAY_IN_FLIGHT_URL),
                R.string.analytic_api_in_flight
        ),
        NOT_IMPLEMENTED(
                CmsKey.FEATURES_NOT_IMPLEMENTED_TITLE,
                CMS.getValue(CmsKey.FEATURES_NOT_IMPLEMENTED_BODY),
                AppUtils.getStringRes(R.string.common_contact_us),
                CMS.getValue(CmsKey.FEATURES_NOT_IMPLEMENTED_URL),
                R.string.analytic_not_implemented
        ),
        USAGE_MIGRATION(CmsKey.USAGE_MIGRATION_TITLE,
                CMS.getValue(CmsKey.USAGE_MIGRATION_BODY),
                AppUtils.getStringRes(R.string.common_go_to_website),
                CMS.getValue(CmsKey.USAGE_MIGRATION_URL),
                R.string.analytic_data_migration
        );

        public final int analyticAction;
        public final String body;
        public final String button;
        public final String url;
        public final CmsKey title;

        Config(CmsKey title, String body, String button, String url, int analyticAction) {
            this.title = title;
            this.body = body;
            this.button = button;
            this.url = url;
            this.analyticAction = analyticAction;
        }

        /**
         * Checks run in order and the first match wins, which matters if one of these exception
         * types extends another; null or any unmapped throwable ends in an
         * IllegalArgumentException wrapping it, never a null return.
         */
        public static Config fromThrowable(Throwable throwable) {
            Config config;
            if (throwable instanceof InFlightException) {
                config = IN_FLIGHT;
            } else if (throwable instanceof GatewayInFlightException) {
                config = GATEWAY_IN_FLIGHT;
            } else if (throwable instanceof NotImplementedException) {
                config = NOT_IMPLEMENTED;
            } else if (throwable instanceof UsageMigrationException) {
                config = USAGE_MIGRATION;
            } else  {
                config = null;
            }

            if (config == null) {
                throw new IllegalArgumentException(throwable);
            }

            return config;
        }
    }
}
