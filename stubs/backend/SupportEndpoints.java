// Stand-in for the carrier's back end: version check, network outages, notify me, support sign-on
// tokens and push notification preferences. It keeps the app's latest and minimum
// build numbers (107, the build the app reports, unless a test sets others: an older app is
// offered the update, one below the minimum must update), the
// outages reported per mobile number (and for every number), the app's own outage (none unless a
// test reports one: while it lasts the app is in maintenance), the notify-me registrations, one
// support token per customer PID, and each service's notification preferences and acknowledged
// notifications. A test changes them through SupportEndpoints.of(backend).
package backend;

import backend.Backend.Reply;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SupportEndpoints {

    /** What the back end keeps for these endpoints. */
    public static final class Support {
        public volatile int latestBuild = 107;
        public volatile int minimumBuild = 0;
        public volatile String latestVersionName = "1.0.0";
        public volatile String updateTitle = "A new version is available";
        public volatile String updateDetails = "Update the app to get the latest features.";
        /** Outages by mobile number; the key "" holds the outages every number sees. */
        public final Map<String, List<Map<String, Object>>> outages = new ConcurrentHashMap<>();
        /** The app's own outage (title, message, outage, android), or null while there is none. */
        public volatile Map<String, Object> appOutage;
        /** Notify-me registrations by service id (their event types). */
        public final Map<String, List<String>> notifyMe = new ConcurrentHashMap<>();
        public final Map<String, String> supportTokens = new ConcurrentHashMap<>();
        public final Map<String, Map<String, Object>> notificationPreferences = new ConcurrentHashMap<>();
        public final Map<String, List<String>> acknowledged = new ConcurrentHashMap<>();

        public void setVersions(int latest, int minimum) {
            latestBuild = latest;
            minimumBuild = minimum;
        }

        /** Reports an outage for the number (null: for every number). */
        public void addOutage(String msisdn, String location, String start, String end, String status, boolean upgrade) {
            Map<String, Object> outage = new LinkedHashMap<>();
            outage.put("isUpgrade", upgrade);
            outage.put("location", location);
            outage.put("outageStartDate", start);
            outage.put("outageEndDate", end);
            outage.put("status", status);
            outages.computeIfAbsent(msisdn == null ? "" : msisdn, k -> new CopyOnWriteArrayList<>()).add(outage);
        }

        /** Reports an outage of the app itself (android: whether it covers the Android app). */
        public void addAppOutage(String title, String message, boolean android) {
            Map<String, Object> outage = new LinkedHashMap<>();
            outage.put("title", title);
            outage.put("message", message);
            outage.put("outage", true);
            outage.put("android", android);
            appOutage = outage;
        }
    }

    private static final Map<Backend, Support> SUPPORT = Collections.synchronizedMap(new WeakHashMap<>());
    private static final SecureRandom RANDOM = new SecureRandom();

    private SupportEndpoints() {
    }

    public static Support of(Backend backend) {
        return SUPPORT.get(backend);
    }

    public static void register(Backend backend) {
        Store store = backend.store();
        Support support = new Support();
        SUPPORT.put(backend, support);

        backend.route("GET", "/api/app/versioncheck/v1/gomo/android/{currentVersion}", r -> {
            int current = Integer.parseInt(r.params.get("currentVersion"));
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("isUpdateAvailable", current < support.latestBuild);
            body.put("forceUpdate", current < support.minimumBuild);
            body.put("versionUpdateTitle", support.updateTitle);
            body.put("versionUpdateDetails", support.updateDetails);
            body.put("newVersionName", support.latestVersionName);
            return Reply.ok(body);
        });

        backend.route("GET", "/api/network/outage/v2/notification", r -> {
            List<Map<String, Object>> found = new ArrayList<>(support.outages.getOrDefault("", List.of()));
            String msisdn = r.query.get("msisdn");
            if (msisdn != null) {
                found.addAll(support.outages.getOrDefault(msisdn, List.of()));
            }
            return Reply.ok(found);
        });

        backend.route("GET", "/api/app/outage/v1/appId/{appId}", r -> {
            Map<String, Object> outage = support.appOutage;
            return Reply.ok(outage == null ? Map.of() : Map.of("outage", outage));
        });

        backend.route("POST", "/api/moa/notifyme/service/{serviceId}", r -> {
            String serviceId = r.params.get("serviceId");
            if (!store.services.containsKey(serviceId)) {
                return Reply.error(404, 404, "no service " + serviceId);
            }
            support.notifyMe.computeIfAbsent(serviceId, k -> new CopyOnWriteArrayList<>()).add(String.valueOf(r.json().get("eventType")));
            return Reply.noContent();
        });

        backend.route("GET", "/api/moa/support/token/pid/{pid}", r -> {
            if (store.valid(r.bearer()) == null) {
                return Reply.error(401, 401, "not signed in");
            }
            String token = support.supportTokens.computeIfAbsent(r.params.get("pid"), p -> Long.toHexString(RANDOM.nextLong()));
            return Reply.ok(Map.of("token", token));
        });

        backend.route("POST", "/api/moa/notifications/preferences", r -> {
            Store.Token token = store.valid(r.bearer());
            if (token == null) {
                return Reply.error(401, 401, "not signed in");
            }
            support.notificationPreferences.put(String.valueOf(token.serviceId), new LinkedHashMap<>(r.json()));
            return Reply.noContent();
        });
        backend.route("POST", "/api/moa/notifications/service/{serviceId}/acknowledge/{analyticName}", r -> Backend.withService(store, r, s -> {
            support.acknowledged.computeIfAbsent(s.serviceId, k -> new CopyOnWriteArrayList<>()).add(r.params.get("analyticName"));
            return Reply.noContent();
        }));
        backend.route("POST", "/api/moa/notifications/service/{serviceId}/reset", r -> Backend.withService(store, r, s -> {
            support.acknowledged.remove(s.serviceId);
            return Reply.noContent();
        }));
    }
}
