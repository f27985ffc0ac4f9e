// Stand-in for the ID-document scanning SDK (not served): why a scan part was cancelled.
package com.ixrerex.nv.custom;

public enum JalratorCancelReason {
    USER_BACK, USER_CANCEL, ERROR_GENERIC
}
