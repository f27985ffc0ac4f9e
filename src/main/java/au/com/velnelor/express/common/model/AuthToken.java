/*
 * Holds the fields of a token response, with Gson mapping each snake_case JSON key onto a field
 * through SerializedName. Getters return the stored fields, except getAppScope, which falls back
 * to scope. Setters exist only for the access token, refresh token, service id and user name.
 */
package au.com.velnelor.express.common.model;

import android.text.TextUtils;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Auth token
 */
public class AuthToken implements Serializable {

    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("token_id")
    private String tokenId;
    @SerializedName("service_id")
    private String serviceId;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("token_type")
    private String tokenType;
    /**
     * Carries no annotation, so Gson matches the JSON key by the field name itself.
     */
    private String scope;
    @SerializedName("app_scope")
    private String appScope;
    /**
     * Stays 0 when the response omits expires_in.
     */
    @SerializedName("expires_in")
    private int expiresInSeconds;
    @SerializedName("subscriber_id")
    private String subscriberId;

    public String getAccessToken() {
        return accessToken;
    }

    public String getAppScope() {
        // TextUtils.isEmpty covers null and "", so app_scope "" with scope "SERVICE" yields
        // "SERVICE".
        return TextUtils.isEmpty(appScope) ? scope : appScope;
    }

    public int getExpiresInSeconds() {
        return expiresInSeconds;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getScope() {
        return scope;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getSubscriberId() {
        return subscriberId;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
