// Stand-in for the ID-document scanning service that the scanning SDK stand-in
// (com.ixrerex.nv.JalratorSDK, at the address of the setting "ixrerex.api.url") talks to; its
// outside host can't be had. A plain HTTP server on 127.0.0.1 that answers the SDK's calls from
// the data it keeps: the countries and document types it accepts, one scanning session per bearer
// token (the document chosen, the parts to capture, the frames received) and the scan reference
// it issues once every part of the document is captured.
package com.ixrerex.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ScanBackend {

    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G'};

    /** A scanning session: the document chosen, its parts to capture and the frames received. */
    public static final class Session {
        public String country;
        public String type;
        public final List<String> sides = new ArrayList<>();
        public final Map<String, byte[]> frames = new LinkedHashMap<>();
        public String scanReference;
    }

    /** The document types accepted for each country (ISO code), in order. */
    public final Map<String, List<String>> countries = new LinkedHashMap<>();
    /** The country the service places the user in. */
    public volatile String userCountry;
    /** The sessions by their token. */
    public final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private HttpServer server;

    /** Starts the service on 127.0.0.1 (port 0: any free port). */
    public static ScanBackend start(int port) throws IOException {
        ScanBackend backend = new ScanBackend();
        backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        return backend;
    }

    /** Accepts the given document types for a country. */
    public synchronized void addCountry(String isoCode, String... types) {
        countries.put(isoCode, new ArrayList<>(Arrays.asList(types)));
    }

    /**
     * A re-authentication session (the liveness check of a digital ID) under the token the ID's
     * back end issued: the face is its only part.
     */
    public void addFaceSession(String token) {
        Session session = sessions.computeIfAbsent(token, t -> new Session());
        synchronized (this) {
            session.sides.add("FACE");
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        JSONObject answer;
        int status = 200;
        try {
            if (authorization == null || !authorization.startsWith("Bearer ") || authorization.length() == 7) {
                status = 401;
                answer = error("E00001", "No session token", false);
            } else {
                Session session = sessions.computeIfAbsent(authorization.substring(7), t -> new Session());
                if ("GET".equals(method) && "/countries".equals(path)) {
                    answer = countries(session);
                } else if ("POST".equals(method) && "/documents".equals(path)) {
                    answer = document(session, new JSONObject(new String(body, StandardCharsets.UTF_8)));
                } else if ("POST".equals(method) && path.startsWith("/scans/")) {
                    answer = scan(session, path.substring("/scans/".length()), body);
                } else if ("POST".equals(method) && "/finish".equals(path)) {
                    answer = finish(session);
                } else {
                    status = 404;
                    answer = error("E00404", "No such call", false);
                }
            }
            if (status == 200 && answer.has("errorCode")) {
                status = 400;
            }
        } catch (JSONException e) {
            status = 400;
            answer = new JSONObject(Map.of("errorCode", "E00400", "message", "Bad request"));
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    /** A re-authentication session (its parts known from the start) also gets its parts. */
    private synchronized JSONObject countries(Session session) throws JSONException {
        JSONObject list = new JSONObject();
        for (Map.Entry<String, List<String>> country : countries.entrySet()) {
            list.put(country.getKey(), new JSONArray(country.getValue()));
        }
        JSONObject answer = new JSONObject().put("userCountry", userCountry).put("countries", list);
        return session.type == null && !session.sides.isEmpty() ? answer.put("scanSides", new JSONArray(session.sides)) : answer;
    }

    /** A passport is captured on its photo page and the face; other documents on both sides and the face. */
    private synchronized JSONObject document(Session session, JSONObject request) throws JSONException {
        String country = request.optString("country");
        String type = request.optString("type");
        if (!countries.containsKey(country) || !countries.get(country).contains(type)) {
            return error("D00001", type + " of " + country + " is not accepted", true);
        }
        session.country = country;
        session.type = type;
        session.sides.clear();
        session.frames.clear();
        session.scanReference = null;
        session.sides.addAll("PASSPORT".equals(type) ? List.of("FRONT", "FACE") : List.of("FRONT", "BACK", "FACE"));
        return new JSONObject().put("scanSides", new JSONArray(session.sides));
    }

    private synchronized JSONObject scan(Session session, String side, byte[] frame) throws JSONException {
        if (!session.sides.contains(side)) {
            return error("S00001", side + " is not a part of the document chosen", true);
        }
        if (frame.length < PNG.length || !Arrays.equals(Arrays.copyOf(frame, PNG.length), PNG)) {
            return error("F00001", "The frame is not an image", true);
        }
        session.frames.put(side, frame);
        return new JSONObject().put("accepted", true);
    }

    private synchronized JSONObject finish(Session session) throws JSONException {
        if (session.sides.isEmpty() || !session.frames.keySet().containsAll(session.sides)) {
            return error("S00002", "Not every part of the document is captured", true);
        }
        if (session.scanReference == null) {
            session.scanReference = UUID.randomUUID().toString();
        }
        return new JSONObject().put("scanReference", session.scanReference);
    }

    private static JSONObject error(String code, String message, boolean retryPossible) throws JSONException {
        return new JSONObject().put("errorCode", code).put("message", message).put("retryPossible", retryPossible);
    }
}
