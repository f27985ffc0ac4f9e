/*
 * Stand-in for the guidance SDK's back end (abbi.io.abbisdk), which can't be had: a small HTTP
 * server on 127.0.0.1 that serves the app definitions and campaigns it is given and records what
 * the SDK sends (events, users, logs). Point the SDK at it with the system property "abbi.host"
 * set to getBaseUrl() before the SDK starts.
 *
 * What it serves, as the SDK asks for it (every request names its app by the X-ABBI-KEY header,
 * Base64 of "appKey;appSecret"):
 *   GET  api/apps             the app's definition; an unknown key gets {"enabled": false, "err": "090218"}
 *   GET  api/promotions       the app's campaign list: {"__ctx__": {"promotions": {id: meta}}, "*": [meta...]}
 *   GET  api/promotions/{id}  a campaign's content, {"content": Base64 of its JSON}; a refused one gets 500
 *   POST api/events, users, logs, pm_events   recorded ({"data": ...} as posted)
 *
 * For a run of the app: main(PORT, FILE) serves the apps of a JSON file (see load) on 127.0.0.1.
 */
package abbi.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CampaignBackend {

    /** One request the SDK made: method, path (after the host) and body ("" for none). */
    public static class Request {
        public final String method;
        public final String path;
        public final String body;

        Request(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }
    }

    private static class App {
        final JSONObject definition;
        final Map<Long, JSONObject> metas = new LinkedHashMap<>();
        final Map<Long, JSONObject> contents = new LinkedHashMap<>();

        App(JSONObject definition) {
            this.definition = definition;
        }
    }

    private final Map<String, App> apps = new LinkedHashMap<>();
    private final Set<Long> refused = new HashSet<>();
    private final List<Request> requests = new ArrayList<>();
    private final List<JSONObject> events = new ArrayList<>();
    private HttpServer server;
    private boolean answering = true;

    /** Starts on a free port of 127.0.0.1. */
    public synchronized void start() throws IOException {
        start(0);
    }

    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** http://127.0.0.1:PORT/ */
    public synchronized String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** An app the SDK can start with this key and secret; its definition is served as given. */
    public synchronized void addApp(String appKey, String appSecret, JSONObject definition) {
        apps.put(appKey + ";" + appSecret, new App(definition));
    }

    /**
     * A campaign of an app: its list entry (meta: "_id", "key", "cls", "trigger", "cap", ...) and
     * its content.
     */
    public synchronized void addCampaign(String appKey, String appSecret, JSONObject meta, JSONObject content) {
        App app = apps.get(appKey + ";" + appSecret);
        long id = meta.optLong("_id");
        app.metas.put(id, meta);
        app.contents.put(id, content);
    }

    /**
     * Adds the apps of a JSON text: {"apps": [{"key", "secret", "definition": {...},
     * "campaigns": [{"meta": {...}, "content": {...}}], "refused": [campaign ids]}]}.
     */
    public synchronized void load(String json) throws Exception {
        JSONArray list = new JSONObject(json).getJSONArray("apps");
        for (int i = 0; i < list.length(); i++) {
            JSONObject app = list.getJSONObject(i);
            String key = app.getString("key");
            String secret = app.getString("secret");
            addApp(key, secret, app.getJSONObject("definition"));
            JSONArray campaigns = app.optJSONArray("campaigns");
            for (int c = 0; campaigns != null && c < campaigns.length(); c++) {
                JSONObject campaign = campaigns.getJSONObject(c);
                addCampaign(key, secret, campaign.getJSONObject("meta"), campaign.getJSONObject("content"));
            }
            JSONArray refusedIds = app.optJSONArray("refused");
            for (int r = 0; refusedIds != null && r < refusedIds.length(); r++) {
                refuse(refusedIds.getLong(r));
            }
        }
    }

    /** java abbi.backend.CampaignBackend PORT FILE: serves the file's apps until stopped. */
    public static void main(String[] args) throws Exception {
        CampaignBackend backend = new CampaignBackend();
        backend.load(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(args[1])), StandardCharsets.UTF_8));
        backend.start(Integer.parseInt(args[0]));
        System.out.println("abbi back end at " + backend.getBaseUrl() + " (run the app with -Dabbi.host=" + backend.getBaseUrl() + ")");
    }

    /** The campaign's content is answered with an error from now on. */
    public synchronized void refuse(long campaignId) {
        refused.add(campaignId);
    }

    /** While not answering, every request gets 503 with an empty body (an outage). */
    public synchronized void setAnswering(boolean answering) {
        this.answering = answering;
    }

    public synchronized List<Request> getRequests() {
        return new ArrayList<>(requests);
    }

    /** The events posted to api/events, one object each. */
    public synchronized List<JSONObject> getEvents() {
        return new ArrayList<>(events);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String body = read(exchange.getRequestBody());
        String key = exchange.getRequestHeaders().getFirst("X-ABBI-KEY");
        int status = 200;
        JSONObject answer;
        synchronized (this) {
            requests.add(new Request(method, path, body));
            App app = key != null ? apps.get(new String(Base64.getDecoder().decode(key), StandardCharsets.UTF_8)) : null;
            try {
                if (!answering) {
                    status = 503;
                    answer = null;
                } else if (path.equals("/api/apps")) {
                    answer = app != null ? app.definition : new JSONObject().put("enabled", false).put("err", "090218");
                } else if (path.equals("/api/promotions")) {
                    answer = app != null ? campaignList(app) : new JSONObject().put("__ctx__", new JSONObject());
                } else if (path.startsWith("/api/promotions/") && method.equals("GET")) {
                    long id = Long.parseLong(path.substring("/api/promotions/".length()));
                    JSONObject content = app != null ? app.contents.get(id) : null;
                    if (content == null || refused.contains(id)) {
                        status = content == null ? 404 : 500;
                        answer = new JSONObject().put("error", content == null ? "not found" : "refused");
                    } else {
                        String encoded = Base64.getEncoder().encodeToString(content.toString().getBytes(StandardCharsets.UTF_8));
                        answer = new JSONObject().put("content", encoded);
                    }
                } else if (method.equals("POST") && path.startsWith("/api/")) {
                    if (path.equals("/api/events")) {
                        recordEvents(new JSONObject(body).opt("data"));
                    }
                    answer = new JSONObject().put("ok", true);
                } else {
                    status = 404;
                    answer = new JSONObject().put("error", "not found");
                }
            } catch (Exception e) {
                status = 400;
                answer = new JSONObject();
            }
        }
        byte[] bytes = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject campaignList(App app) throws Exception {
        JSONObject promotions = new JSONObject();
        JSONArray list = new JSONArray();
        for (Map.Entry<Long, JSONObject> entry : app.metas.entrySet()) {
            promotions.put(String.valueOf(entry.getKey()), entry.getValue());
            list.put(entry.getValue());
        }
        JSONObject context = new JSONObject().put("promotions", promotions);
        JSONObject appContext = app.definition.optJSONObject("__ctx__");
        if (appContext != null && appContext.has("app")) {
            context.put("app", appContext.get("app"));
        }
        return new JSONObject().put("__ctx__", context).put("*", list);
    }

    private void recordEvents(Object data) {
        if (data instanceof JSONArray) {
            JSONArray array = (JSONArray) data;
            for (int i = 0; i < array.length(); i++) {
                recordEvents(array.opt(i));
            }
        } else if (data instanceof JSONObject) {
            events.add((JSONObject) data);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
