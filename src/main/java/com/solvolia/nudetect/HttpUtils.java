/*
 * Holds small string helpers and one HTTPS GET that keeps cookies in a caller-supplied
 * CookieManager. fetchWithCookies opens the connection over a TlsSocketFactory and sends the
 * stored cookies through buildCookieHeader. It then saves the response's Set-Cookie values with
 * storeCookies and returns the body read by readStream. stripToDomain calls hasOneDot to know when
 * to stop trimming.
 */
package com.solvolia.nudetect;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * Implements simpler HTTP operations and the SDK-wide logging hooks
 */
final class HttpUtils {

    /**
     * Adds up the lengths of every string and returns 0 for a null list; for example, ["ab",
     * "cde"] gives 5.
     */
    static int totalLength(List<String> vals) {
        int l = 0;
        if (vals == null)
            return l;
        for (String v : vals) {
            l += v.length();
        }
        return l;
    }

    /**
     * Reads at most 2048 chunks of up to 65535 chars each, so any text past that limit is dropped.
     * The reader uses the platform default charset, and closing it in finally also closes the
     * stream, even when a read fails.
     */
    private static String readStream(InputStream is) throws IOException {
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(is));
            char[] buf = new char[65535];
            StringBuilder ret = new StringBuilder();

            int chunks = 0;
            while (chunks < 2048) {
                int read = br.read(buf, 0, buf.length);
                if (read != -1) {
                    ret.append(buf, 0, read);
                    chunks++;
                } else {
                    break;
                }
            }
            return ret.toString();
        } finally {
            if (br != null) {
                br.close();
            }
        }
    }

    /**
     * Puts the delimiter only between tokens; for example, ", " over [1, 2, 3] gives "1, 2, 3",
     * and no tokens give "".
     */
    static String join(CharSequence delimiter, Iterable<?> tokens) {
        StringBuilder sb = new StringBuilder();
        boolean firstTime = true;
        for (Object token : tokens) {
            if (firstTime) {
                firstTime = false;
            } else {
                sb.append(delimiter);
            }
            sb.append(token);
        }
        return sb.toString();
    }

    /**
     * The URL must use https, because the connection is cast to HttpsURLConnection; otherwise the
     * cast throws.
     */
    static String fetchWithCookies(CookieManager manager, URL url, int timeout) throws IOException {
        HttpsURLConnection con = null;
        try {
            con = (HttpsURLConnection) url.openConnection();
            try {
                con.setSSLSocketFactory(new TlsSocketFactory());
            } catch (NoSuchAlgorithmException | KeyManagementException e) {
                logException(e);
            }
            // A timeout of zero or less leaves the connection's own connect and read timeouts in
            // place.
            if (timeout > 0) {
                con.setConnectTimeout(timeout);
                con.setReadTimeout(timeout);
            }
            con.setRequestProperty("User-Agent", NuDetectSDK.userAgent());
            CookieStore cookieJar = manager.getCookieStore();
            URI refURL = null;
            // Only cookies the jar matches to this URL are sent, and no Cookie header is set when
            // none match.
            try {
                refURL = url.toURI();
                List<HttpCookie> cookies = cookieJar.get(refURL);
                if (cookies != null && cookies.size() > 0) {
                    con.setRequestProperty("Cookie", buildCookieHeader(cookies));
                }
            } catch (URISyntaxException e) {
                logException(e);
            }

            // getInputStream sends the request, so the response headers exist for storeCookies
            // before the body is read.
            InputStream is = con.getInputStream();
            storeCookies(con, cookieJar, refURL);
            return readStream(is);
        } finally {
            if (con != null)
                con.disconnect();
        }
    }

    /**
     * Appends a single q parameter, so baseUrl should carry no query of its own; for example, text
     * "a b" gives baseUrl + "?q=a%20b".
     */
    static URL buildQueryUrl(String baseUrl, String text) throws MalformedURLException {
        String url = baseUrl;
        if (text != null) {
            url = url + "?q=" + Uri.encode(text);
        }
        return new URL(url);
    }

    static String stripToDomain(String s) {
        if (s == null)
            return "";
        while (!hasOneDot(s)) {
            String[] parts = s.split("\\.", 2);
            if (parts.length > 1) {
                s = parts[1];
            } else {
                return s;
            }
        }
        return s;
    }

    /**
     * Converts a list of cookies into an HTTP-ready cookie header value.
     * <pre><code>
     *     .buildCookieHeader(Arrays.asList(cookie1, cookie2, cookie3))
     * </code></pre>
     *
     * @param cookies Cookies to be sent
     * @return the request-ready header value
     */
    static String buildCookieHeader(List<HttpCookie> cookies) {
        // An empty or null list yields an empty header value, so the iterator below always has at
        // least one element.
        if (cookies == null || cookies.isEmpty()) {
            return "";
        }

        Iterator<HttpCookie> iter = cookies.iterator();
        StringBuilder cookieHeaderContent = new StringBuilder();
        // Adds "; " only when another cookie follows, so three cookies give "a=1; b=2; c=3".
        while (true) {
            HttpCookie cookie = iter.next();
            cookieHeaderContent.append(cookie);
            if (!iter.hasNext())
                break;
            cookieHeaderContent.append("; ");
        }
        return cookieHeaderContent.toString();
    }

    /**
     * Counts dots as the drop in length after removing them; for example, "example.com" drops from
     * 11 to 10, so this returns true.
     */
    static boolean hasOneDot(String s) {
        if (s == null) {
            return false;
        }
        int before = s.length();
        int after = s.replace(".", "").length();
        return (before - after) == 1;
    }

    static void logException(Exception e) {
    }

    static void log(String msg) {
    }

    /**
     * Each Set-Cookie header may parse into several cookies, and all of them are stored under
     * refUrl. Nothing is stored when refUrl is null.
     */
    protected static void storeCookies(HttpsURLConnection con, CookieStore cookieJar, URI refUrl) {
        Map<String, List<String>> headers = con.getHeaderFields();
        List<String> cookies = headers != null ? headers.get("Set-Cookie") : null;
        if (cookies != null && refUrl != null) {
            for (String cookie : cookies) {
                List<HttpCookie> parsedCookies = HttpCookie.parse(cookie);
                for (HttpCookie parsedCookie : parsedCookies) {
                    cookieJar.add(refUrl, parsedCookie);
                }
            }
        }
    }
}
