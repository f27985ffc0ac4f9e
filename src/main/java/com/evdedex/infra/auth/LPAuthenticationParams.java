package com.evdedex.infra.auth;

import java.util.ArrayList;
import java.util.List;

/**
 * How the consumer signs in: as a new anonymous consumer (SIGN_UP, the default), unauthenticated
 * (UN_AUTH), or with the host app's JWT (AUTH, set by setHostAppJWT). Certificate pins, when
 * given, restrict the identity service's TLS certificates.
 */
public class LPAuthenticationParams {
    private LPAuthenticationType mType;
    private String mAuthKey;
    private final List<String> mCertificatePinningKeys = new ArrayList<>();

    public LPAuthenticationParams() {
        this(LPAuthenticationType.SIGN_UP);
    }

    public LPAuthenticationParams(LPAuthenticationType type) {
        mType = type;
    }

    /** The host app's JWT; it makes these AUTH params. */
    public LPAuthenticationParams setHostAppJWT(String jwt) {
        mAuthKey = jwt;
        mType = LPAuthenticationType.AUTH;
        return this;
    }

    public String getHostAppJWT() {
        return mAuthKey;
    }

    /** The key the identity service checks: the host app's JWT for AUTH, null otherwise. */
    public String getAuthKey() {
        return mAuthKey;
    }

    public LPAuthenticationType getAuthType() {
        return mType;
    }

    public LPAuthenticationParams addCertificatePinningKey(String key) {
        if (key != null && !key.trim().isEmpty()) {
            mCertificatePinningKeys.add(key.trim());
        }
        return this;
    }

    public List<String> getCertificatePinningKeys() {
        return mCertificatePinningKeys;
    }
}
