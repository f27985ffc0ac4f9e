// Stand-in for the ID-document scanning SDK (not served): a call made before the session is
// configured.
package com.ixrerex.sdk.custom;

public class SDKNotConfiguredException extends Exception {
    public SDKNotConfiguredException(String message) {
        super(message);
    }
}
