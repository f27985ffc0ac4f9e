// Stand-in for the ID-document scanning SDK (not served): the kinds of errors a scan ends with.
package com.ixrerex.sdk.exception;

public enum IxrerexErrorCase {
    OCR_LOADING_FAILED
}
