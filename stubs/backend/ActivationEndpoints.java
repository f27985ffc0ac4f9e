// Stand-in for the carrier's prepaid activation back end (moa.service.SimActivationService,
// moa.activation.CardsService and PlanSelectionService): start an order session, validate a SIM
// number against the SIM stock it keeps, offer free numbers, check profile and identity, verify a
// card, reserve the payment and submit the order, which activates the SIM on a number.
package backend;

import backend.Backend.Reply;
import backend.Backend.Request;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class ActivationEndpoints {

    /** A SIM of the stock: unused until an order activates it on a number. */
    public static final class Sim {
        public final String number;
        public final String packType;
        public final int simValue;
        public String activatedOn;

        Sim(String number, String packType, int simValue) {
            this.number = number;
            this.packType = packType;
            this.simValue = simValue;
        }
    }

    /** The back end's data: SIM stock, free numbers, order sessions, customers and orders. */
    public static final class State {
        public final Map<String, Sim> sims = new ConcurrentHashMap<>();
        public final List<String> freeNumbers = new ArrayList<>();
        public final Map<String, Map<String, Object>> sessions = new ConcurrentHashMap<>();
        /** customers by email: {customerId, contactId} */
        public final Map<String, Map<String, Object>> customers = new ConcurrentHashMap<>();
        public final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();
        public final List<Map<String, Object>> plans = new ArrayList<>();
        final AtomicInteger counter = new AtomicInteger(1000);

        /** Adds a SIM to the stock. */
        public Sim addSim(String number, String packType, int simValue) {
            Sim sim = new Sim(number, packType, simValue);
            sims.put(number, sim);
            return sim;
        }
    }

    private static final String SIM_PREFIX = "896102";

    private static final Map<Backend, State> STATES = new ConcurrentHashMap<>();

    private ActivationEndpoints() {
    }

    /** The data of the given back end. */
    public static State state(Backend backend) {
        return STATES.get(backend);
    }

    public static void register(Backend backend) {
        State s = new State();
        STATES.put(backend, s);
        // The stock: 13-digit SIM numbers, whose check digit (as the app checks it) covers the
        // number behind the fixed prefix 896102.
        for (int i = 1; i <= 5; i++) {
            String body = String.format("100200300%03d", i);
            s.addSim(body + luhnDigit(SIM_PREFIX + body), "PREPAID_STARTER", 0);
        }
        for (int i = 0; i < 8; i++) {
            s.freeNumbers.add(String.format("0412%06d", 345600 + i * 11));
        }
        s.plans.add(plan("PP30", "30 day plan", "30.00", "PP30-VCT", "20GB"));
        s.plans.add(plan("PP45", "45 day plan", "45.00", "PP45-VCT", "40GB"));

        backend.route("GET", "/api/prepaid/order/v1/channel/gomo/start", r -> startOrder(s));
        backend.route("GET", "/api/prepaid/sim/v1/channel/gomo/sim-number/{simNumber}/validation",
                r -> validateSim(s, r.params.get("simNumber"), null));
        backend.route("GET", "/api/prepaid/sim/v2/channel/gomo/sim-number/{simNumber}/validation",
                r -> validateSim(s, r.params.get("simNumber"), r.header("Session-ID")));
        backend.route("GET", "/api/prepaid/sim/v1/channel/gomo/number-type/TN/available", r -> availableNumbers(s));
        for (String path : new String[]{"/api/prepaid/profile/v1/activation/channel/gomo/customer/profile/verify",
                "/api/prepaid/profile/v2/activation/channel/gomo/customer/profile/verify",
                "/api/prepaid/profile/v1/activation/channel/gomo/customer/verify"}) {
            backend.route("POST", path, r -> verifyProfile(s, r));
        }
        backend.route("POST", "/api/prepaid/identity/v1/channel/gomo/verify", ActivationEndpoints::verifyIdentity);
        backend.route("POST", "/api/prepaid/identity/v2/channel/gomo/verify", ActivationEndpoints::verifyIdentity);
        backend.route("POST", "/api/prepaid/payment/v1/channel/gomo/oauth2/token", ActivationEndpoints::paymentToken);
        backend.route("POST", "/api/prepaid/payment/v1/channel/gomo/card/verification", ActivationEndpoints::verifyCard);
        for (String path : new String[]{"/api/prepaid/payment/v1/channel/gomo/reservation",
                "/api/prepaid/payment/v1/channel/gomo/reservation/identity",
                "/api/prepaid/payment/v2/channel/gomo/reservation/identity"}) {
            backend.route("POST", path, r -> reserve(s, r));
        }
        backend.route("POST", "/api/prepaid/order/v2/channel/gomo/submit", r -> submitOrder(backend.store(), s, r, null));
        backend.route("POST", "/api/prepaid/order/v3/channel/gomo/submit", r -> submitOrder(backend.store(), s, r, r.header("Session-ID")));
        backend.route("GET", "/api/prepaid/product/v1/channel/all/brand/all/attributes/dvs_config.json", r -> licenceStates());
        for (String ids : new String[]{"[170001]", "%5B170001%5D"}) {
            String base = "/bin/services/examplecorp/prepaid.-action_getPrepaidProducts.-in_true.-ppinProductId_" + ids + ".-addOn_false";
            backend.route("GET", base + ".json", r -> Reply.ok(s.plans));
            backend.route("GET", base + ".-price_{planPrice}.json", r -> plansPriced(s, r.params.get("planPrice")));
        }
    }

    private static Map<String, Object> plan(String id, String name, String price, String vct, String data) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("identifier", id);
        p.put("ppinProductId", "170001");
        p.put("category", name);
        p.put("categoryId", "170001");
        p.put("rollover", false);
        p.put("price", price);
        p.put("vct", vct);
        p.put("validFor", price.substring(0, price.indexOf('.')) + " days");
        // its data allowance, in the data partition ("3")
        Map<String, Object> allowance = new LinkedHashMap<>();
        allowance.put("partitionId", "3");
        allowance.put("description", "Data");
        allowance.put("value", data);
        p.put("includedValue", new ArrayList<>(List.of(allowance)));
        return p;
    }

    private static Reply plansPriced(State s, String price) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : s.plans) {
            if (Double.parseDouble((String) p.get("price")) == Double.parseDouble(price)) {
                out.add(p);
            }
        }
        return Reply.ok(out);
    }

    /** The activation API's error body, read by the app as a RestException with its errorCode. */
    static Reply error(int status, String errorCode, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", String.valueOf(status));
        body.put("code", status);
        body.put("errorCode", errorCode);
        body.put("message", message);
        return Reply.of(status, body);
    }

    private static Reply startOrder(State s) {
        String sessionId = UUID.randomUUID().toString();
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("createDateTime", Instant.now().toString());
        session.put("isCreditCardVerified", false);
        session.put("isProfileVerified", false);
        session.put("orderStatus", "STARTED");
        session.put("reservedAmount", 0.0);
        session.put("sessionId", sessionId);
        session.put("tokenExist", false);
        s.sessions.put(sessionId, session);
        return Reply.ok(session);
    }

    private static Reply validateSim(State s, String simNumber, String sessionId) {
        if (sessionId != null && !s.sessions.containsKey(sessionId)) {
            return error(400, "PPACT:INVALIDSESSION:0000", "Unknown session");
        }
        if (simNumber == null || !(simNumber.length() == 13 || simNumber.length() == 19)
                || !simNumber.chars().allMatch(Character::isDigit)
                || !luhnValid(simNumber.length() == 13 ? SIM_PREFIX + simNumber : simNumber)) {
            return error(400, "PPACT:SIMVAL:0001", "Invalid SIM number");
        }
        Sim sim = s.sims.get(simNumber);
        if (sim == null) {
            return error(404, "PPACT:SIMVAL:0002", "SIM not found");
        }
        if (sim.activatedOn != null) {
            return error(409, "PPACT:SIMVAL:0004", "SIM already active");
        }
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("packType", sim.packType);
        product.put("productId", "170001");
        product.put("productIds", List.of("170001"));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("simNumber", sim.number);
        body.put("status", "VALID");
        body.put("imsi", "50502" + sim.number.substring(sim.number.length() - 10));
        body.put("simType", "USIM");
        body.put("brand", "velnelor");
        body.put("sessionId", sessionId);
        body.put("product", product);
        body.put("simValue", sim.simValue);
        if (sessionId != null) {
            s.sessions.get(sessionId).put("simNumber", sim.number);
        }
        return Reply.ok(body);
    }

    private static Reply availableNumbers(State s) {
        List<Map<String, Object>> specs = new ArrayList<>();
        synchronized (s.freeNumbers) {
            for (String number : s.freeNumbers) {
                if (specs.size() == 5) {
                    break;
                }
                Map<String, Object> spec = new LinkedHashMap<>();
                spec.put("phoneNo", number);
                spec.put("type", "TN");
                spec.put("subType", "MOBILE");
                specs.add(spec);
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", specs.isEmpty() ? "NONE" : "OK");
        body.put("msisdnSpecs", specs);
        return Reply.ok(body);
    }

    private static Reply verifyProfile(State s, Request r) {
        Map<String, Object> json = r.json();
        String email = (String) json.get("email");
        if (email == null || !email.contains("@")) {
            return error(400, "PPPROFILE:VERIFYCUSTOMER:0002", "Invalid email");
        }
        Map<String, Object> customer = s.customers.get(email.toLowerCase());
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("customerExist", customer != null);
        body.put("customerId", customer == null ? null : customer.get("customerId"));
        body.put("contactId", customer == null ? null : customer.get("contactId"));
        Object sessionId = json.get("sessionId") != null ? json.get("sessionId") : r.header("Session-ID");
        if (sessionId != null && s.sessions.containsKey(sessionId.toString())) {
            Map<String, Object> session = s.sessions.get(sessionId.toString());
            session.put("isProfileVerified", true);
            session.put("email", email);
            session.put("givenName", json.get("givenName"));
            session.put("familyName", json.get("familyName"));
        }
        return Reply.ok(body);
    }

    /** A document is verified when the names, birth date and document number are all given. */
    private static Reply verifyIdentity(Request r) {
        Map<String, Object> json = r.json();
        Object document = json.get("identityDocument");
        boolean complete = notBlank(json.get("givenName")) && notBlank(json.get("familyName"))
                && notBlank(json.get("birthDate")) && document instanceof Map
                && notBlank(((Map<?, ?>) document).get("number"));
        if (!complete) {
            return error(400, "PP:IDENTITY:0001", "Identity not verified");
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", "VERIFIED");
        body.put("sdpTransactionId", UUID.randomUUID().toString());
        return Reply.ok(body);
    }

    /** The payment API's token for a client_credentials grant (sent as the card step's bearer). */
    private static Reply paymentToken(Request r) {
        if (!"client_credentials".equals(r.json().get("grant_type"))) {
            return error(400, "PPPAYMENT:TOKEN:0001", "Unsupported grant");
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("access_token", UUID.randomUUID().toString().replace("-", ""));
        body.put("expires_in", 3599);
        body.put("token_type", "Bearer");
        return Reply.ok(body);
    }

    private static Reply verifyCard(Request r) {
        Map<String, Object> json = r.json();
        String pan = json.get("pan") == null ? "" : json.get("pan").toString().replace(" ", "");
        if (pan.length() < 12 || !pan.chars().allMatch(Character::isDigit) || !luhnValid(pan)) {
            return error(400, "2", "Incorrect card details");
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("id", UUID.randomUUID().toString());
        body.put("token", UUID.randomUUID().toString().replace("-", ""));
        body.put("last4Digits", pan.substring(pan.length() - 4));
        body.put("cardBrand", pan.startsWith("4") ? "VISA" : pan.startsWith("5") ? "MASTERCARD" : "OTHER");
        body.put("cardType", "CREDIT");
        body.put("country", "AU");
        return Reply.ok(body);
    }

    private static Reply reserve(State s, Request r) {
        Map<String, Object> json = r.json();
        if (!notBlank(json.get("token"))) {
            return error(400, "PPPAYMENT:RESERVE:5000", "No card token");
        }
        String id = "RES" + s.counter.incrementAndGet();
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("id", id);
        body.put("receiptId", "RC" + s.counter.incrementAndGet());
        body.put("token", json.get("token"));
        body.put("amount", json.get("amount") == null ? 0.0 : ((Number) json.get("amount")).doubleValue());
        body.put("currency", json.get("currency") == null ? "AUD" : json.get("currency"));
        body.put("requestor", json.get("requestor"));
        body.put("isCreditCardVerified", true);
        Object sessionId = json.get("sessionId") != null ? json.get("sessionId") : r.header("Session-ID");
        if (sessionId != null && s.sessions.containsKey(sessionId.toString())) {
            s.sessions.get(sessionId.toString()).put("isCreditCardVerified", true);
            s.sessions.get(sessionId.toString()).put("reservationId", id);
        }
        return Reply.ok(body);
    }

    /**
     * Activates the order's SIM on its number (the one asked for, else the next free one): the
     * number becomes a prepaid service of the customer's contact on the ordered plan.
     */
    private static Reply submitOrder(Store store, State s, Request r, String headerSession) {
        Map<String, Object> json = r.json();
        String sessionId = headerSession != null ? headerSession : (String) json.get("sessionId");
        Map<String, Object> session = sessionId == null ? null : s.sessions.get(sessionId);
        if (session == null) {
            return error(400, "PPACT:INVALIDSESSION:0000", "Unknown session");
        }
        Object simJson = json.get("sim");
        String simNumber = simJson instanceof Map ? (String) ((Map<?, ?>) simJson).get("number") : null;
        if (simNumber == null) {
            simNumber = (String) session.get("simNumber");
        }
        Sim sim = simNumber == null ? null : s.sims.get(simNumber);
        if (sim == null || sim.activatedOn != null) {
            return error(400, "PPORDER:SUBMITORDER:0001", "SIM cannot be activated");
        }
        String msn = (String) json.get("msn");
        synchronized (s.freeNumbers) {
            if (msn == null || !s.freeNumbers.remove(msn)) {
                if (s.freeNumbers.isEmpty()) {
                    return error(400, "PPORDER:SUBMITORDER:0002", "No number available");
                }
                msn = s.freeNumbers.remove(0);
            }
        }
        sim.activatedOn = msn;
        String email = (String) session.get("email");
        Map<String, Object> customer = email == null ? null
                : s.customers.computeIfAbsent(email.toLowerCase(), e -> {
                    Map<String, Object> c = new LinkedHashMap<>();
                    c.put("customerId", "CU" + s.counter.incrementAndGet());
                    Store.Contact contact = store.addContact(null, null, (String) session.get("givenName"), (String) session.get("familyName"));
                    contact.email = email;
                    c.put("contactId", contact.contactId);
                    return c;
                });
        String orderId = "OMS" + s.counter.incrementAndGet();
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("omsOrderId", orderId);
        order.put("contactId", customer == null ? null : customer.get("contactId"));
        order.put("customerId", customer == null ? null : customer.get("customerId"));
        Map<String, Object> kept = new LinkedHashMap<>(order);
        kept.put("msn", msn);
        kept.put("simNumber", sim.number);
        Object product = json.get("product");
        String planCode = product instanceof Map ? (String) ((Map<?, ?>) product).get("identifier") : null;
        kept.put("planCode", planCode);
        Object payment = json.get("payment");
        kept.put("reservationId", payment instanceof Map ? ((Map<?, ?>) payment).get("reservationId") : null);
        kept.put("amount", payment instanceof Map ? ((Map<?, ?>) payment).get("amount") : null);
        if (customer != null) {
            String planName = null;
            for (Map<String, Object> p : s.plans) {
                if (p.get("identifier").equals(planCode)) {
                    planName = (String) p.get("category");
                }
            }
            store.addService(store.contacts.get((String) customer.get("contactId")),
                    new Store.Service(msn, null, "PREPAID", "MOBILE_SERVICE", planName));
        }
        s.orders.put(orderId, kept);
        session.put("orderStatus", "SUBMITTED");
        return Reply.ok(order);
    }

    private static Reply licenceStates() {
        List<Map<String, Object>> states = new ArrayList<>();
        for (String state : new String[]{"ACT", "NSW", "NT", "QLD", "SA", "TAS", "VIC", "WA"}) {
            Map<String, Object> licence = new LinkedHashMap<>();
            licence.put("name", state);
            licence.put("enableCardVerification", "true");
            licence.put("cardNoRegex", "^[A-Za-z0-9]{6,10}$");
            licence.put("imageUrl", "");
            licence.put("cardDesc", "Card number of the " + state + " licence");
            licence.put("licenceDesc", "Licence number of the " + state + " licence");
            licence.put("errorCode", "PP:IDENTITY:0003");
            licence.put("errorMessage", "Enter a valid card number");
            licence.put("cardNoLength", "10");
            states.add(licence);
        }
        return Reply.ok(Map.of("state", states));
    }

    private static boolean notBlank(Object o) {
        return o != null && !o.toString().trim().isEmpty();
    }

    static boolean luhnValid(String digits) {
        return luhnDigit(digits.substring(0, digits.length() - 1)) == digits.charAt(digits.length() - 1) - '0';
    }

    static int luhnDigit(String body) {
        int sum = 0;
        boolean twice = true;
        for (int i = body.length() - 1; i >= 0; i--) {
            int d = body.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            twice = !twice;
        }
        return (10 - sum % 10) % 10;
    }
}
