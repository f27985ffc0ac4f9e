// Stand-in for the brand's messaging back end (its real servers can't be had): one local process
// that looks up the brand's services, signs consumers in, offers engagements, keeps push
// registrations and uploaded files, and keeps conversations over a WebSocket. Agents post into a
// conversation through its /agent HTTP API; nothing answers on its own. Listens on 127.0.0.1 only.
package com.evdedex.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class MessagingBackend {
    /** The port the SDK's service lookup setting (csds_url) names. */
    public static final int DEFAULT_PORT = 47810;
    public static final String AGENT_ID = "agent-1";

    /** A conversation: one main dialog, its events in order (index = sequence). */
    public static class Conversation {
        public final String id = "conv-" + UUID.randomUUID();
        public final String dialogId = "dlg-" + UUID.randomUUID();
        public final String brandId;
        public final String consumerId;
        public final long startTs = System.currentTimeMillis();
        public final List<JSONObject> events = new ArrayList<>();
        public volatile String state = "OPEN";
        public volatile String closeReason;
        public volatile String ttrType = "NORMAL";
        public volatile String agentId;
        public volatile Integer csatRate;
        public volatile long endTs;

        Conversation(String brandId, String consumerId) {
            this.brandId = brandId;
            this.consumerId = consumerId;
        }
    }

    private final HttpServer mHttp;
    private final SocketServer mSocket;
    private final Map<String, String[]> mTokens = new ConcurrentHashMap<>();              // token -> brand, consumer
    private final Map<String, Conversation> mConversations = new ConcurrentHashMap<>();
    private final Map<String, Set<WebSocket>> mConsumerSockets = new ConcurrentHashMap<>();
    private final Map<WebSocket, Set<String>> mSubscriptions = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> mDevices = new ConcurrentHashMap<>();             // brand/consumer -> registration
    private final Map<String, byte[]> mFiles = new ConcurrentHashMap<>();
    private final Map<String, Integer> mEngagements = new ConcurrentHashMap<>();
    private final AtomicInteger mLoggedEvents = new AtomicInteger();

    private MessagingBackend(int port) throws IOException, InterruptedException {
        mSocket = new SocketServer();
        mSocket.setReuseAddr(true);
        mSocket.start();
        // The socket server binds port 0 on its own thread; waiting for onStart lets services()
        // report its real port.
        if (!mSocket.started.await(10, TimeUnit.SECONDS)) throw new IOException("socket server did not start");
        mHttp = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mHttp.createContext("/", this::handleHttp);
        mHttp.start();
    }

    public static MessagingBackend start(int port) throws IOException, InterruptedException {
        return new MessagingBackend(port);
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("messaging back end on 127.0.0.1:" + (args.length > 0 ? args[0] : DEFAULT_PORT));
    }

    public void stop() throws InterruptedException {
        mHttp.stop(0);
        try {
            mSocket.stop(1000);
        } catch (java.nio.channels.ClosedSelectorException e) {
            // the socket server's thread, told to stop, ended (closing its selector) while stop
            // was still closing the connections one by one: the server is already down
        }
    }

    public int getHttpPort() {
        return mHttp.getAddress().getPort();
    }

    public List<Conversation> conversations() {
        return new ArrayList<>(mConversations.values());
    }

    public Map<String, JSONObject> devices() {
        return mDevices;
    }

    public int loggedEvents() {
        return mLoggedEvents.get();
    }

    // ---------------------------------------------------------------- HTTP

    private void handleHttp(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        // The leading slash is dropped before splitting, so /api/x/y/service/z gives five parts
        // with path[0] "api" and path[3] "service"; routes differ by part count and fixed words.
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        byte[] body = readAll(exchange.getRequestBody());
        try {
            if (path.length == 5 && path[0].equals("api") && path[3].equals("service")) {
                reply(exchange, 200, services(exchange));
            } else if (path.length == 6 && path[4].equals("default") && path[5].equals("authenticate")) {
                authenticate(exchange, path[2], new JSONObject(new String(body, StandardCharsets.UTF_8)));
            } else if (path.length == 5 && path[3].equals("device") && path[4].equals("register") && method.equals("POST")) {
                String[] owner = owner(exchange);
                if (owner == null) { reply(exchange, 401, "{}"); return; }
                mDevices.put(path[2] + "/" + owner[1], new JSONObject(new String(body, StandardCharsets.UTF_8)));
                reply(exchange, 200, "{}");
            } else if (path.length == 5 && path[3].equals("device") && method.equals("DELETE")) {
                if (owner(exchange) == null) { reply(exchange, 401, "{}"); return; }
                reply(exchange, mDevices.remove(path[2] + "/" + path[4]) == null ? 404 : 200, "{}");
            } else if (path.length == 6 && path[5].equals("engagement")) {
                reply(exchange, 200, engagement(path[2], new JSONObject(new String(body, StandardCharsets.UTF_8))).toString());
            } else if (path.length == 5 && path[1].equals("loggos")) {
                mLoggedEvents.addAndGet(new JSONObject(new String(body, StandardCharsets.UTF_8)).getJSONArray("events").length());
                reply(exchange, 200, "{}");
            } else if (path.length == 3 && path[0].equals("files")) {
                String key = path[1] + "/" + path[2];
                if (method.equals("PUT")) {
                    mFiles.put(key, body);
                    reply(exchange, 200, "{}");
                } else if (mFiles.containsKey(key)) {
                    replyBytes(exchange, 200, mFiles.get(key));
                } else {
                    reply(exchange, 404, "{}");
                }
            } else if (path.length >= 3 && path[0].equals("agent")) {
                agent(exchange, method, path, body);
            } else {
                reply(exchange, 404, "{}");
            }
        } catch (JSONException e) {
            reply(exchange, 400, "{\"error\":" + JSONObject.quote(e.getMessage()) + "}");
        }
    }

    private String services(HttpExchange exchange) throws JSONException {
        String http = "http://127.0.0.1:" + getHttpPort();
        JSONArray uris = new JSONArray();
        uris.put(new JSONObject().put("service", "asyncMessagingEnt").put("baseURI", "http://127.0.0.1:" + mSocket.getPort()));
        for (String service : new String[]{"idp", "pusher", "smt", "loggos", "files"}) {
            uris.put(new JSONObject().put("service", service).put("baseURI", http));
        }
        return new JSONObject().put("baseURIs", uris).toString();
    }

    /**
     * AUTH consumers bring the host app's JWT: it must have a subject and must not have expired,
     * else 401. Others are anonymous: the consumer id they had, or a new one.
     */
    private void authenticate(HttpExchange exchange, String brandId, JSONObject request) throws IOException, JSONException {
        String consumerId;
        if ("AUTH".equals(request.optString("authType"))) {
            JSONObject claims = jwtClaims(request.optString("jwt"));
            if (claims == null || claims.optString("sub").isEmpty()
                    || (claims.has("exp") && claims.getLong("exp") * 1000 < System.currentTimeMillis())) {
                reply(exchange, 401, "{\"error\":\"invalid token\"}");
                return;
            }
            consumerId = "c-" + claims.getString("sub");
        } else {
            consumerId = request.optString("consumerId", "anon-" + UUID.randomUUID());
        }
        String token = UUID.randomUUID().toString();
        mTokens.put(token, new String[]{brandId, consumerId});
        reply(exchange, 200, new JSONObject().put("consumerId", consumerId).put("token", token).toString());
    }

    private static JSONObject jwtClaims(String jwt) {
        String[] parts = jwt == null ? new String[0] : jwt.split("\\.");
        if (parts.length < 2) return null;
        try {
            return new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException | JSONException e) {
            return null;
        }
    }

    private String[] owner(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        return auth == null ? null : mTokens.get(auth.replace("Bearer ", ""));
    }

    /** One engagement per set of entry points; the visitor's open conversation comes with it. */
    private JSONObject engagement(String brandId, JSONObject request) throws JSONException {
        String entryPoints = String.valueOf(request.opt("entryPoints"));
        // The key joins the brand with the text of entryPoints, so a repeated pair gets its old
        // id; new ids count up from the map size, giving 1, then 2.
        Integer engagementId = mEngagements.get(brandId + entryPoints);
        if (engagementId == null) {
            engagementId = mEngagements.size() + 1;
            mEngagements.put(brandId + entryPoints, engagementId);
        }
        String conversationId = null;
        JSONArray identities = request.optJSONArray("identities");
        for (int i = 0; identities != null && i < identities.length(); i++) {
            // Authenticated consumers are stored as "c-" plus the JWT subject, hence the prefix;
            // when several identities match, the last open conversation found wins.
            String consumer = "c-" + identities.getJSONObject(i).optString("consumerId");
            for (Conversation c : mConversations.values()) {
                if (c.brandId.equals(brandId) && c.consumerId.equals(consumer) && c.state.equals("OPEN")) conversationId = c.id;
            }
        }
        JSONObject details = new JSONObject().put("campaignId", "1").put("engagementId", String.valueOf(engagementId))
                .put("contextId", "ctx-" + engagementId).put("connectorId", "connector-1").put("conversationId", conversationId);
        return new JSONObject()
                .put("visitorId", request.isNull("visitorId") ? "v-" + UUID.randomUUID() : request.getString("visitorId"))
                .put("sessionId", request.isNull("sessionId") ? "s-" + UUID.randomUUID() : request.getString("sessionId"))
                .put("engagementDetails", new JSONArray().put(details));
    }

    /**
     * GET /agent/{brand}/conversations; POST /agent/{brand}/conversations/{id}/messages with
     * {"text"} or {"content"} (structured content, optionally "quickReplies");
     * POST /agent/{brand}/conversations/{id}/close.
     */
    private void agent(HttpExchange exchange, String method, String[] path, byte[] body) throws IOException, JSONException {
        if (method.equals("GET") && path.length == 3) {
            JSONArray list = new JSONArray();
            for (Conversation c : mConversations.values()) {
                if (!c.brandId.equals(path[1])) continue;
                synchronized (c) {
                    list.put(new JSONObject().put("conversationId", c.id).put("consumerId", c.consumerId).put("state", c.state)
                            .put("csatRate", c.csatRate).put("events", new JSONArray(c.events)));
                }
            }
            reply(exchange, 200, list.toString());
            return;
        }
        Conversation conversation = path.length == 5 ? mConversations.get(path[3]) : null;
        if (conversation == null || !method.equals("POST")) {
            reply(exchange, 404, "{}");
            return;
        }
        if (path[4].equals("close")) {
            close(conversation, "AGENT");
            reply(exchange, 200, "{}");
            return;
        }
        JSONObject request = new JSONObject(new String(body, StandardCharsets.UTF_8));
        // The first agent post assigns the agent and pushes updated details before the message, so
        // the consumer sees the assignment first.
        if (conversation.agentId == null) {
            conversation.agentId = AGENT_ID;
            notifyConversation(conversation);
        }
        JSONObject event = request.has("content")
                ? new JSONObject().put("type", "RichContentEvent").put("content", request.getJSONObject("content"))
                .putOpt("quickReplies", request.optJSONObject("quickReplies"))
                : new JSONObject().put("type", "ContentEvent").put("contentType", "text/plain").put("message", request.getString("text"));
        int sequence = addEvent(conversation, AGENT_ID, null, event, null);
        reply(exchange, 200, new JSONObject().put("sequence", sequence).toString());
    }

    // ---------------------------------------------------------------- conversations

    private int addEvent(Conversation conversation, String originatorId, String eventId, JSONObject event, JSONArray metadata) throws JSONException {
        JSONObject change;
        synchronized (conversation) {
            // The sequence is the list size read under the conversation lock, so concurrent posts
            // get distinct numbers equal to each event's index.
            change = new JSONObject().put("sequence", conversation.events.size()).put("originatorId", originatorId)
                    .put("serverTimestamp", System.currentTimeMillis()).putOpt("eventId", eventId).put("event", event)
                    .putOpt("metadata", metadata);
            conversation.events.add(change);
        }
        JSONObject body = new JSONObject().put("dialogId", conversation.dialogId).put("conversationId", conversation.id)
                .put("brandId", conversation.brandId).put("changes", new JSONArray().put(change));
        for (Map.Entry<WebSocket, Set<String>> entry : mSubscriptions.entrySet()) {
            if (entry.getValue().contains(conversation.dialogId)) push(entry.getKey(), "ms.MessagingEventNotification", body);
        }
        return change.getInt("sequence");
    }

    private void close(Conversation conversation, String reason) throws JSONException {
        // A second close does nothing, so the first reason and end time stay.
        if (!conversation.state.equals("OPEN")) return;
        conversation.state = "CLOSE";
        conversation.closeReason = reason;
        conversation.endTs = System.currentTimeMillis();
        notifyConversation(conversation);
    }

    private JSONObject details(Conversation c) throws JSONException {
        JSONObject dialog = new JSONObject().put("dialogId", c.dialogId).put("state", c.state).put("dialogType", "MAIN")
                .put("channelType", "MESSAGING").put("creationTs", c.startTs).put("endTs", c.endTs).putOpt("assignedAgentId", c.agentId);
        JSONArray participants = new JSONArray().put(new JSONObject().put("id", c.consumerId).put("role", "CONSUMER"));
        if (c.agentId != null) {
            participants.put(new JSONObject().put("id", c.agentId).put("role", "ASSIGNED_AGENT").put("nickname", "Agent"));
        }
        return new JSONObject().put("convId", c.id).put("conversationDetails", new JSONObject().put("brandId", c.brandId)
                .put("state", c.state).put("ttrType", c.ttrType).putOpt("closeReason", c.closeReason).put("startTs", c.startTs)
                .put("endTs", c.endTs).put("dialogs", new JSONArray().put(dialog)).put("participants", participants));
    }

    private void notifyConversation(Conversation c) throws JSONException {
        JSONObject body = new JSONObject().put("changes", new JSONArray().put(new JSONObject().put("type", "UPSERT").put("result", details(c))));
        for (WebSocket socket : mConsumerSockets.getOrDefault(c.consumerId, Set.of())) push(socket, "cqm.ExConversationChangeNotification", body);
    }

    private static void push(WebSocket socket, String type, JSONObject body) throws JSONException {
        if (socket.isOpen()) socket.send(new JSONObject().put("kind", "notification").put("type", type).put("body", body).toString());
    }

    private Conversation openConversation(String brandId, String consumerId) {
        for (Conversation c : mConversations.values()) {
            if (c.brandId.equals(brandId) && c.consumerId.equals(consumerId) && c.state.equals("OPEN")) return c;
        }
        return null;
    }

    /** Answers a consumer's request; the answer's code is 200, or 400 for what it cannot do. */
    private JSONObject request(WebSocket socket, String brandId, String consumerId, String type, JSONObject body) throws JSONException {
        switch (type) {
            case "cqm.SubscribeExConversations": {
                // afterReply defers these pushes until onMessage has sent the response, so the
                // reply arrives before the notifications it causes.
                mSocket.afterReply(socket, () -> {
                    for (Conversation c : mConversations.values()) {
                        if (c.consumerId.equals(consumerId) && c.brandId.equals(brandId)) notifyConversation(c);
                    }
                });
                return new JSONObject();
            }
            case "cm.ConsumerRequestConversation": {
                Conversation c = openConversation(brandId, consumerId);
                if (c == null) {
                    c = new Conversation(brandId, consumerId);
                    mConversations.put(c.id, c);
                }
                final Conversation created = c;
                mSubscriptions.get(socket).add(c.dialogId);
                mSocket.afterReply(socket, () -> notifyConversation(created));
                return new JSONObject().put("conversationId", c.id).put("dialogId", c.dialogId);
            }
            case "ms.SubscribeMessagingEvents": {
                Conversation c = byDialog(body.getString("dialogId"), consumerId);
                if (c == null) return null;
                mSubscriptions.get(socket).add(c.dialogId);
                int from = body.optInt("fromSeq", 0);
                mSocket.afterReply(socket, () -> {
                    JSONArray changes;
                    synchronized (c) {
                        // fromSeq is clamped to the event count: fromSeq 5 with 3 events gives an
                        // empty list and no push.
                        changes = new JSONArray(c.events.subList(Math.min(from, c.events.size()), c.events.size()));
                    }
                    if (changes.length() > 0) {
                        push(socket, "ms.MessagingEventNotification", new JSONObject().put("dialogId", c.dialogId)
                                .put("conversationId", c.id).put("brandId", c.brandId).put("changes", changes));
                    }
                });
                return new JSONObject();
            }
            case "ms.PublishEvent": {
                Conversation c = byDialog(body.getString("dialogId"), consumerId);
                if (c == null || !c.state.equals("OPEN")) return null;
                int sequence = addEvent(c, consumerId, body.optString("eventId", null), body.getJSONObject("event"), body.optJSONArray("metadata"));
                return new JSONObject().put("sequence", sequence);
            }
            case "cm.UpdateConversationField": {
                Conversation c = mConversations.get(body.getString("conversationId"));
                if (c == null || !c.consumerId.equals(consumerId)) return null;
                JSONObject field = body.getJSONArray("conversationField").getJSONObject(0);
                switch (field.getString("field")) {
                    case "TTRField": c.ttrType = field.getString("ttrType"); notifyConversation(c); break;
                    case "ConversationStateField": close(c, "CONSUMER"); break;
                    case "DialogChange": close(c, "CONSUMER"); break;
                    case "CSATRate": c.csatRate = field.getInt("csatRate"); break;
                    default: return null;
                }
                return new JSONObject();
            }
            case "ms.GenerateUploadToken":
                return new JSONObject().put("readOtk", UUID.randomUUID().toString()).put("writeOtk", UUID.randomUUID().toString());
            case "ms.GenerateURLForUploadFile": {
                String name = UUID.randomUUID() + "." + body.optString("fileType", "bin");
                return new JSONObject().put("relativePath", name)
                        .put("uploadUrl", "http://127.0.0.1:" + getHttpPort() + "/files/" + brandId + "/" + name);
            }
            default:
                return null;
        }
    }

    private Conversation byDialog(String dialogId, String consumerId) {
        for (Conversation c : mConversations.values()) {
            if (c.dialogId.equals(dialogId) && c.consumerId.equals(consumerId)) return c;
        }
        return null;
    }

    /** The consumer socket: /ws_api/account/{brand}/messaging/consumer, signed with a token of the identity service. */
    private class SocketServer extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);
        private final Map<WebSocket, List<Runnable>> mAfterReply = new ConcurrentHashMap<>();

        SocketServer() {
            super(new InetSocketAddress("127.0.0.1", 0));
        }

        interface Task {
            void run() throws JSONException;
        }

        void afterReply(WebSocket socket, Task task) {
            mAfterReply.computeIfAbsent(socket, s -> new ArrayList<>()).add(() -> {
                try {
                    task.run();
                } catch (JSONException ignored) {
                }
            });
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket socket, ClientHandshake handshake) {
            String auth = handshake.getFieldValue("Authorization");
            String[] owner = auth == null ? null : mTokens.get(auth.replace("Bearer ", ""));
            // The token must be known and the socket path must name the token's brand; otherwise
            // the socket closes with 4401.
            if (owner == null || !handshake.getResourceDescriptor().contains("/account/" + owner[0] + "/")) {
                socket.close(4401, "unauthorized");
                return;
            }
            socket.setAttachment(owner);
            mSubscriptions.put(socket, ConcurrentHashMap.newKeySet());
            mConsumerSockets.computeIfAbsent(owner[1], c -> ConcurrentHashMap.newKeySet()).add(socket);
        }

        @Override
        public void onMessage(WebSocket socket, String message) {
            String[] owner = socket.getAttachment();
            if (owner == null) return;
            try {
                JSONObject frame = new JSONObject(message);
                JSONObject body = request(socket, owner[0], owner[1], frame.getString("type"), frame.optJSONObject("body") == null ? new JSONObject() : frame.getJSONObject("body"));
                // A null answer from request becomes code 400 with an empty body, and deferred
                // tasks run only after this send.
                socket.send(new JSONObject().put("kind", "resp").put("reqId", frame.getLong("id")).put("code", body == null ? 400 : 200)
                        .put("body", body == null ? new JSONObject() : body).toString());
                List<Runnable> after = mAfterReply.remove(socket);
                if (after != null) after.forEach(Runnable::run);
            } catch (JSONException e) {
                socket.close(1003, "bad frame");
            }
        }

        @Override
        public void onClose(WebSocket socket, int code, String reason, boolean remote) {
            mSubscriptions.remove(socket);
            mAfterReply.remove(socket);
            for (Set<WebSocket> sockets : mConsumerSockets.values()) sockets.remove(socket);
        }

        @Override
        public void onError(WebSocket socket, Exception ex) {
        }
    }

    // ---------------------------------------------------------------- helpers

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int code, String json) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        replyBytes(exchange, code, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void replyBytes(HttpExchange exchange, int code, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
