/*
 * Serves OkHttp calls from a persistent record store when request headers ask for it, and stores
 * network replies for later reuse. Each call enters intercept, which first tries tryCachedResponse
 * unless the session is in debug mode. On a miss the request goes to the network. Successful
 * replies are saved when the cache header is set, and failures may be saved as negative entries or
 * turned into an error. When an error occurs and the stale header is set, the last stored body
 * comes back as a 200 JSON reply with headers describing the failure.
 */
package au.com.velnelor.express.common.cache;

import app.session.AppSession;

import au.com.velnelor.express.common.retrofit.RestException;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;

public class CacheInterceptor implements Interceptor {

    /**
     * Returns null when the request should go to the network. With cacheOnly set, the record is
     * used even when it is missing, which gives 200 with body null, and the global cache setting
     * is not checked. With cache set and refresh not set, a miss returns null.
     */
    private Response tryCachedResponse(Request request) {
        Headers headers = request.headers();
        CacheRecord rec;
        String key = request.url().toString();
        // cacheResponse strips the key the same way, so a lookup and a store for one request use
        // the same record.
        key = stripQuery(headers, key);

        if (isCacheOnly(headers)) {
            CacheBypass.setBypass(true);
            rec = CacheManager.getInstance().getRecord(key, false);

        } else if (isCacheEnabled(headers) && !isRefresh(headers)) {
            new StringBuilder().append("cache key: ").append(key);
            rec = CacheManager.getInstance().getRecord(key, false);
            new StringBuilder().append("from cached: ").append(rec);

            if (rec != null) {
                CacheBypass.setBypass(true);
            } else return null;

        } else return null;

        return buildFromRecord(request, rec);
    }

    private Response.Builder buildResponse(Request req, int status, String mime, String body) {
        return new Response.Builder()
                .protocol(Protocol.HTTP_1_1)
                .request(req)
                .code(status)
                .message("OK")
                .body(ResponseBody.create(MediaType.parse(mime), body));
    }

    private Response.Builder jsonResponse(Request req, String body) {
        return buildResponse(req, 200, "application/json", body);
    }

    /**
     * A body without a content type is not stored. The status is kept as text, so a negative entry
     * saved from a 503 later replays as 503 through buildFromRecord.
     */
    private void cacheResponse(String key, Headers headers, Response resp, long cacheTime) throws IOException {
        MediaType mediaType = null;
        ResponseBody respBody = resp.body();
        if (respBody != null) mediaType = respBody.contentType();

        if (mediaType != null) {
            String body = readBody(resp);
            String status = String.valueOf(resp.code());

            key = stripQuery(headers, key);
            CacheManager.getInstance().putRecord(key, body, mediaType.toString(), status, cacheTime);
        }
    }

    /**
     * This check and isCacheEnabled also require caching to be on in the app configuration, which
     * isCacheOnly and isRefresh do not. Only the first header value is read, and parseBoolean
     * accepts true in any letter case.
     */
    private boolean hasNegativeCacheHeader(Headers headers) {
        return AppSession.getConfigProvider().isCacheEnabled() &&
                headers.names().contains(CacheManager.Header.cache_negative.name()) &&
                Boolean.parseBoolean(headers.values(CacheManager.Header.cache_negative.name()).get(0));
    }

    private boolean isCacheOnly(Headers headers) {
        return headers.names().contains(CacheManager.Header.cacheOnly.name()) &&
                Boolean.parseBoolean(headers.values(CacheManager.Header.cacheOnly.name()).get(0));
    }

    private boolean isCacheEnabled(Headers headers) {
        return AppSession.getConfigProvider().isCacheEnabled() &&
                headers.names().contains(CacheManager.Header.cache.name()) &&
                Boolean.parseBoolean(headers.values(CacheManager.Header.cache.name()).get(0));
    }

    /**
     * A missing or non-numeric value falls back to CacheManager.defaultCacheTime. The result
     * becomes the record's expire, which CacheManager reads as seconds, so 3600 keeps a record
     * fresh for one hour.
     */
    private long getCacheTime(Headers headers) {
        long cacheTime;

        try {
            if (headers.names().contains(CacheManager.Header.cacheTime.name())) {
                String hour = headers.values(CacheManager.Header.cacheTime.name()).get(0);
                cacheTime = Long.parseLong(hour);
            } else {
                cacheTime = CacheManager.defaultCacheTime;
            }
        } catch (NumberFormatException e) {
            cacheTime = CacheManager.defaultCacheTime;
        }

        return cacheTime;
    }

    private boolean isRefresh(Headers headers) {
        return headers.names().contains(CacheManager.Header.refresh.name()) &&
                Boolean.parseBoolean(headers.values(CacheManager.Header.refresh.name()).get(0));
    }

    private String readBody(Response resp) throws IOException {
        String body = "";
        ResponseBody respBody = resp.body();
        if (respBody != null) {
            // read a copy of the buffered body so the response body stays readable
            BufferedSource source = respBody.source();
            // Pulls the whole body into the buffer so the clone below holds all of it. The copy is
            // decoded as UTF-8 whatever charset the content type names.
            source.request(Long.MAX_VALUE);
            body = source.getBuffer().clone().readString(StandardCharsets.UTF_8);
        }
        return body;
    }

    /**
     * Defaults fill any gaps: with no record the reply is 200, application/json, body null.
     */
    private Response buildFromRecord(Request req, CacheRecord record) {
        int status = 200;
        String mime = "application/json";
        String body = "null";

        if (record != null) {
            if (record.getHttpStatus() != null)
                status = Integer.parseInt(record.getHttpStatus());
            if (record.getMediaType() != null)
                mime = record.getMediaType();

            body = record.getJson();
        }

        return buildResponse(req, status, mime, body).build();
    }

    /**
     * A missing or non-numeric value gives 0, which CacheManager.isExpiredForDays replaces with
     * its default expiry days.
     */
    private long getStaleExpiry(Headers headers) {
        long staleExpiry;

        try {
            if (headers.names().contains(CacheManager.Header.staleExpiry.name())) {
                String days = headers.values(CacheManager.Header.staleExpiry.name()).get(0);
                staleExpiry = Long.parseLong(days);
            } else {
                staleExpiry = 0;
            }
        } catch (NumberFormatException e) {
            staleExpiry = 0;
        }

        return staleExpiry;
    }

    private boolean isStale(Headers headers) {
        return headers.names().contains(CacheManager.Header.stale.name()) &&
                Boolean.parseBoolean(headers.values(CacheManager.Header.stale.name()).get(0));
    }

    /**
     * Removes everything from the first question mark on, so /items?page=2 becomes /items. A
     * trailing question mark with nothing after it is kept, because .+ needs at least one
     * character.
     */
    private String stripQuery(Headers headers, String key) {
        return headers.names().contains(CacheManager.Header.strip.name()) &&
                Boolean.parseBoolean(headers.values(CacheManager.Header.strip.name()).get(0))
                ? key.replaceFirst("\\?.+", "") : key;
    }

    /**
     * Overriding intercept to provide cache capability.
     * When a cached response record is available (not expired), reuse it and don't do any request.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {

        Response resp = null;
        Request req = chain.request();
        Headers headers = req.headers();
        Gson gson = new GsonBuilder().create();

        // In debug sessions every request goes to the network, though replies are still saved.
        if (!AppSession.isDebug()) {
            resp = tryCachedResponse(req);
        }

        if (resp != null) {
            return resp;
        }

        Throwable err = null;
        try {
            resp = chain.proceed(req);
            if (resp.isSuccessful() && isCacheEnabled(headers)) {
                cacheResponse(req.url().toString(), headers, resp, getCacheTime(headers));
            }

            if (!resp.isSuccessful() &&
                    // 401 and 400 responses are returned as they are
                    resp.code() != 401 && resp.code() != 400) {
                // A negative entry is stored instead of raising an error, so err stays null and
                // the failed reply is returned as is.
                if (hasNegativeCacheHeader(headers)) {
                    cacheResponse(req.url().toString(), headers, resp, getCacheTime(headers));
                } else {
                    String bodyStr = readBody(resp);
                    // Gson gives null for an empty body, which leaves the reply returned
                    // unchanged. Malformed JSON throws JsonSyntaxException, which is caught below
                    // while resp still holds the failed reply.
                    err = gson.fromJson(bodyStr, RestException.class);
                }
            }

        } catch (IOException | JsonSyntaxException e) {
            err = e;
        }

        if (err != null) {
            // Passing true accepts records past their own expire time but still drops those older
            // than the stale expiry days. On a miss the body stays null and the record time stays
            // 0. The error is serialised and URL-encoded so it fits in a header value.
            if (isStale(headers)) {
                String bodyJson = "null";
                long recordTime = 0;
                long days = getStaleExpiry(headers);
                CacheRecord rec = CacheManager.getInstance()
                        .getValidRecord(stripQuery(headers, req.url().toString()), true, days);

                if (rec != null) {
                    bodyJson = rec.getJson();
                    if (rec.getLastUpdated() != null) recordTime = rec.getLastUpdated().getTime();
                }

                String reason = URLEncoder.encode(gson.toJson(err), StandardCharsets.UTF_8.name());
                if (resp != null) resp.close();
                return jsonResponse(req, bodyJson)
                        .header(CacheManager.Header.staleClass.name(), err.getClass().getName())
                        .header(CacheManager.Header.staleReason.name(), reason)
                        .header(CacheManager.Header.staleRecordTime.name(), String.valueOf(recordTime))
                        .build();
            } else {
                // rethrow IOException
                if (err instanceof IOException) {
                    // Only IOExceptions are rethrown. A parsed RestException or a
                    // JsonSyntaxException without the stale header falls through, and the failed
                    // reply is returned.
                    if (resp != null) resp.close();
                    throw (IOException) err;
                }
            }
        }

        return resp;
    }
}
