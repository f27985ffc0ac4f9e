package au.com.velnelor.express.common.retrofit;

/**
 * An error answer of the API. The body's own fields (status, code, message, developerMessage,
 * errorCode) are read by Gson; Factory.toRestException then sets the HTTP status of the response
 * and the request path with numbers and emails taken out.
 */
public class RestException extends Exception {

    private String status;
    private int code;
    private String message;
    private String developerMessage;
    private String errorCode;
    private String path;
    private int statusCode;

    public RestException(final String path, final String status, final int code, final String message) {
        this(path, status, code, message, null);
    }

    public RestException(final String path, final String status, final int code, final String message,
                         final String errorCode) {
        this.path = path;
        this.status = status;
        this.code = code;
        this.message = message;
        this.errorCode = errorCode;
    }

    /**
     * For bodies whose code is text: a numeric code is kept, any other gives 0.
     */
    public RestException(final String path, final String status, final String code, final String message,
                         final String errorCode) {
        this(path, status, code != null && code.matches("\\d{1,9}") ? Integer.parseInt(code) : 0, message, errorCode);
    }

    /**
     * The status as the body gives it, e.g. "503"; compared as text with Factory.Error values.
     */
    public String getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }

    public String getErrorDetails() {
        return developerMessage;
    }

    /**
     * Never null: an absent error code reads as "".
     */
    public String getErrorCode() {
        return errorCode == null ? "" : errorCode;
    }

    public String getPath() {
        return path;
    }

    public void setPath(final String path) {
        this.path = path;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(final int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String getMessage() {
        return String.format("%s %s %s: %s", statusCode, path, code, message);
    }
}
