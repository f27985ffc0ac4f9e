// Stand-in for the carrier's back end: the second brand's marketing preferences and number
// port-in. Each service keeps its email and SMS marketing preferences. A port-in is for
// a number of another carrier, asked for during an activation with no sign-in: an OTP request for
// the number makes an order with a fresh code (sent to the number; a test reads it at
// /stand-in/portin/{orderId}), the code verifies the order, and the order is then submitted in
// the activation's order session (its sessionId, from the activation stand-in).
package backend;

import backend.Backend.Reply;
import backend.Backend.Request;
import backend.Store.Service;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class GomoEndpoints {

    /** One port-in order. */
    static final class PortIn {
        final String orderId;
        final String serviceId;
        final String otp;
        boolean verified;
        Map<String, Object> order;

        PortIn(String orderId, String serviceId, String otp) {
            this.orderId = orderId;
            this.serviceId = serviceId;
            this.otp = otp;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<Backend, Map<String, Map<String, Object>>> PREFERENCES = Collections.synchronizedMap(new WeakHashMap<>());

    private GomoEndpoints() {
    }

    /** The marketing preferences the back end keeps, by service id. */
    public static Map<String, Map<String, Object>> preferences(Backend backend) {
        return PREFERENCES.get(backend);
    }

    public static void register(Backend backend) {
        Store store = backend.store();
        Map<String, Map<String, Object>> preferences = new ConcurrentHashMap<>();
        Map<String, PortIn> orders = new ConcurrentHashMap<>();
        PREFERENCES.put(backend, preferences);

        // --- marketing preferences ---
        backend.route("GET", "/api/profile/marketing/preference/v1/serviceId/{serviceId}", r -> Backend.withService(store, r,
                s -> Reply.ok(preference(preferences, s))));
        backend.route("PUT", "/api/profile/marketing/preference/v1/serviceId/{serviceId}", r -> Backend.withService(store, r, s -> {
            Map<String, Object> stored = preference(preferences, s);
            // Email and SMS updates send only their own part; what is sent replaces what is kept.
            for (Map.Entry<String, Object> e : r.json().entrySet()) {
                if (e.getValue() != null) {
                    stored.put(e.getKey(), e.getValue());
                }
            }
            return Reply.noContent();
        }));

        // --- port-in ---
        backend.route("POST", "/api/prepaid/portin/{version}/serviceId/{serviceId}/otp", r -> {
            String number = r.params.get("serviceId");
            String orderId = number + "-P" + (orders.size() + 1);
            orders.put(orderId, new PortIn(orderId, number, String.format("%06d", RANDOM.nextInt(1_000_000))));
            return Reply.ok(Map.of("orderId", orderId));
        });
        backend.route("POST", "/api/prepaid/portin/{version}/serviceId/{serviceId}/verify", r -> {
            Map<String, Object> body = r.json();
            PortIn order = orders.get(String.valueOf(body.get("orderId")));
            if (order == null || !order.serviceId.equals(r.params.get("serviceId"))) {
                return Reply.error(404, 404, "no order " + body.get("orderId"));
            }
            if (!order.otp.equals(String.valueOf(body.get("otp")))) {
                return Reply.error(400, 400, "wrong code");
            }
            order.verified = true;
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("status", "SUCCESS");
            reply.put("isAutoPortIn", false);
            return Reply.ok(reply);
        });
        backend.route("PUT", "/api/prepaid/portin/v1/serviceId/{serviceId}/order", r -> {
            Map<String, Object> body = r.json();
            if (body.get("sessionId") == null || !ActivationEndpoints.state(backend).sessions.containsKey(body.get("sessionId").toString())) {
                return Reply.error(400, 400, "unknown session " + body.get("sessionId"));
            }
            PortIn verified = null;
            for (PortIn order : orders.values()) {
                if (order.serviceId.equals(r.params.get("serviceId")) && order.verified && order.order == null) {
                    verified = order;
                }
            }
            if (verified == null) {
                return Reply.error(409, 409, "no verified port-in order");
            }
            verified.order = body;
            return Reply.ok(Map.of("orderId", verified.orderId));
        });
        backend.route("GET", "/stand-in/portin/{orderId}", r -> {
            PortIn order = orders.get(r.params.get("orderId"));
            if (order == null) {
                return Reply.error(404, 404, "no order " + r.params.get("orderId"));
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("orderId", order.orderId);
            body.put("otp", order.otp);
            body.put("verified", order.verified);
            body.put("order", order.order);
            return Reply.ok(body);
        });
    }

    private static Map<String, Object> preference(Map<String, Map<String, Object>> preferences, Service s) {
        return preferences.computeIfAbsent(s.serviceId, id -> {
            Map<String, Object> p = new LinkedHashMap<>();
            List<Map<String, Object>> sms = new ArrayList<>();
            sms.add(new LinkedHashMap<>(Map.of("isPrimaryContact", true, "value", s.serviceId)));
            p.put("contactEmail", null);
            p.put("emailContacts", new ArrayList<>());
            p.put("isEmailEnabled", true);
            p.put("isSmsEnabled", true);
            p.put("smsContacts", sms);
            p.put("subscriptionId", s.serviceId);
            return p;
        });
    }
}
