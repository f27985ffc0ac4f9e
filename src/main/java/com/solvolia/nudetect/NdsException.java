package com.solvolia.nudetect;

/**
 * A failure of the SDK; its message is the code of the failure (e.g. "MISSING_ID"), which callers
 * translate into their own texts.
 */
public class NdsException extends Exception {

    public enum ErrorCode2 {
        MISSING_SESSION_ID("MISSING_ID"),
        INIT_TIMEOUT("ACK_TIMEOUT"),
        INIT_FAILED("ACK_FAILED"),
        TIME_EXCEEDED("TIME_EXCEEDED");

        private final String code;

        ErrorCode2(String code) {
            this.code = code;
        }
    }

    private final ErrorCode2 errorCode;

    public NdsException(ErrorCode2 errorCode, Throwable cause) {
        super(errorCode.code, cause);
        this.errorCode = errorCode;
    }

    public ErrorCode2 getErrorCode() {
        return errorCode;
    }
}
