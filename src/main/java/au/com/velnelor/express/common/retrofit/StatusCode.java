package au.com.velnelor.express.common.retrofit;

/**
 * A collection of HTTP status codes for which our API has errors
 */
public enum StatusCode {
    BAD_REQUEST(400),
    INVALID_CUSTOMER_STATUS(423),
    NOT_FOUND(404),
    NOT_AUTHORIZED(401),
    SERVER_ERROR(500);

    private int code;

    /**
     * Default constructor
     * @param code - status code
     */
    StatusCode(int code) {
        this.code = code;
    }

    /**
     * Check if the throwable instance has a status code that matches this status code
     *
     * @param throwable - throwable instance to check
     * @return true if the {@link Throwable} status code matches this status code
     */
    public boolean matchesError(Throwable throwable) {
        // Matches either the HTTP status or the body error code written as text, so 401 matches a
        // status of 401 or an error code of "401".
        return throwable instanceof RestException
                && (((RestException) throwable).getStatusCode() == code
                || ((RestException) throwable).getErrorCode().equals(String.valueOf(code)));
    }

    public int getCode() {
        return code;
    }
}
