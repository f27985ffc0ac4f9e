// Stand-in for the home modem (a device): its JSON management API at /cgi/json-req, reached by
// the app's modemRetrofit on this machine. The modem keeps its settings (device info, Wi-Fi SSIDs
// and passphrases, radios, smart handover) and its log-in sessions, and changes them as it is
// called. Every request is signed as the app signs it: auth-key = sha512(hash:requestId:cnonce:
// JSON:/cgi/json-req), hash = sha512(user:nonce:sha512(password)), nonce empty at log-in.
package backend;

import backend.Backend.Reply;
import backend.Backend.Request;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ModemEndpoints {

    static final int NO_ERR = 16777216;
    static final int AUTH_ERR = 16777223;
    static final int SESSION_ERR = 16777219;
    static final int PATH_ERR = 16777236;

    /** The modem's settings and sessions; tests may set the credentials. */
    public static final class Modem {
        public String user = "admin";
        public String password = "admin";
        public String modelName = "F@st 5366 TN";
        public String softwareVersion = "SG4K10002816t";
        public String macAddress = "44:e9:dd:00:00:01";
        public long bootTime = System.currentTimeMillis();
        public int reboots;
        public int discs = 3;
        public boolean smartHandover = true;
        public boolean meshAgent;
        /** SSID per alias (WL_PRIV = 2.4 GHz, WL_VIDEO_5G = 5 GHz). */
        public final Map<String, String> ssids = new LinkedHashMap<>();
        /** Passphrase per access point alias (PRIV0 -> WL_PRIV, VID1 -> WL_VIDEO_5G). */
        public final Map<String, String> passphrases = new LinkedHashMap<>();
        /** Radio settings by path ("RADIO2G4/Enable" ...). */
        public final Map<String, Object> radios = new ConcurrentHashMap<>();
        final Map<Integer, String> sessions = new ConcurrentHashMap<>();
        private final SecureRandom random = new SecureRandom();

        Modem() {
            ssids.put("WL_PRIV", "Velnelor-0001");
            ssids.put("WL_VIDEO_5G", "Velnelor-0001-5G");
            passphrases.put("PRIV0", "initialpass24");
            passphrases.put("VID1", "initialpass5g");
        }
    }

    private static final Map<Backend, Modem> MODEMS = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Map<String, String> AP_SSID = Map.of("PRIV0", "WL_PRIV", "VID1", "WL_VIDEO_5G");
    private static final Pattern ALIAS = Pattern.compile("\\[Alias=[\"'](\\w+)[\"']]");

    private ModemEndpoints() {
    }

    public static Modem modem(Backend backend) {
        return MODEMS.computeIfAbsent(backend, b -> new Modem());
    }

    public static void register(Backend backend) {
        backend.route("GET", "/cgi/json-req", request -> Reply.ok(Map.of("modem", modem(backend).modelName)));
        backend.route("POST", "/cgi/json-req", request -> handle(modem(backend), request));
    }

    @SuppressWarnings("unchecked")
    static synchronized Reply handle(Modem modem, Request request) {
        String text = request.field("req");
        Map<String, Object> body = text == null ? null : Backend.GSON.fromJson(text, Map.class);
        Map<String, Object> req = body == null ? null : (Map<String, Object>) body.get("request");
        if (req == null) {
            return Reply.of(400, null);
        }
        int id = ((Number) req.get("id")).intValue();
        List<Map<String, Object>> actions = (List<Map<String, Object>>) req.get("actions");
        String sessionText = String.valueOf(req.get("session-id"));
        String cnonce = String.valueOf(req.get("cnonce"));
        String authKey = String.valueOf(req.get("auth-key"));
        boolean login = actions != null && actions.size() == 1 && "logIn".equals(actions.get(0).get("method"));

        if (login) {
            Map<String, Object> params = (Map<String, Object>) actions.get(0).get("parameters");
            String user = params == null ? null : (String) params.get("user");
            if (!modem.user.equals(user) || !signed(modem, "", "0", cnonce, authKey)) {
                return reply(id, AUTH_ERR, "XMO_AUTHENTICATION_ERR", List.of());
            }
            int sessionId = 1 + modem.random.nextInt(Integer.MAX_VALUE - 1);
            String nonce = String.valueOf(1 + modem.random.nextInt(Integer.MAX_VALUE - 1));
            modem.sessions.put(sessionId, nonce);
            Map<String, Object> parameters = new LinkedHashMap<>();
            parameters.put("id", sessionId);
            parameters.put("nonce", nonce);
            return reply(id, NO_ERR, "XMO_REQUEST_NO_ERR",
                    List.of(action(0, NO_ERR, "XMO_REQUEST_NO_ERR", "", parameters)));
        }

        String nonce;
        try {
            nonce = modem.sessions.get(Integer.parseInt(sessionText));
        } catch (NumberFormatException e) {
            nonce = null;
        }
        if (nonce == null) {
            return reply(id, SESSION_ERR, "XMO_INVALID_SESSION_ERR", List.of());
        }
        if (!signed(modem, nonce, "1", cnonce, authKey)) {
            return reply(id, AUTH_ERR, "XMO_AUTHENTICATION_ERR", List.of());
        }
        List<Object> results = new ArrayList<>();
        for (Map<String, Object> action : actions == null ? List.<Map<String, Object>>of() : actions) {
            results.add(run(modem, action));
        }
        return reply(id, NO_ERR, "XMO_REQUEST_NO_ERR", results);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> run(Modem modem, Map<String, Object> action) {
        int actionId = ((Number) action.get("id")).intValue();
        String method = String.valueOf(action.get("method"));
        String xpath = action.get("xpath") == null ? "" : String.valueOf(action.get("xpath"));
        Map<String, Object> params = (Map<String, Object>) action.get("parameters");
        Object value = params == null ? null : params.get("value");
        switch (method) {
            case "getValue": {
                Object found = get(modem, xpath);
                if (found == null) {
                    return action(actionId, PATH_ERR, "XMO_UNKNOWN_PATH_ERR", xpath, null);
                }
                return action(actionId, NO_ERR, "XMO_REQUEST_NO_ERR", xpath, Map.of("value", found));
            }
            case "setValue":
                return set(modem, xpath, value)
                        ? action(actionId, NO_ERR, "XMO_REQUEST_NO_ERR", xpath, Map.of())
                        : action(actionId, PATH_ERR, "XMO_UNKNOWN_PATH_ERR", xpath, null);
            case "reboot":
                // A reboot in this stub only counts itself, restarts the up time and drops every
                // log-in session at once, and the modem answers the next request straight away,
                // unlike a real modem, which stops answering for a while as it restarts.
                modem.reboots++;
                modem.bootTime = System.currentTimeMillis();
                modem.sessions.clear();
                return action(actionId, NO_ERR, "XMO_REQUEST_NO_ERR", xpath, Map.of());
            default:
                return action(actionId, PATH_ERR, "XMO_UNKNOWN_METHOD_ERR", xpath, null);
        }
    }

    private static Object get(Modem modem, String xpath) {
        switch (xpath) {
            case "Device/DeviceInfo": {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("Manufacturer", "Sagemcom");
                info.put("ModelName", modem.modelName);
                info.put("ModelNumber", modem.modelName);
                info.put("GUIFirmwareVersion", modem.softwareVersion);
                info.put("GUIAPIVersion", "7.0");
                info.put("SoftwareVersion", modem.softwareVersion);
                info.put("UpTime", (System.currentTimeMillis() - modem.bootTime) / 1000);
                info.put("MACAddress", modem.macAddress);
                info.put("RouterName", modem.ssids.get("WL_PRIV"));
                return Map.of("DeviceInfo", info);
            }
            case "Device/Services/WSHDServices/WSHDDiscsMgt/NbDiscs":
                return modem.discs;
            case "Device/WiFi/SmartHandoverSettings/Enable":
                return modem.smartHandover;
            case "Device/WiFi/SSIDs": {
                List<Object> list = new ArrayList<>();
                int uid = 1;
                for (Map.Entry<String, String> e : modem.ssids.entrySet()) {
                    boolean twoFour = e.getKey().equals("WL_PRIV");
                    String radio = twoFour ? "RADIO2G4" : "RADIO5G";
                    boolean enabled = !Boolean.FALSE.equals(modem.radios.get(radio + "/Enable"));
                    Map<String, Object> ssid = new LinkedHashMap<>();
                    ssid.put("uid", uid++);
                    ssid.put("Enable", enabled);
                    ssid.put("Status", enabled ? "UP" : "DOWN");
                    ssid.put("Alias", e.getKey());
                    ssid.put("Name", twoFour ? "wl0" : "wl1");
                    ssid.put("LowerLayers", "Device/WiFi/Radios/Radio[" + radio + "]");
                    ssid.put("SSID", e.getValue());
                    list.add(ssid);
                }
                return list;
            }
            case "Device/WiFi/AccessPoints": {
                List<Object> list = new ArrayList<>();
                int uid = 1;
                for (Map.Entry<String, String> e : modem.passphrases.entrySet()) {
                    Map<String, Object> ap = new LinkedHashMap<>();
                    ap.put("uid", uid++);
                    ap.put("Alias", e.getKey());
                    // The access point names its SSID by that SSID's Name, as the app matches them.
                    ap.put("SSIDReference", "WL_PRIV".equals(AP_SSID.get(e.getKey())) ? "wl0" : "wl1");
                    ap.put("Security", Map.of("KeyPassphrase", e.getValue()));
                    list.add(ap);
                }
                return list;
            }
            default:
                return null;
        }
    }

    private static boolean set(Modem modem, String xpath, Object value) {
        Matcher m = ALIAS.matcher(xpath);
        String alias = m.find() ? m.group(1) : null;
        if (xpath.startsWith("Device/WiFi/SSIDs/SSID[") && xpath.endsWith("/SSID") && modem.ssids.containsKey(alias)) {
            modem.ssids.put(alias, String.valueOf(value));
            return true;
        }
        if (xpath.startsWith("Device/WiFi/AccessPoints/AccessPoint[") && xpath.endsWith("/Security/KeyPassphrase")
                && modem.passphrases.containsKey(alias)) {
            modem.passphrases.put(alias, String.valueOf(value));
            return true;
        }
        if (xpath.startsWith("Device/WiFi/Radios/Radio[") && alias != null) {
            modem.radios.put(alias + xpath.substring(xpath.lastIndexOf('/')), value);
            return true;
        }
        if (xpath.equals("Device/Services/WifiMeshgAgent/Enable")) {
            modem.meshAgent = Boolean.TRUE.equals(value);
            return true;
        }
        return false;
    }

    /** Whether authKey is the app's signature of this request with the modem's own credentials. */
    private static boolean signed(Modem modem, String nonce, String requestId, String cnonce, String authKey) {
        String hash = sha512(modem.user + ":" + nonce + ":" + sha512(modem.password));
        return sha512(hash + ":" + requestId + ":" + cnonce + ":JSON:/cgi/json-req").equals(authKey);
    }

    private static Map<String, Object> action(int id, int code, String description, String xpath,
                                              Map<String, Object> parameters) {
        Map<String, Object> callback = new LinkedHashMap<>();
        callback.put("uid", 1);
        callback.put("result", error(code, description));
        callback.put("xpath", xpath);
        callback.put("parameters", parameters);
        Map<String, Object> action = new LinkedHashMap<>();
        action.put("uid", id + 1);
        action.put("id", id);
        action.put("error", error(code, description));
        action.put("callbacks", code == NO_ERR ? List.of(callback) : List.of());
        return action;
    }

    private static Reply reply(int id, int code, String description, List<?> actions) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("uid", 0);
        reply.put("id", id);
        reply.put("error", error(code, description));
        reply.put("actions", actions);
        reply.put("events", List.of());
        return Reply.ok(Map.of("reply", reply));
    }

    private static Map<String, Object> error(int code, String description) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("code", code);
        error.put("description", description);
        return error;
    }

    static String sha512(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
