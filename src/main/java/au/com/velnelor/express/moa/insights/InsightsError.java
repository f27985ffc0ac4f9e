/*
 * Lists known insights errors that should not be shown to the user. shouldReport returns false
 * only for a RestException whose error code parses to this code and whose message contains this
 * text. A missing or non-numeric code is caught, and the error is reported.
 */
package au.com.velnelor.express.moa.insights;

import au.com.velnelor.express.common.retrofit.RestException;

public enum InsightsError {
    NO_DATA(400, "Date range outside valid range");

    private int code;
    private String message;

    InsightsError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    boolean shouldReport(Throwable error) {
        boolean reportError = true;
        try {
            if (error instanceof RestException && Integer.parseInt(((RestException) error).getErrorCode()) == code) {
                if (error.getMessage() != null && error.getMessage().contains(message)) {
                    reportError = false;
                }
            }
        } catch (NumberFormatException e) {
            // swallow
        }
        return reportError;
    }
}
