// Stand-in for the carrier's back end (its REST APIs cannot be had): one small HTTP server on
// 127.0.0.1 (the JDK's com.sun.net.httpserver) that answers from the data it keeps in Store and
// changes as it is called. Each part adds its endpoints in a class with a static
// register(Backend) method, listed in ENDPOINTS below; a route is one line, e.g.
//     backend.route("GET", "/api/things/{id}", request -> Backend.Reply.ok(...));
// start(port) also points the app's configuration at it (system properties backend.host and
// backend.port, read by app.config.AppConfigImpl). Run alone: java backend.Backend [port].
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {

    /** The endpoint classes, each with a static register(Backend) method. */
    private static final String[] ENDPOINTS = {
            "backend.CommonEndpoints",
            "backend.ActivationEndpoints",
            "backend.MastercardEndpoints",
            "backend.EsimEndpoints",
            "backend.BillingEndpoints",
            "backend.RechargeEndpoints",
            "backend.EntertainmentEndpoints",
            "backend.UsageEndpoints",
            "backend.ModemEndpoints",
            "backend.TmoEndpoints",
            "backend.FetchTvEndpoints",
            "backend.AddressEndpoints",
            "backend.SettingsEndpoints",
            "backend.GomoEndpoints",
            "backend.UpgradeEndpoints",
            "backend.AccountEndpoints",
            "backend.SupportEndpoints",
            "backend.PermissionsEndpoints",
            "backend.GeofenceEndpoints",
            "backend.OffersEndpoints",
    };

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    /** Told the service of a signed-in request. */
    public interface ServiceHandler {
        Reply handle(Store.Service service) throws Exception;
    }

    /**
     * The service named by the request's path parameter serviceId, for a signed-in request: else
     * 401 (no valid access token) or 404 (no such service).
     */
    public static Reply withService(Store store, Request r, ServiceHandler handler) throws Exception {
        if (store.valid(r.bearer()) == null) {
            return Reply.error(401, 401, "not signed in");
        }
        Store.Service service = store.services.get(r.params.get("serviceId"));
        if (service == null) {
            return Reply.error(404, 404, "no service " + r.params.get("serviceId"));
        }
        return handler.handle(service);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.handler = handler;
            this.names = new ArrayList<>();
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(template.substring(last)));
            this.pattern = Pattern.compile(regex.toString());
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Store store = new Store();
    private HttpServer server;
    private ServerSocket front;

    /** Starts a back end on 127.0.0.1 (port 0: any free port) and points the app's settings at it. */
    public static Backend start(int port) throws IOException {
        Backend backend = new Backend();
        for (String name : ENDPOINTS) {
            try {
                Class.forName(name).getMethod("register", Backend.class).invoke(null, backend);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot register " + name, e);
            }
        }
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        backend.server.setExecutor(executor);
        backend.server.createContext("/", backend::serve);
        backend.server.start();
        backend.front = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        executor.execute(() -> backend.accept(executor));
        System.setProperty("backend.host", "127.0.0.1");
        System.setProperty("backend.port", String.valueOf(backend.getPort()));
        System.setProperty("backend.scheme", "http");
        return backend;
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("back end on http://127.0.0.1:" + backend.getPort());
    }

    public int getPort() {
        return front.getLocalPort();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
            // already closed
        }
        server.stop(0);
    }

    /**
     * The port the app calls: the JDK server refuses a request line whose path holds '[' or ']'
     * (the plan catalogue's "[170001]") with 400, so each connection comes in here, its request
     * line gets them as %5B and %5D, and it goes on to the JDK server, one request per connection.
     */
    private void accept(ExecutorService executor) {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                executor.execute(() -> relay(client, executor));
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    private void relay(Socket client, ExecutorService executor) {
        try (Socket c = client; Socket up = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            String[] head = readHead(in).split("\r\n");
            StringBuilder request = new StringBuilder(head[0].replace("[", "%5B").replace("]", "%5D")).append("\r\n");
            for (int i = 1; i < head.length; i++) {
                if (!head[i].regionMatches(true, 0, "Connection:", 0, 11)) {
                    request.append(head[i]).append("\r\n");
                }
            }
            OutputStream upOut = up.getOutputStream();
            upOut.write(request.append("Connection: close\r\n\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
            upOut.flush();
            executor.execute(() -> {
                try {
                    in.transferTo(upOut);
                } catch (IOException ignored) {
                    // the exchange is over
                }
            });
            InputStream upIn = up.getInputStream();
            String reply = readHead(upIn);
            int eol = reply.contains("\r\n") ? reply.indexOf("\r\n") : reply.length();
            OutputStream out = c.getOutputStream();
            out.write((reply.substring(0, eol) + "\r\nConnection: close" + reply.substring(eol) + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            upIn.transferTo(out);
            out.flush();
        } catch (IOException | RuntimeException e) {
            // the client went away
        }
    }

    /** The bytes up to the blank line that ends an HTTP head (without it). */
    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int last = 0;
        int b;
        while ((b = in.read()) >= 0) {
            last = last << 8 | b;
            if (last == 0x0d0a0d0a) {
                return head.toString(StandardCharsets.ISO_8859_1).trim();
            }
            head.write(b);
        }
        throw new IOException("connection closed");
    }

    public void route(String method, String template, Handler handler) {
        routes.add(new Route(method, template, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (Exception e) {
            reply = Reply.error(500, 500, String.valueOf(e));
        }
        byte[] bytes = reply.body == null ? new byte[0] : reply.body instanceof byte[]
                ? (byte[]) reply.body : GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        boolean noBody = reply.body == null;
        exchange.sendResponseHeaders(reply.status, noBody ? -1 : bytes.length);
        if (!noBody) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private Reply dispatch(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getRawPath();
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (m.matches()) {
                pathKnown = true;
                if (route.method.equals(exchange.getRequestMethod())) {
                    Map<String, String> params = new HashMap<>();
                    for (int i = 0; i < route.names.size(); i++) {
                        params.put(route.names.get(i), decode(m.group(i + 1)));
                    }
                    return route.handler.handle(new Request(exchange, params));
                }
            }
        }
        return pathKnown ? Reply.error(405, 405, "method not allowed") : Reply.error(404, 404, "no such resource " + path);
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static Map<String, String> parseForm(String text) {
        Map<String, String> values = new LinkedHashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                values.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return values;
    }

    /** One request: its path variables, query, form fields, JSON body and headers. */
    public static final class Request {
        public final String method;
        public final Map<String, String> params;
        public final Map<String, String> query;
        public final String body;
        private final HttpExchange exchange;

        Request(HttpExchange exchange, Map<String, String> params) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.params = params;
            this.query = parseForm(exchange.getRequestURI().getRawQuery());
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                this.body = out.toString(StandardCharsets.UTF_8);
            }
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** A form field, or else a query parameter of that name. */
        public String field(String name) {
            String value = parseForm(body).get(name);
            return value != null ? value : query.get(name);
        }

        public Map<String, Object> json() {
            if (body.isEmpty()) {
                return Collections.emptyMap();
            }
            Map<String, Object> map = GSON.fromJson(body, new TypeToken<Map<String, Object>>() { }.getType());
            return map == null ? Collections.emptyMap() : map;
        }

        /** The token of an "Authorization: Bearer ..." header, or null. */
        public String bearer() {
            String auth = header("Authorization");
            return auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        }
    }

    /** An answer: a status and a body that is written as JSON (none for null). */
    public static final class Reply {
        public final int status;
        public final Object body;
        final String contentType;

        private Reply(int status, Object body) {
            this(status, body, "application/json; charset=utf-8");
        }

        private Reply(int status, Object body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }

        /** A body sent as it is (a file, an XML document), of the given content type. */
        public static Reply bytes(String contentType, byte[] body) {
            return new Reply(200, body, contentType);
        }

        /** An HTML page, written as is. */
        public static Reply html(String page) {
            return bytes("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }

        public static Reply ok(Object body) {
            return new Reply(200, body);
        }

        public static Reply noContent() {
            return new Reply(204, null);
        }

        public static Reply of(int status, Object body) {
            return new Reply(status, body);
        }

        /** The API's error body: {"status": "401", "code": 401, "message": "..."}. */
        public static Reply error(int status, int code, String message) {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("status", String.valueOf(status));
            body.put("code", code);
            body.put("message", message);
            return new Reply(status, body);
        }
    }
}
