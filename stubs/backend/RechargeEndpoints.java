// Stand-in for the carrier's prepaid back end used by the recharge part: recharges credit each
// prepaid service's balance (kept by UsageEndpoints, which the app reads); the recharge amounts on
// offer, vouchers and their redemption, card recharges (charged through the billing stand-in's card
// gateway: declined unless a test approves card payments with
// BillingEndpoints.of(backend).setCardPaymentsApproved(true)), receipts, saved favourites, recharge
// requests sent to other numbers, and auto recharge.
package backend;

import backend.Backend.Reply;
import backend.Backend.Request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public final class RechargeEndpoints {

    /** One prepaid service's account. */
    public static final class Prepaid {
        public final List<Map<String, Object>> otherFavourites = new ArrayList<>();
        public final List<Map<String, Object>> requestFavourites = new ArrayList<>();
        public final List<Map<String, Object>> requestsSent = new ArrayList<>();
        public final List<String> receiptsEmailed = new ArrayList<>();
        public Map<String, Object> autoRecharge;
        /** Data donated, in whole GB, one entry a donation. */
        public final List<String> donations = new ArrayList<>();
    }

    /** A voucher: its value and bundle; redeemed once. */
    public static final class Voucher {
        public final double amount;
        public final String bundleName;
        public boolean redeemed;

        Voucher(double amount, String bundleName) {
            this.amount = amount;
            this.bundleName = bundleName;
        }
    }

    private static final Map<Store, RechargeEndpoints> STATES = new WeakHashMap<>();

    private final Store store;
    private final Map<String, Prepaid> accounts = new LinkedHashMap<>();
    private final Map<String, Voucher> vouchers = new LinkedHashMap<>();
    /** Amounts on offer (dollars) and the days each lasts. */
    public final Map<String, Integer> amountsOnOffer = new LinkedHashMap<>();
    /** The discount campaigns (offers) running for a product: none unless a test adds some. */
    public final Map<String, List<Map<String, Object>>> discountCampaigns = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> transactions = new LinkedHashMap<>();
    private long nextFavouriteId = 1;
    private int receipts;
    private Backend backend;

    private RechargeEndpoints(Store store) {
        this.store = store;
        amountsOnOffer.put("10", 7);
        amountsOnOffer.put("30", 28);
        amountsOnOffer.put("40", 28);
    }

    public static synchronized RechargeEndpoints of(Store store) {
        return STATES.computeIfAbsent(store, RechargeEndpoints::new);
    }

    public synchronized Prepaid account(String serviceId) {
        return accounts.computeIfAbsent(serviceId, id -> new Prepaid());
    }

    public synchronized void addVoucher(String code, double amount, String bundleName) {
        vouchers.put(code, new Voucher(amount, bundleName));
    }

    public static void register(Backend backend) {
        RechargeEndpoints s = of(backend.store());
        s.backend = backend;
        // --- recharge options ---
        backend.route("GET", "/api/prepaid/recharge/v1/options/productId/{productId}", r -> s.signedIn(r, () -> s.options(r)));
        backend.route("GET", "/api/moa/prp/campaigns/v3/productid/{productId}", r -> s.signedIn(r, () -> Reply.ok(
                java.util.Collections.singletonMap("offers", s.discountCampaigns.getOrDefault(r.params.get("productId"), new ArrayList<>())))));
        backend.route("GET", "/api/prepaid/partition/v1/productId/{productId}", r -> s.signedIn(r, () -> Reply.ok(java.util.Collections.singletonMap("partitions", new ArrayList<>()))));
        // --- another prepaid number (recharging a favourite) ---
        backend.route("GET", "/api/prepaid/product/v1/msisdn/{msisdn}/balance", r -> s.signedIn(r, () -> s.otherNumber(r)));
        // --- donate data ---
        backend.route("POST", "/api/moa/acc/dyd/contactId/{contactId}/serviceId/{serviceId}/donate", r -> s.signedIn(r, () -> s.donate(r)));
        // --- vouchers ---
        backend.route("POST", "/api/moa/prp/billings/v2/voucher/{voucherId}/serviceid/{targetServiceId}", r -> s.signedIn(r, () -> s.voucherDetails(r)));
        backend.route("POST", "/api/moa/prp/billings/v2/{ownerServiceId}", r -> s.signedIn(r, () -> s.redeemVoucher(r)));
        // --- card recharge ---
        backend.route("POST", "/api/prepaid/autorecharge/v1/start", r -> s.signedIn(r, () -> s.startPayment(r)));
        backend.route("POST", "/api/prepaid/autorecharge/v1/setup", r -> s.signedIn(r, () -> s.setupPayment(r)));
        backend.route("POST", "/api/prepaid/autorecharge/v1/confirm", r -> s.signedIn(r, () -> s.confirmPayment(r)));
        backend.route("POST", "/api/prepaid/autorecharge/v1/receipt", r -> s.signedIn(r, () -> s.receipt(r)));
        // --- recharge requests and favourites ---
        backend.route("POST", "/api/moa/sms/recharges", r -> s.signedIn(r, () -> s.requestRecharge(r)));
        for (String kind : new String[] {"other", "request"}) {
            backend.route("GET", "/api/moa/prp/favourites/v1/serviceid/{serviceId}/" + kind, r -> s.signedIn(r, () -> s.listFavourites(r, kind)));
            backend.route("POST", "/api/moa/prp/favourites/v1/" + kind, r -> s.signedIn(r, () -> s.addFavourite(r, kind)));
            backend.route("PUT", "/api/moa/prp/favourites/v1/serviceid/{serviceId}/" + kind + "/{favouriteId}", r -> s.signedIn(r, () -> s.updateFavourite(r, kind)));
            backend.route("DELETE", "/api/moa/prp/favourites/v1/serviceid/{serviceId}/" + kind + "/{favouriteId}", r -> s.signedIn(r, () -> s.deleteFavourite(r, kind)));
        }
        // --- auto recharge ---
        backend.route("GET", "/api/prepaid/autorecharge/v1/serviceId/{serviceId}", r -> s.signedIn(r, () -> s.autoRechargeStatus(r)));
        backend.route("DELETE", "/api/prepaid/autorecharge/v1/serviceId/{serviceId}", r -> s.signedIn(r, () -> s.stopAutoRecharge(r)));
        backend.route("POST", "/api/prepaid/autorecharge/v1/initialise", r -> s.signedIn(r, () -> s.initialiseAutoRecharge(r)));
        backend.route("PUT", "/api/prepaid/autorecharge/v1/finalise/{traceId}", r -> s.signedIn(r, () -> s.finaliseAutoRecharge(r)));
    }

    private interface Action {
        Reply run() throws Exception;
    }

    private Reply signedIn(Request r, Action action) throws Exception {
        if (store.valid(r.bearer()) == null) {
            return Reply.error(401, 401, store.isExpired(r.bearer()) ? "token expired" : "invalid access token");
        }
        synchronized (this) {
            return action.run();
        }
    }

    private static String str(Object o) {
        return o == null ? null : String.valueOf(o);
    }

    /** A number as the store keeps it: the app sends other numbers in international form (61...). */
    private static String local(String number) {
        return number != null && number.matches("61\\d{9}") ? "0" + number.substring(2) : number;
    }

    private static double num(Object o) {
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        try {
            return o == null ? 0 : Double.parseDouble(String.valueOf(o).replace("$", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Reply options(Request r) {
        List<String> keys = new ArrayList<>();
        Map<String, Object> available = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> offer : amountsOnOffer.entrySet()) {
            String key = "$" + offer.getKey();
            keys.add(key);
            Map<String, Object> recharge = new LinkedHashMap<>();
            recharge.put("name", key + " Recharge");
            recharge.put("validFor", offer.getValue() + " days");
            recharge.put("ranking", String.valueOf(keys.size()));
            recharge.put("vvType", "UVT" + offer.getKey());
            recharge.put("autoRecharge", java.util.Collections.singletonMap("frequency", java.util.Collections.singletonList(String.valueOf(offer.getValue()))));
            List<Object> list = new ArrayList<>();
            list.add(recharge);
            available.put(key, list);
        }
        Map<String, Object> matrix = new LinkedHashMap<>();
        matrix.put("productId", r.params.get("productId"));
        matrix.put("keys", keys);
        matrix.put("availableAmounts", available);
        return Reply.ok(matrix);
    }

    /** The product each prepaid service is on (a prepaid plan unless a test sets another). */
    public final Map<String, String> productIds = new LinkedHashMap<>();

    private Reply otherNumber(Request r) {
        Store.Service service = store.services.get(local(r.params.get("msisdn")));
        if (service == null || !service.isPrepaid()) {
            // an invalid number (FavouriteViewModel.ErrorCode.INVALID_NUMBER)
            return Reply.error(400, 400, "not a prepaid service");
        }
        Map<String, Object> body = new LinkedHashMap<>();
        // the MSISDN in its compact international form (61412…), the form the app keys its favourites by
        body.put("serviceId", "61" + service.serviceId.substring(1));
        body.put("planName", service.planDescription);
        body.put("productId", productIds.computeIfAbsent(service.serviceId, id -> "170001"));
        return Reply.ok(body);
    }

    private Reply donate(Request r) {
        Store.Service service = store.services.get(r.params.get("serviceId"));
        String amount = str(r.json().get("dataAmount"));
        if (service == null || !r.params.get("contactId").equals(service.contactId)) {
            return Reply.error(404, 404, "no such service for this contact");
        }
        if (num(amount) <= 0) {
            return Reply.error(400, 400, "nothing to donate");
        }
        account(service.serviceId).donations.add(amount);
        return Reply.noContent();
    }

    private Reply voucherDetails(Request r) {
        String code = r.params.get("voucherId");
        Voucher voucher = vouchers.get(code);
        if (voucher == null || voucher.redeemed) {
            return Reply.error(404, 404, voucher == null ? "invalid voucher" : "voucher already used");
        }
        Map<String, Object> denomination = new LinkedHashMap<>();
        denomination.put("amount", String.format(java.util.Locale.ROOT, "%.0f", voucher.amount));
        denomination.put("unit", "$");
        denomination.put("amountDisplay", String.format("$%.2f", voucher.amount));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("serialNumber", code);
        body.put("denomination", denomination);
        body.put("bundleName", voucher.bundleName);
        body.put("voucherType", "STANDARD");
        body.put("transactionId", UUID.randomUUID().toString());
        return Reply.ok(body);
    }

    private Reply redeemVoucher(Request r) {
        Map<String, Object> body = r.json();
        String code = str(body.get("secretVoucherCode"));
        Voucher voucher = code == null ? null : vouchers.get(code);
        if (voucher == null || voucher.redeemed) {
            return Reply.error(400, 400, voucher == null ? "invalid voucher" : "voucher already used");
        }
        String target = str(body.get("serviceId"));
        voucher.redeemed = true;
        UsageEndpoints.credit(store, local(target != null ? target : r.params.get("ownerServiceId")), voucher.amount);
        return Reply.ok(new LinkedHashMap<>());
    }

    private Reply startPayment(Request r) {
        Map<String, Object> body = r.json();
        String traceId = UUID.randomUUID().toString();
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("ownerServiceId", str(body.get("ownerServiceId")));
        t.put("rechargeServiceId", str(body.get("rechargeServiceId")));
        t.put("amount", num(body.get("amount")));
        t.put("emailAddress", str(body.get("emailAddress")));
        transactions.put(traceId, t);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("traceId", traceId);
        reply.put("tokenExists", false);
        reply.put("resultCode", "0");
        return Reply.ok(reply);
    }

    private Reply setupPayment(Request r) {
        Map<String, Object> body = r.json();
        Map<String, Object> t = transactions.get(str(body.get("traceId")));
        if (t == null) {
            return Reply.error(404, 404, "no such payment");
        }
        String name = str(body.get("cardHolderName"));
        t.put("enableAutoRecharge", "true".equalsIgnoreCase(str(body.get("enableAutoRecharge"))));
        t.put("autoRechargeInterval", (int) num(body.get("autoRechargeInterval")));
        t.put("maskedPan", "XXXX-XXXX-XXXX-" + (name == null ? "0000" : String.format("%04d", Math.abs(name.hashCode()) % 10000)));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("traceId", body.get("traceId"));
        reply.put("maskedPan", t.get("maskedPan"));
        reply.put("resultCode", "0");
        reply.put("emailAddress", body.get("emailAddress"));
        return Reply.ok(reply);
    }

    /** A card set up for a payment through the billing gateway's card setup (XML flow). */
    public synchronized boolean cardSetUp(String traceId, String maskedPan) {
        Map<String, Object> t = traceId == null ? null : transactions.get(traceId);
        if (t != null && maskedPan != null && !maskedPan.isEmpty()) {
            t.put("maskedPan", maskedPan);
        }
        return t != null;
    }

    private Reply confirmPayment(Request r) {
        Map<String, Object> body = r.json();
        String traceId = str(body.get("traceId"));
        Map<String, Object> t = transactions.get(traceId);
        if (t == null) {
            return Reply.error(404, 404, "no such payment");
        }
        if (t.get("receiptNumber") != null) {
            return Reply.error(409, 409, "payment already made");
        }
        double amount = body.containsKey("amount") && num(body.get("amount")) > 0 ? num(body.get("amount")) : num(t.get("amount"));
        BillingEndpoints.Billing billing = BillingEndpoints.of(backend);
        if (billing == null || !billing.isCardPaymentsApproved() || t.get("maskedPan") == null || amount <= 0) {
            return Reply.error(402, 402, "payment declined");
        }
        String receipt = "R" + (++receipts) + "-" + traceId.substring(0, 8);
        String target = str(body.get("rechargeServiceId"));
        UsageEndpoints.credit(store, local(target != null ? target : str(t.get("rechargeServiceId"))), amount);
        t.put("receiptNumber", receipt);
        if (Boolean.TRUE.equals(t.get("enableAutoRecharge"))) {
            Map<String, Object> ar = new LinkedHashMap<>();
            ar.put("autoRechargeID", traceId);
            ar.put("autoRechargeStatus", "WAIT_NEXT");
            ar.put("nextRechargeAmount", String.valueOf(amount));
            ar.put("autoRechargeInterval", String.valueOf(t.get("autoRechargeInterval")));
            ar.put("paymentMethod", "CREDIT_CARD");
            ar.put("paymentDescription", t.get("maskedPan"));
            ar.put("emailAddress", t.get("emailAddress"));
            account(str(t.get("ownerServiceId"))).autoRecharge = ar;
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("traceId", traceId);
        reply.put("receiptNumber", receipt);
        reply.put("resultCode", "0");
        reply.put("receiptDate", new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new java.util.Date()));
        return Reply.ok(reply);
    }

    private Reply receipt(Request r) {
        Map<String, Object> body = r.json();
        Map<String, Object> t = transactions.get(str(body.get("traceId")));
        if (t == null || t.get("receiptNumber") == null || body.get("emailAddress") == null) {
            return Reply.error(400, 400, "no receipt for this payment");
        }
        account(str(t.get("ownerServiceId"))).receiptsEmailed.add(str(body.get("emailAddress")));
        return Reply.ok(new LinkedHashMap<>());
    }

    private Reply requestRecharge(Request r) {
        Map<String, Object> body = r.json();
        String sender = str(body.get("senderServiceId"));
        if (sender == null || body.get("recipientServiceId") == null) {
            return Reply.error(400, 400, "sender and recipient are needed");
        }
        account(sender).requestsSent.add(new LinkedHashMap<>(body));
        return Reply.noContent();
    }

    private List<Map<String, Object>> favourites(String serviceId, String kind) {
        Prepaid account = account(serviceId);
        return "request".equals(kind) ? account.requestFavourites : account.otherFavourites;
    }

    private Reply listFavourites(Request r, String kind) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("favouriteList", new ArrayList<>(favourites(r.params.get("serviceId"), kind)));
        return Reply.ok(body);
    }

    private Reply addFavourite(Request r, String kind) {
        Map<String, Object> body = r.json();
        String owner = str(body.get("ownerServiceId"));
        if (owner == null || body.get("serviceId") == null) {
            return Reply.error(400, 400, "owner and number are needed");
        }
        Map<String, Object> favourite = new LinkedHashMap<>();
        favourite.put("ownerServiceId", owner);
        favourite.put("serviceId", str(body.get("serviceId")));
        favourite.put("favouriteId", nextFavouriteId++);
        favourite.put("nickName", str(body.get("nickName")));
        favourites(owner, kind).add(favourite);
        return Reply.ok(favourite);
    }

    private Map<String, Object> findFavourite(Request r, String kind) {
        long id = (long) num(r.params.get("favouriteId"));
        for (Map<String, Object> f : favourites(r.params.get("serviceId"), kind)) {
            if (((Number) f.get("favouriteId")).longValue() == id) {
                return f;
            }
        }
        return null;
    }

    private Reply updateFavourite(Request r, String kind) {
        Map<String, Object> favourite = findFavourite(r, kind);
        if (favourite == null) {
            return Reply.error(404, 404, "no such favourite");
        }
        Map<String, Object> body = r.json();
        if (body.get("serviceId") != null) {
            favourite.put("serviceId", str(body.get("serviceId")));
        }
        favourite.put("nickName", str(body.get("nickName")));
        return Reply.noContent();
    }

    private Reply deleteFavourite(Request r, String kind) {
        Map<String, Object> favourite = findFavourite(r, kind);
        if (favourite == null) {
            return Reply.error(404, 404, "no such favourite");
        }
        favourites(r.params.get("serviceId"), kind).remove(favourite);
        return Reply.noContent();
    }

    private Reply autoRechargeStatus(Request r) {
        Map<String, Object> autoRecharge = account(r.params.get("serviceId")).autoRecharge;
        if (autoRecharge == null) {
            Map<String, Object> off = new LinkedHashMap<>();
            off.put("autoRechargeStatus", "NONE");
            return Reply.ok(off);
        }
        return Reply.ok(autoRecharge);
    }

    /** An auto recharge set up in two steps: initialise keeps the request, finalise puts it in force. */
    private Reply initialiseAutoRecharge(Request r) {
        String traceId = UUID.randomUUID().toString();
        Map<String, Object> t = new LinkedHashMap<>(r.json());
        transactions.put(traceId, t);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("traceID", traceId);
        reply.put("tokenExists", account(str(t.get("sourceMSN"))).autoRecharge != null);
        return Reply.ok(reply);
    }

    private Reply finaliseAutoRecharge(Request r) {
        Map<String, Object> t = transactions.get(r.params.get("traceId"));
        if (t == null) {
            return Reply.error(404, 404, "no such auto recharge");
        }
        Prepaid account = account(str(r.json().get("serviceId")));
        Object card = Boolean.TRUE.equals(r.json().get("isUseStoredCard")) && account.autoRecharge != null
                ? account.autoRecharge.get("paymentDescription") : t.get("maskedPan");
        if (card == null) {
            return Reply.error(402, 402, "no card");
        }
        Map<String, Object> ar = new LinkedHashMap<>(t);
        ar.remove("sourceMSN");
        ar.remove("maskedPan");
        ar.put("autoRechargeID", r.params.get("traceId"));
        ar.put("autoRechargeStatus", "WAIT_NEXT");
        ar.put("paymentMethod", "CREDIT_CARD");
        ar.put("paymentDescription", card);
        account.autoRecharge = ar;
        return Reply.ok(ar);
    }

    private Reply stopAutoRecharge(Request r) {
        Prepaid account = account(r.params.get("serviceId"));
        if (account.autoRecharge == null || "CANCELLED".equals(account.autoRecharge.get("autoRechargeStatus"))) {
            return Reply.error(404, 404, "no auto recharge");
        }
        account.autoRecharge.put("autoRechargeStatus", "CANCELLED");
        return Reply.noContent();
    }
}
