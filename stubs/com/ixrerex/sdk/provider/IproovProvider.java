// Stand-in for the ID-document scanning SDK (not served): the face-liveness plugin's settings, which
// the app that configures the SDK hands in.
package com.ixrerex.sdk.provider;

public interface IproovProvider {
    int getIproovMaxAttempts();
}
