// Stand-in for the carrier's back end: order tracking of the orders part (track my order). Mobile
// orders are read by order number, NBN/fixed orders by their tracking id after a token is asked
// for the order; the orders are kept per back end (placed with placeMobileOrder/placeFixedOrder)
// and their delivery moves on as it is dispatched and delivered. An unknown number answers 404.
package backend;

import backend.Backend.Reply;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class TmoEndpoints {

    /** The orders of one back end: mobile orders, fixed orders and the tokens handed out. */
    public static final class Orders {
        public final Map<String, Map<String, Object>> mobile = new ConcurrentHashMap<>();
        public final Map<String, Map<String, Object>> fixed = new ConcurrentHashMap<>();
        final Map<String, String> tokens = new ConcurrentHashMap<>();
    }

    private static final Map<Backend, Orders> ORDERS = Collections.synchronizedMap(new WeakHashMap<>());

    private TmoEndpoints() {
    }

    public static Orders orders(Backend backend) {
        return ORDERS.computeIfAbsent(backend, b -> new Orders());
    }

    public static void register(Backend backend) {
        backend.route("GET", "/api/order/v2/tracking/{orderNumber}", r -> {
            Map<String, Object> order = orders(backend).mobile.get(r.params.get("orderNumber"));
            return order == null ? Reply.error(404, 404, "Order not found") : Reply.ok(order);
        });
        backend.route("GET", "/api/moa/digital/jwt-token/nbn/v1/generate/{orderId}", r -> {
            String orderId = r.params.get("orderId");
            if (!orders(backend).fixed.containsKey(orderId)) {
                return Reply.error(404, 404, "Order not found");
            }
            String token = UUID.randomUUID().toString();
            orders(backend).tokens.put(token, orderId);
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("token", token);
            body.put("expiry", System.currentTimeMillis() + 15 * 60_000L);
            return Reply.ok(body);
        });
        backend.route("GET", "/openapi/order/track/{order_number}", r -> {
            String id = r.params.get("order_number");
            String orderId = orders(backend).tokens.getOrDefault(id, id);
            Map<String, Object> order = orders(backend).fixed.get(orderId);
            return order == null ? Reply.error(404, 404, "Order not found") : Reply.ok(order);
        });
    }

    /** Places a mobile order of one product with one delivery, prepared and not yet dispatched. */
    public static Map<String, Object> placeMobileOrder(Backend backend, String orderId, String planName,
                                                       String trackNumber, String placedAt) {
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("prepared", true);
        status.put("preparedDateTime", placedAt);
        status.put("dispatched", false);
        status.put("inPostOffice", false);
        status.put("delivered", false);
        Map<String, Object> delivery = new LinkedHashMap<>();
        delivery.put("trackNumber", trackNumber);
        delivery.put("equipment", "SIM");
        delivery.put("shipments", new ArrayList<>(List.of(shipment("AusPost", "Placed", placedAt))));
        delivery.put("shipmentStatus", status);
        delivery.put("estimatedDeliveryDate", placedAt);
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("offerId", "OFFER-" + orderId);
        product.put("productId", "PROD-" + orderId);
        product.put("planName", planName);
        product.put("serviceType", "MOBILE");
        product.put("classification", "Mobile");
        product.put("activation", new LinkedHashMap<>(Map.of("status", "Pending")));
        product.put("deliveries", new ArrayList<>(List.of(delivery)));
        product.put("serviceRequestedDate", placedAt);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderId", orderId);
        order.put("orderStatus", "In Progress");
        order.put("products", new ArrayList<>(List.of(product)));
        order.put("orderCreationDateTime", placedAt);
        order.put("appointmentsScheduled", new ArrayList<>());
        orders(backend).mobile.put(orderId, order);
        return order;
    }

    /** Moves the first delivery of a mobile order on: dispatched, then delivered (order completed). */
    @SuppressWarnings("unchecked")
    public static void advanceDelivery(Backend backend, String orderId, String at) {
        Map<String, Object> order = orders(backend).mobile.get(orderId);
        Map<String, Object> product = ((List<Map<String, Object>>) order.get("products")).get(0);
        Map<String, Object> delivery = ((List<Map<String, Object>>) product.get("deliveries")).get(0);
        Map<String, Object> status = (Map<String, Object>) delivery.get("shipmentStatus");
        List<Object> shipments = (List<Object>) delivery.get("shipments");
        if (!Boolean.TRUE.equals(status.get("dispatched"))) {
            status.put("dispatched", true);
            status.put("dispatchedDateTime", at);
            shipments.add(shipment("AusPost", "Dispatched", at));
        } else {
            status.put("delivered", true);
            status.put("deliveredDateTime", at);
            shipments.add(shipment("AusPost", "Delivered", at));
            order.put("orderStatus", "Completed");
            product.put("activation", new LinkedHashMap<>(Map.of("status", "Active", "activationDateTime", at)));
        }
    }

    /** Places an NBN/fixed order, read through its token. */
    public static Map<String, Object> placeFixedOrder(Backend backend, String orderNumber, String productName) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("productName", productName);
        order.put("orderNumber", orderNumber);
        order.put("status", "In Progress");
        order.put("active", true);
        order.put("activities", new ArrayList<>(List.of(Map.of("name", "Order received", "status", "Complete"))));
        orders(backend).fixed.put(orderNumber, order);
        return order;
    }

    private static Map<String, Object> shipment(String system, String status, String at) {
        Map<String, Object> shipment = new LinkedHashMap<>();
        shipment.put("system", system);
        shipment.put("status", status);
        shipment.put("shipmentDatetime", at);
        return shipment;
    }
}
