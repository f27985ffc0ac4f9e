// Stand-in for the carrier's back end: the eSIM order calls of the onboarding part (an order is
// reached by the token of its emailed link): date-of-birth check, activation, pending profiles,
// download preparation, order completion and the dual-SIM eligibility check. Orders are kept per
// back end and change with each call; errors carry the API's "ESIM:000NN" codes.
package backend;

import backend.Backend.Reply;
import backend.Backend.Request;
import backend.Store.Service;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class EsimEndpoints {

    /** Wrong dates of birth allowed before the order's link is locked. */
    static final int MAX_DOB_ATTEMPTS = 3;

    /** An eSIM order as its link reaches it. */
    public static final class Order {
        public final String tokenId;
        public final String serviceId;
        public final String dob;
        public final String planDesc;
        public boolean expired;
        public boolean verified;
        /**
         * Listed by its service or its customer rather than its link's token, as the app asks only
         * for a signed-in customer's own services: the sign-in stands for the date-of-birth check.
         */
        public boolean listedToCustomer;
        public int failedDobAttempts;
        public String activationCode;
        public boolean downloaded;
        public boolean completed;

        Order(String tokenId, String serviceId, String dob, String planDesc) {
            this.tokenId = tokenId;
            this.serviceId = serviceId;
            this.dob = dob;
            this.planDesc = planDesc;
        }

        boolean locked() {
            return failedDobAttempts >= MAX_DOB_ATTEMPTS;
        }
    }

    private static final Map<Backend, Map<String, Order>> ORDERS = Collections.synchronizedMap(new WeakHashMap<>());

    private EsimEndpoints() {
    }

    /** The orders of {@code backend}, by token. */
    public static Map<String, Order> orders(Backend backend) {
        return ORDERS.computeIfAbsent(backend, b -> new ConcurrentHashMap<>());
    }

    /** A new order for {@code serviceId} whose link carries {@code tokenId}; dob as the app sends it. */
    public static Order addOrder(Backend backend, String tokenId, String serviceId, String dob, String planDesc) {
        Order order = new Order(tokenId, serviceId, dob, planDesc);
        orders(backend).put(tokenId, order);
        return order;
    }

    public static void register(Backend backend) {
        Map<String, Order> orders = orders(backend);
        Store store = backend.store();

        backend.route("POST", "/api/esim/v1/verify", r -> {
            Map<String, Object> body = r.json();
            Order order = orders.get(String.valueOf(body.get("tokenId")));
            Reply refused = refusal(order);
            if (refused != null) {
                return refused;
            }
            String dob = (String) body.get("dob");
            if (dob == null || dob.trim().isEmpty()) {
                return esimError(400, "ESIM:00002", "date of birth missing");
            }
            if (!dob.equals(order.dob)) {
                order.failedDobAttempts++;
                return order.locked() ? esimError(423, "ESIM:00008", "link locked")
                        : esimError(400, "ESIM:00003", "date of birth does not match");
            }
            order.verified = true;
            order.failedDobAttempts = 0;
            return Reply.noContent();
        });

        backend.route("POST", "/api/esim/v1/activate", r -> {
            Order order = orders.get(String.valueOf(r.json().get("tokenId")));
            Reply refused = refusal(order);
            if (refused != null) {
                return refused;
            }
            if (order.activationCode == null) {
                order.activationCode = newActivationCode();
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("serviceId", order.serviceId);
            return Reply.ok(reply);
        });

        backend.route("POST", "/api/esim/v2/pending-service", r -> {
            Map<String, Object> body = r.json();
            List<String> services = new ArrayList<>();
            if (body.get("serviceId") != null) {
                services.add((String) body.get("serviceId"));
            }
            Store.Contact contact = body.get("contactId") != null ? store.contacts.get((String) body.get("contactId")) : null;
            if (contact != null) {
                services.addAll(contact.services);
            }
            List<Map<String, Object>> pending = new ArrayList<>();
            for (Order order : orders.values()) {
                boolean mine = order.tokenId.equals(body.get("tokenId")) || services.contains(order.serviceId);
                if (mine && !order.completed && !order.expired) {
                    order.listedToCustomer |= services.contains(order.serviceId);
                    pending.add(profile(order));
                }
            }
            return Reply.ok(pending);
        });

        backend.route("POST", "/api/esim/v2/download", r -> {
            Order order = orders.get(String.valueOf(r.json().get("tokenId")));
            Reply refused = refusal(order);
            if (refused != null) {
                return refused;
            }
            if (!order.verified && !order.listedToCustomer) {
                return esimError(403, "ESIM:00004", "date of birth not verified");
            }
            if (order.downloaded) {
                return esimError(409, "ESIM:00006", "profile already downloaded");
            }
            if (order.activationCode == null) {
                order.activationCode = newActivationCode();
            }
            order.downloaded = true;
            return Reply.ok(profile(order));
        });

        backend.route("POST", "/api/esim/v1/order", r -> {
            Order order = orders.get(String.valueOf(r.json().get("tokenId")));
            Reply refused = refusal(order);
            if (refused != null) {
                return refused;
            }
            order.completed = true;
            return Reply.noContent();
        });

        backend.route("POST", "/api/esim/v1/plus-eligibility-check", r -> {
            Service service = store.services.get(String.valueOf(r.json().get("selectedServiceId")));
            Map<String, Object> reply = new LinkedHashMap<>();
            // A second SIM is offered on an existing postpaid service only.
            reply.put("output", service != null && !service.isPrepaid());
            return Reply.ok(reply);
        });
    }

    /** Why an order's link can't be used, or null when it can. */
    private static Reply refusal(Order order) {
        if (order == null) {
            return esimError(404, "ESIM:00001", "no order for this link");
        }
        if (order.expired) {
            return esimError(410, "ESIM:00010", "link expired");
        }
        if (order.locked()) {
            return esimError(423, "ESIM:00008", "link locked");
        }
        return null;
    }

    private static Map<String, Object> profile(Order order) {
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("activationCode", order.activationCode);
        profile.put("serviceId", order.serviceId);
        profile.put("planDesc", order.planDesc);
        profile.put("tokenId", order.tokenId);
        profile.put("tokenStatus", order.completed ? "COMPLETED" : order.downloaded ? "DOWNLOADED" : "PENDING");
        return profile;
    }

    /** An LPA activation code (SM-DP+ address and a fresh matching id). */
    private static String newActivationCode() {
        return "LPA:1$smdp.esim.invalid$" + UUID.randomUUID().toString().replace("-", "").toUpperCase();
    }

    private static Reply esimError(int status, String errorCode, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", String.valueOf(status));
        body.put("code", status);
        body.put("message", message);
        body.put("errorCode", errorCode);
        return Reply.of(status, body);
    }
}
