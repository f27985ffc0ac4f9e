// Stand-in for the ID-document scanning SDK (not served): an error a scan ends with, by its kind and
// codes.
package com.ixrerex.sdk.exception;

public class IxrerexError {
    private final IxrerexErrorCase errorCase;
    private final int errorCode;
    private final int detailedErrorCode;

    public IxrerexError(IxrerexErrorCase errorCase, int errorCode, int detailedErrorCode) {
        this.errorCase = errorCase;
        this.errorCode = errorCode;
        this.detailedErrorCode = detailedErrorCode;
    }

    public IxrerexErrorCase getErrorCase() {
        return errorCase;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getDetailedErrorCode() {
        return detailedErrorCode;
    }
}
