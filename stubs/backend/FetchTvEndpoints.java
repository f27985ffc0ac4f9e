// Stand-in for the carrier's back end: Fetch TV of the add-ons and orders parts. The set-top boxes
// and channel packs are kept per back end, per contact and product (placed with addSetTopBox and
// addChannelPack): their activation details (activation code, serial number, status), read by the
// Fetch TV screens and by order tracking, and the channel packs of the product. A signed-in request
// for a contact the back end does not know answers 404; a product with no box answers
// activationCodeExists false with no details.
package backend;

import backend.Backend.Reply;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class FetchTvEndpoints {

    /** The Fetch TV products of one back end, keyed by contactId/productId. */
    public static final class Products {
        final Map<String, Map<String, Map<String, Object>>> boxes = new ConcurrentHashMap<>();
        final Map<String, Map<String, Map<String, Object>>> packs = new ConcurrentHashMap<>();
        final Map<String, String> serviceIds = new ConcurrentHashMap<>();
    }

    private static final Map<Backend, Products> PRODUCTS = Collections.synchronizedMap(new WeakHashMap<>());

    private FetchTvEndpoints() {
    }

    public static Products products(Backend backend) {
        return PRODUCTS.computeIfAbsent(backend, b -> new Products());
    }

    public static void register(Backend backend) {
        backend.route("GET", "/api/moa/fetchtv/activation/contactId/{contactId}/productId/{productId}",
                r -> activation(backend, r));
        backend.route("GET", "/api/moa/fetch/activationcode/contactId/{contactId}/productId/{productId}",
                r -> activation(backend, r));
        backend.route("GET", "/api/moa/fetchtv/channelpacks/contactId/{contactId}/productId/{productId}", r -> {
            Reply refused = refused(backend, r);
            if (refused != null) {
                return refused;
            }
            String key = key(r.params.get("contactId"), r.params.get("productId"));
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("serviceId", products(backend).serviceIds.get(key));
            body.put("channelPackDetails", products(backend).packs.getOrDefault(key, Map.of()));
            return Reply.ok(body);
        });
    }

    /** Adds a set-top box of its type (the model, as the box list names it) to a contact's Fetch TV product; status ACTIVE once it is activated. */
    public static Map<String, Object> addSetTopBox(Backend backend, String contactId, String productId, String serviceId,
                                                   String serialNumber, String stbType, String activationCode, String status) {
        String key = key(contactId, productId);
        products(backend).serviceIds.put(key, serviceId);
        Map<String, Object> box = new LinkedHashMap<>();
        String componentId = "STB-" + serialNumber;
        box.put("stbComponentId", componentId);
        box.put("stbSerialNumber", serialNumber);
        box.put("nickname", "Fetch box " + (products(backend).boxes.getOrDefault(key, Map.of()).size() + 1));
        box.put("activationDate", "ACTIVE".equals(status) ? java.time.LocalDate.now().toString() : null);
        box.put("status", status);
        box.put("stbType", stbType);
        box.put("activationCode", activationCode);
        box.put("description", "Set-top box " + serialNumber);
        products(backend).boxes.computeIfAbsent(key, k -> new ConcurrentHashMap<>()).put(componentId, box);
        return box;
    }

    /** Adds a channel pack to a contact's Fetch TV product. */
    public static void addChannelPack(Backend backend, String contactId, String productId, String serviceId,
                                      String packName, String status, String anniversaryDate) {
        String key = key(contactId, productId);
        products(backend).serviceIds.put(key, serviceId);
        Map<String, Object> pack = new LinkedHashMap<>();
        pack.put("channelPackName", packName);
        pack.put("status", status);
        pack.put("anniversaryDate", anniversaryDate);
        products(backend).packs.computeIfAbsent(key, k -> new ConcurrentHashMap<>()).put(packName, pack);
    }

    private static Reply activation(Backend backend, Backend.Request r) {
        Reply refused = refused(backend, r);
        if (refused != null) {
            return refused;
        }
        String key = key(r.params.get("contactId"), r.params.get("productId"));
        Map<String, Map<String, Object>> boxes = products(backend).boxes.getOrDefault(key, Map.of());
        boolean codeExists = false;
        for (Map<String, Object> box : boxes.values()) {
            Object code = box.get("activationCode");
            codeExists |= code != null && !code.toString().isEmpty();
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("serviceId", products(backend).serviceIds.get(key));
        body.put("activationCodeExists", codeExists);
        body.put("stbActivationDetails", boxes);
        return Reply.ok(body);
    }

    /** 401 when not signed in, 404 for a contact the back end does not know; else null. */
    private static Reply refused(Backend backend, Backend.Request r) {
        if (backend.store().valid(r.bearer()) == null) {
            return Reply.error(401, 401, "not signed in");
        }
        if (!backend.store().contacts.containsKey(r.params.get("contactId"))) {
            return Reply.error(404, 404, "no contact " + r.params.get("contactId"));
        }
        return null;
    }

    private static String key(String contactId, String productId) {
        return contactId + "/" + productId;
    }
}
