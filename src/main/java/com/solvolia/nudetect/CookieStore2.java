/*
 * Implements java.net.CookieStore by forwarding every call unchanged to an in-memory store taken
 * from a new CookieManager. Each method returns whatever that store returns.
 */
package com.solvolia.nudetect;

import android.content.Context;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;

/**
 * Cookies the SDK's server sets, kept for the life of the application context.
 */
class CookieStore2 implements CookieStore {
    /**
     * Each CookieStore2 gets its own store, so only callers that hold the same instance share
     * cookies.
     */
    private final CookieStore cookies = new CookieManager().getCookieStore();

    CookieStore2(Context context) {
    }

    @Override
    public void add(URI uri, HttpCookie cookie) {
        cookies.add(uri, cookie);
    }

    @Override
    public List<HttpCookie> get(URI uri) {
        return cookies.get(uri);
    }

    @Override
    public List<HttpCookie> getCookies() {
        return cookies.getCookies();
    }

    @Override
    public List<URI> getURIs() {
        return cookies.getURIs();
    }

    @Override
    public boolean remove(URI uri, HttpCookie cookie) {
        return cookies.remove(uri, cookie);
    }

    @Override
    public boolean removeAll() {
        return cookies.removeAll();
    }
}
