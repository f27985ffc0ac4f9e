package com.evdedex.messaging.controller;

import android.os.Build;

/** What the SDK tells the servers about this client: the host app, the SDK version and the device. */
public class ClientProperties {
    private String mAppId;
    private String mSdkVersion;

    public ClientProperties() {
        this(null, null);
    }

    public ClientProperties(String appId, String sdkVersion) {
        mAppId = appId;
        mSdkVersion = sdkVersion;
    }

    public String getAppId() {
        return mAppId;
    }

    public String getSdkVersion() {
        return mSdkVersion;
    }

    /** e.g. "1.0 (Android 35)" */
    public String getHostVersion() {
        return mSdkVersion + " (Android " + Build.VERSION.SDK_INT + ")";
    }

    public void clear() {
        mAppId = null;
        mSdkVersion = null;
    }
}
