/*
 * Holds the settings the SDK starts with. These are the app key and secret, plus either an
 * activity or an application. The optional settings are application type, automation flag,
 * campaign listener, proxy gateway URL, self-hosted URL, event filters and whether self-signed
 * certificates are accepted. The activity, application and campaign listener are held weakly, so
 * their getters return null once the object is collected. Each constructor sets only one of
 * activity and application, so the other getter returns null.
 */
package abbi.io.abbisdk;

import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SdkConfig {
    private WeakReference<Activity> mActivity;
    private WeakReference<Application> mApp;
    private String mAppKey;
    private String mAppSecret;
    private ABBIFlags mApplicationType;
    /**
     * Boxed so that null means the flag was never set, which is different from false.
     * getAutomationEnabled returns null until setAutomationEnabled is called.
     */
    private Boolean mIsAutomationEnabled = null;
    private WeakReference<SdkApi.CampaignInfoListener> mCampaignInfoListener;
    private String mProxyGatewayURL;
    /**
     * Stays null until setEventFilters is called.
     */
    private List<String> mEventFilters;
    private boolean mAcceptSelfSignedCertificate = false;
    private String mSelfHostedURL;

    /**
     * The access code is stored as the app key.
     */
    public SdkConfig(String accessCode, String appSecret, Activity activity) {
        mAppKey = accessCode;
        mAppSecret = appSecret;
        mActivity = new WeakReference<>(activity);
    }

    public SdkConfig(String accessCode, String appSecret, Application app) {
        mAppKey = accessCode;
        mAppSecret = appSecret;
        mApp = new WeakReference<>(app);
    }

    public Activity getActivity() {

        return mActivity != null ? mActivity.get() : null;
    }

    public Application getApp() {
        return mApp != null ? mApp.get() : null;
    }

    public String getAppKey() {
        return mAppKey;
    }

    public String getAppSecret() {
        return mAppSecret;
    }

    public ABBIFlags getApplicationType() {
        return mApplicationType;
    }

    public Boolean getAutomationEnabled() {
        return mIsAutomationEnabled;
    }

    public SdkApi.CampaignInfoListener getCampaignInfoListener() {
        return mCampaignInfoListener != null ? mCampaignInfoListener.get() : null;
    }

    public List<String> getEventFilters() {
        return mEventFilters;
    }

    public String getProxyGatewayURL() {
        return mProxyGatewayURL;
    }

    public String getSelfHostedURL() {
        return mSelfHostedURL;
    }

    public void setAcceptSelfSignedCertificate(boolean mAcceptSelfSignedCertificate) {
        this.mAcceptSelfSignedCertificate = mAcceptSelfSignedCertificate;
    }

    public void setApplicationType(ABBIFlags flags) {
        mApplicationType = flags;
    }

    public void setAutomationEnabled(boolean value) {
        mIsAutomationEnabled = value;
    }


    /**
     * set Campaign Callback for the SDK
     *
     * @param listener the callback object
     */
    public void setCampaignInfoListener(SdkApi.CampaignInfoListener listener) {
        // Held weakly, so the caller must keep the listener reachable. Otherwise
        // getCampaignInfoListener returns null.
        mCampaignInfoListener = new WeakReference<>(listener);
    }

    public void setEventFilters(List<String> events) {
        // Copies the list, so later changes to the caller's list are not seen. A null argument
        // throws NullPointerException from the ArrayList constructor.
        mEventFilters = new ArrayList<>(events);
    }

    public void setProxyGatewayURL(String proxyGatewayURL) {
        this.mProxyGatewayURL = proxyGatewayURL;
    }

    public void setSelfHostedURL(String selfHostedURL) {
        mSelfHostedURL = selfHostedURL;
    }

    public boolean shouldAcceptSelfSignedCertificate() {
        return mAcceptSelfSignedCertificate;
    }
}
