/*
 * Holds one AmsAccount per brand in a concurrent map, together with the client properties given at
 * construction. Accounts are created on demand by addNewAccount, which the setters and other
 * controllers call, while plain getters return null for unknown brands. getConnectionUrl turns the
 * brand's messaging service domain into a websocket address, so it returns null until the brand's
 * service domains are filled.
 */
package com.evdedex.messaging.controller;

import com.evdedex.infra.auth.LPAuthenticationParams;
import com.evdedex.infra.auth.LPAuthenticationType;
import com.evdedex.messaging.model.AmsAccount;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The consumer's account with each brand, and the address of each brand's messaging socket. */
public class AccountsController {
    private final ClientProperties mClientProperties;
    private final Map<String, AmsAccount> mAccounts = new ConcurrentHashMap<>();

    public AccountsController(ClientProperties clientProperties) {
        mClientProperties = clientProperties;
    }

    public ClientProperties getClientProperties() {
        return mClientProperties;
    }

    /**
     * The get-then-putIfAbsent pair lets two threads that create the same brand at once end up
     * sharing one account; the instance that loses the race is dropped.
     */
    public AmsAccount addNewAccount(String brandId) {
        AmsAccount account = mAccounts.get(brandId);
        if (account == null) {
            account = new AmsAccount(brandId);
            AmsAccount existing = mAccounts.putIfAbsent(brandId, account);
            if (existing != null) account = existing;
        }
        return account;
    }

    public AmsAccount getAccount(String brandId) {
        // A null brandId returns null instead of reaching the map, which as a ConcurrentHashMap
        // rejects null keys.
        return brandId == null ? null : mAccounts.get(brandId);
    }

    public void setLPAuthenticationParams(String brandId, LPAuthenticationParams params) {
        // Creates the account first when the brand has none, so params can be set before services
        // are known.
        addNewAccount(brandId).setLpAuthenticationParams(params);
    }

    public LPAuthenticationParams getLPAuthenticationParams(String brandId) {
        AmsAccount account = getAccount(brandId);
        return account == null ? null : account.getLpAuthenticationParams();
    }

    public boolean isInUnAuthMode(String brandId) {
        LPAuthenticationParams params = getLPAuthenticationParams(brandId);
        // False when the brand has no account or no params, as well as for any other auth type.
        return params != null && params.getAuthType() == LPAuthenticationType.UN_AUTH;
    }

    /**
     * The consumer socket of the brand's messaging service ("asyncMessagingEnt"); null until the
     * brand's services are known. http and https hosts give ws and wss.
     */
    public String getConnectionUrl(String brandId) {
        AmsAccount account = getAccount(brandId);
        String domain = account == null ? null : account.getServiceDomain("asyncMessagingEnt");
        if (domain == null) return null;
        String base = domain.startsWith("http://") ? "ws://" + domain.substring(7)
                : domain.startsWith("https://") ? "wss://" + domain.substring(8)
                : "wss://" + domain;
        // For brand "123" the path is "/ws_api/account/123/messaging/consumer?v=3" after the host.
        return base + "/ws_api/account/" + brandId + "/messaging/consumer?v=3";
    }

    public void clear() {
        // Drops every account, and with them their auth params, tokens and service domains.
        mAccounts.clear();
    }
}
