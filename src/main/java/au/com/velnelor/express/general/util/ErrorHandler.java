/*
 * Shared error handling: it sorts throwables into in-flight and network failures and sends REST
 * failures to two analytics sinks with emails masked and mobile numbers stripped. After a fatal
 * error it finishes the activity and restarts the app. It can also hand off to a migration
 * activity within this package.
 */
package au.com.velnelor.express.general.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import analytics.AnalyticsTracker;

import app.session.AppSession;
import app.session.StringIds;

import au.com.velnelor.express.common.retrofit.GatewayInFlightException;
import au.com.velnelor.express.common.retrofit.InFlightException;
import au.com.velnelor.express.common.retrofit.NotImplementedException;
import au.com.velnelor.express.common.retrofit.RestException;
import au.com.velnelor.express.common.retrofit.UsageMigrationException;
import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.ErrorType;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.ui.MaintenanceType;

import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.util.List;

import app.logging.CollectionUtils;
import app.logging.Logger;

public class ErrorHandler {

    private static String toSafeString(String value) {
        // Mobile numbers are stripped first and email addresses masked second, before backend text
        // reaches analytics.
        return EmailMasker.maskEmailAddresses(TextFormatter.stripMobileNumber(value));
    }

    public static void openMigrationApp(Activity activity) {
        // Only an activity of this app's own package may handle the migration action
        if (activity != null) {
            Intent intent = new Intent().setAction(AppSession.getConfigProvider().getMigrationAction());
            List<ResolveInfo> resolveInfos = activity.getPackageManager().queryIntentActivities(intent, 0);
            ResolveInfo resolveInfo = CollectionUtils.findFirst(resolveInfos, i -> isSamePackage(activity, i));
            if (resolveInfo != null) {
                intent.setPackage(resolveInfo.activityInfo.packageName);
                // The extra's key is the name of DataView.Arg.FIRST and its value the ordinal of
                // MaintenanceType.MIGRATION; with no matching activity nothing is started.
                intent.putExtra(DataView.Arg.FIRST.name(), MaintenanceType.MIGRATION.ordinal());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
            }
        }
    }

    private static boolean isSamePackage(Activity activity, ResolveInfo i) {
        return i.activityInfo.packageName.equals(activity.getPackageName());
    }

    public static void handleFatalError(Activity activity, Throwable throwable) {
        // A null activity is allowed; logging, the config provider callback and the restart still
        // run, in that order.
        if (activity != null) activity.finish();
        Logger.logException(throwable);
        AppSession.getConfigProvider().onFatalError();
        AppUtils.restartApp();
    }

    public static boolean isInFlightError(Throwable error) {
        // Only these four exception types count as in-flight; subclasses match too, since
        // instanceof is used.
        return error instanceof InFlightException
                || error instanceof GatewayInFlightException
                || error instanceof NotImplementedException
                || error instanceof UsageMigrationException
                ;
    }

    public static boolean isNetworkIoError(Throwable e) {
        // MalformedJsonException extends IOException but marks an unparsable response, so it is
        // not treated as a network failure.
        return e instanceof IOException && !(e instanceof MalformedJsonException);
    }

    public static void logRestError(Throwable e) {
        // Any other throwable is ignored here.
        if (e instanceof RestException) {
            RestException restException = (RestException) e;
            BaseAnalytics.logExceptionEventSimple(StringIds.rest_error_event, AppUtils.getStringRes(StringIds.rest_error_message, toSafeString(restException.getErrorMessage())), AppUtils.getStringRes(StringIds.rest_error_details, restException.getErrorCode(), toSafeString(restException.getErrorDetails())), e);
            // This sink gets the status code as a string under the BACKEND error type, while the
            // event above carries the error code inside its formatted details text.
            AnalyticsTracker.logError(
                ErrorType.BACKEND,
                toSafeString(restException.getErrorMessage()),
                String.valueOf(restException.getStatusCode()),
                toSafeString(restException.getErrorDetails())
            );
        }
    }
}
