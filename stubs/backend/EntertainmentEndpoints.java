// Stand-in for the carrier's back end: the add-on calls of the entertainment screens (the add-ons
// on offer, each service's add-ons and their status, offers, add-on orders and changes, data
// packs and boosts, roaming and international packs, data reset, the home modem's fit for an
// add-on) and call translate. Each service starts with the add-ons its kind offers; orders change
// them, and each paid add-on or pack is charged to the service's carrier account (kept per
// service with the orders).
package backend;

import backend.Backend.Reply;
import backend.Backend.Request;
import backend.Store.Service;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class EntertainmentEndpoints {

    /** The add-ons, orders and account charges of one service. */
    static final class Addons {
        final List<Map<String, Object>> addOns = new ArrayList<>();
        final List<Map<String, Object>> orders = new ArrayList<>();
        final List<Map<String, Object>> charges = new ArrayList<>();
    }

    private final Store store;
    private final Map<String, Addons> byService = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> translators = new ConcurrentHashMap<>();

    private EntertainmentEndpoints(Store store) {
        this.store = store;
    }

    public static void register(Backend backend) {
        EntertainmentEndpoints e = new EntertainmentEndpoints(backend.store());
        String ent = "/api/moa/entertainment";
        String acc = "/api/moa/acc/entertainment";

        // --- what is on offer ---
        backend.route("GET", ent + "/contents/v2/phone/android/plan/{planType}", r -> Reply.ok(e.contents()));

        // --- a service's add-ons ---
        backend.route("GET", ent + "/v3/serviceid/{serviceId}", r -> e.withService(r, s -> Reply.ok(e.status(s))));
        backend.route("GET", ent + "/prepaid/serviceid/{serviceId}/addons", r -> e.withService(r, s -> Reply.ok(e.status(s))));
        backend.route("GET", ent + "/prepaid/serviceid/{serviceId}/addons/{addOnTag}/order", r -> e.withService(r, s -> Reply.ok(e.status(s))));
        backend.route("GET", ent + "/fixed/service/{serviceId}", r -> e.withService(r, s -> Reply.ok(e.status(s))));
        backend.route("GET", "/api/moa/services/{serviceId}/addons", r -> e.withService(r, s -> Reply.ok(e.status(s))));

        // --- offers ---
        backend.route("GET", ent + "/offers/serviceid/{serviceId}/offeringid/{offeringId}", r -> e.withService(r, s -> Reply.ok(e.offers(s, null))));
        backend.route("GET", ent + "/postpaid/service/{serviceId}/addon/{addOnTag}", r -> e.withService(r, s -> Reply.ok(e.offers(s, r.params.get("addOnTag")))));
        backend.route("GET", ent + "/fixed/service/{serviceId}/addon/{addOnTag}", r -> e.withService(r, s -> Reply.ok(e.offers(s, r.params.get("addOnTag")))));

        // --- orders ---
        backend.route("PUT", ent + "/serviceid/{serviceId}", r -> e.withService(r, s -> e.change(s, r)));
        backend.route("PUT", ent + "/postpaid/service/{serviceId}/order", r -> e.withService(r, s -> e.change(s, r)));
        backend.route("PUT", ent + "/fixed/service/{serviceId}/order", r -> e.withService(r, s -> e.change(s, r)));
        backend.route("PUT", acc + "/v2/service/{serviceId}/addons/databoost", r -> e.withService(r, s -> e.packs(s, "DATA", r, true)));
        backend.route("PUT", acc + "/serviceid/{serviceId}/addons/dataPacks", r -> e.withService(r, s -> e.packs(s, "DATA", r, false)));
        backend.route("PUT", acc + "/serviceid/{serviceId}/addons/{addOnTag}", r -> e.withService(r, s -> e.packs(s, r.params.get("addOnTag"), r, false)));
        backend.route("POST", ent + "/prepaid/serviceid/{serviceId}/addons/verifyemail", r -> e.withService(r, s -> {
            Map<String, Object> sport = e.find(s, "SPORT");
            if (sport != null) {
                sport.put("subscriptionEmailId", r.json().get("email"));
            }
            return Reply.noContent();
        }));
        backend.route("POST", ent + "/prepaid/serviceid/{serviceId}/addons/{addOnTag}/order", r -> e.withService(r, s -> {
            Map<String, Object> addOn = e.find(s, r.params.get("addOnTag"));
            if (addOn == null) {
                return Reply.error(404, 404, "no add-on " + r.params.get("addOnTag"));
            }
            Object email = r.json().get("emailId");
            if (email != null) {
                addOn.put("subscriptionEmailId", email);
            }
            return e.add(s, addOn) ? Reply.noContent() : refused(addOn);
        }));
        backend.route("GET", ent + "/epl/register/{serviceId}", r -> e.withService(r, s -> {
            Map<String, Object> sport = e.find(s, "SPORT");
            if (sport == null || !"ACTIVE".equals(sport.get("status"))) {
                return Reply.error(409, 409, "no active sport add-on");
            }
            sport.put("registrationDate", LocalDate.now().toString());
            return Reply.ok(map("registered", true));
        }));

        // --- whether the home modem can run an add-on (Wi-Fi security): a home service's modem can ---
        backend.route("POST", "/api/service/qualification/service/{serviceId}/modem/compatibility/v1", r -> e.withService(r, s ->
                Reply.ok(map("compatible", "MOBILE_SERVICE".equals(s.serviceCategory) ? "No" : "Yes"))));

        // --- call translate ---
        backend.route("PUT", "/api/product-core/call-translate/v1/subscriber/translators/{translatorId}", r -> {
            String msisdn = r.header("X-Velnelor-msisdn");
            if (e.store.valid(r.bearer()) == null) {
                return Reply.error(401, 401, "invalid access token");
            }
            if (msisdn == null || e.store.services.get(msisdn) == null) {
                return Reply.error(404, 404, "no service " + msisdn);
            }
            Object status = r.json().get("translatorStatus");
            if (status == null) {
                return Reply.error(400, 400, "translatorStatus required");
            }
            Map<String, Object> translator = e.translators.computeIfAbsent(msisdn, k -> new LinkedHashMap<>());
            translator.put("translatorId", r.params.get("translatorId"));
            translator.put("translatorStatus", status);
            return Reply.ok(translator);
        });
    }

    interface ServiceHandler {
        Reply handle(Service service) throws Exception;
    }

    private Reply withService(Request r, ServiceHandler handler) throws Exception {
        if (store.valid(r.bearer()) == null) {
            return Reply.error(401, 401, store.isExpired(r.bearer()) ? "token expired" : "invalid access token");
        }
        Service service = store.services.get(r.params.get("serviceId"));
        if (service == null) {
            return Reply.error(404, 404, "no service " + r.params.get("serviceId"));
        }
        return handler.handle(service);
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> info(String tag, String name, String description) {
        return map("tag", tag, "name", name, "description", description, "info", description,
                "finePrint", "Charged to your account. Cancel any time.", "pageTitle", name);
    }

    private static Map<String, Object> pack(String specId, String name, String price, String status, int validityDays, boolean onceOff) {
        return map("specID", specId, "productId", specId, "name", name, "priceWithGST", price, "status", status,
                "validityInDays", validityDays, "onceOff", onceOff, "bonusOffer", false);
    }

    private static Map<String, Object> addOn(String tag, String name, String price, String status) {
        return map("addOnId", tag.toLowerCase() + "-1", "tag", tag, "name", name, "priceWithGST", price, "status", status,
                "chargeType", "MONTHLY", "pricingInfo", map("finalPrice", price, "totalPrice", price));
    }

    private Map<String, Object> contents() {
        List<Map<String, Object>> infos = new ArrayList<>();
        infos.add(info("DATA", "Data add-ons", "Extra data for this month or every month."));
        infos.add(info("UNLIMITED_DATA", "Unlimited data day", "Unlimited data until midnight."));
        infos.add(info("INTL_MINUTES", "International talk and text", "Calls and texts to the countries of each pack."));
        infos.add(info("MCAFEE", "Security", "Protection for your devices."));
        infos.add(info("WIFI_SECURE", "Wi-Fi security", "Protection for the devices on your home Wi-Fi."));
        infos.add(info("GAME_PATH", "Game pass", "Faster paths to game servers."));
        infos.add(info("SPORT", "Sport", "Live and on-demand sport."));
        infos.add(info("ROAMING", "Roaming inclusion", "Data and calls while you travel."));
        infos.add(info("APPLE_MUSIC", "Apple Music", "Music streaming, with a free trial."));
        infos.add(info("FETCH", "Fetch TV", "TV channels and packs."));
        infos.add(info("FIXED_DATA_RESET", "Data reset", "Resets the data of your home service."));
        return map("addonInfos", infos);
    }

    /** The add-ons a service starts with: what its kind (mobile or home, prepaid or postpaid) offers. */
    private Addons addons(Service service) {
        return byService.computeIfAbsent(service.serviceId, id -> {
            Addons a = new Addons();
            if ("MOBILE_SERVICE".equals(service.serviceCategory)) {
                Map<String, Object> data = addOn("DATA", "Data add-ons", "$0.00", "ACTIVE");
                List<Map<String, Object>> onceOff = new ArrayList<>();
                onceOff.add(pack("DP1", "1GB", "$10.00", "INACTIVE", 30, true));
                onceOff.add(pack("DP5", "5GB", "$25.00", "INACTIVE", 30, true));
                onceOff.add(pack("DP20", "20GB", "$60.00", "INELIGIBLE", 30, true));
                List<Map<String, Object>> recurring = new ArrayList<>();
                recurring.add(pack("RDP2", "2GB", "$15.00", "INACTIVE", 30, false));
                data.put("dataPacks", onceOff);
                data.put("onceOffDataPacks", onceOff);
                data.put("recurringDataPacks", recurring);
                a.addOns.add(data);
                a.addOns.add(addOn("UNLIMITED_DATA", "Unlimited data day", "$5.00", "NONE"));
                Map<String, Object> intl = addOn("INTL_MINUTES", "International talk and text", "$0.00", "ACTIVE");
                List<Map<String, Object>> intlPacks = new ArrayList<>();
                intlPacks.add(withCategory(pack("IT1", "Zone 1 pack", "$10.00", "INACTIVE", 30, false), "zone1"));
                intlPacks.add(withCategory(pack("IT2", "India", "$5.00", "INACTIVE", 30, false), "zone2"));
                intlPacks.add(withCategory(pack("IT3", "Vietnam", "$5.00", "INACTIVE", 30, false), "zone2"));
                intl.put("intlMinutesInclusions", intlPacks);
                a.addOns.add(intl);
                // roaming inclusions renew with a postpaid plan's bill cycle (the app asks for them
                // as postpaid offers); a prepaid plan has no bill cycle
                if (!service.isPrepaid()) {
                    Map<String, Object> roaming = addOn("ROAMING", "Roaming inclusion", "$0.00", "ACTIVE");
                    List<Map<String, Object>> roamingPacks = new ArrayList<>();
                    roamingPacks.add(pack("RI1", "Roaming 1GB", "$10.00", "INACTIVE", 30, false));
                    roamingPacks.add(pack("RI3", "Roaming 3GB", "$20.00", "INACTIVE", 30, false));
                    roaming.put("roamingInclusions", roamingPacks);
                    a.addOns.add(roaming);
                }
                a.addOns.add(addOn("MCAFEE", "Security", "$5.00", "NONE"));
                a.addOns.add(addOn("SPORT", "Sport", "$15.00", "NONE"));
                Map<String, Object> music = addOn("APPLE_MUSIC", "Apple Music", "$11.99", "ELIGIBLE_FOR_TRIAL");
                music.put("trialInfo", map("trialStatus", "INACTIVE", "duration", "SIX_MONTH"));
                a.addOns.add(music);
            } else {
                a.addOns.add(addOn("WIFI_SECURE", "Wi-Fi security", "$5.00", "NONE"));
                // the game pass of a broadband service: sold on top of the plan, off until bought
                Map<String, Object> game = addOn("GAME_PATH", "Game pass", "$8.00", "INACTIVE");
                ((Map<String, Object>) game.get("pricingInfo")).put("bundleType", "OUT_OF_BUNDLE");
                a.addOns.add(game);
                a.addOns.add(addOn("FETCH", "Fetch TV", "$0.00", "ACTIVE"));
                Map<String, Object> reset = addOn("FIXED_DATA_RESET", "Data reset", "$10.00", "ACTIVE");
                reset.put("noOfFreeResetsAvailable", 1);
                reset.put("dataToReset", "500GB");
                a.addOns.add(reset);
            }
            return a;
        });
    }

    private static Map<String, Object> withCategory(Map<String, Object> pack, String category) {
        pack.put("category", category);
        pack.put("description", pack.get("name"));
        return pack;
    }

    private Map<String, Object> find(Service service, String tag) {
        for (Map<String, Object> addOn : addons(service).addOns) {
            if (String.valueOf(addOn.get("tag")).equalsIgnoreCase(tag)) {
                return addOn;
            }
        }
        return null;
    }

    private Map<String, Object> status(Service service) {
        return map("serviceId", service.serviceId, "productOfferingId", service.planDescription,
                "isSubscriptionPlan", false, "isSubhubIncluded", false, "addOns", addons(service).addOns);
    }

    private Map<String, Object> offers(Service service, String tag) {
        // The data boost offers are the packs of the service's data add-on.
        tag = "databoost".equalsIgnoreCase(tag) ? "DATA" : tag;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> addOn : addons(service).addOns) {
            if (tag == null || String.valueOf(addOn.get("tag")).equalsIgnoreCase(tag)) {
                list.add(addOn);
            }
        }
        return map("serviceId", service.serviceId, "productOfferingId", service.planDescription,
                "addOns", list, "isSubscriptionPlan", false);
    }

    private static double amount(Object price) {
        try {
            return Double.parseDouble(String.valueOf(price).replace("$", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String order(Service service, String tag, String action, String name, Object price) {
        Addons a = addons(service);
        String orderId = "ORD-" + UUID.randomUUID().toString().substring(0, 8).toUpperCase();
        a.orders.add(map("orderId", orderId, "tag", tag, "action", action, "name", name, "date", LocalDate.now().toString()));
        if ("ADD".equals(action) && amount(price) > 0) {
            a.charges.add(map("orderId", orderId, "account", service.billingAccountNumber != null ? service.billingAccountNumber : service.serviceId,
                    "description", name, "amount", price));
        }
        return orderId;
    }

    private static Reply refused(Map<String, Object> addOn) {
        return Reply.error(422, 422, addOn.get("name") + " is not available for this service");
    }

    /** Adds an add-on: refused when ineligible; a trial on offer starts as the trial, uncharged. */
    private boolean add(Service service, Map<String, Object> addOn) {
        String status = String.valueOf(addOn.get("status"));
        if ("INELIGIBLE".equals(status)) {
            return false;
        }
        String tag = String.valueOf(addOn.get("tag"));
        if ("FIXED_DATA_RESET".equals(tag)) {
            int free = addOn.get("noOfFreeResetsAvailable") instanceof Number ? ((Number) addOn.get("noOfFreeResetsAvailable")).intValue() : 0;
            addOn.put("noOfFreeResetsAvailable", Math.max(0, free - 1));
            order(service, tag, "ADD", "Data reset", free > 0 ? "$0.00" : addOn.get("priceWithGST"));
            return true;
        }
        if ("ELIGIBLE_FOR_TRIAL".equals(status)) {
            addOn.put("status", "IN_TRIAL");
            Map<String, Object> trial = map("trialStatus", "ACTIVE", "duration", "SIX_MONTH",
                    "expiryDate", LocalDate.now().plusMonths(6).toString());
            addOn.put("trialInfo", trial);
            order(service, tag, "ADD", String.valueOf(addOn.get("name")), "$0.00");
        } else {
            addOn.put("status", "ACTIVE");
            order(service, tag, "ADD", String.valueOf(addOn.get("name")), addOn.get("priceWithGST"));
        }
        return true;
    }

    private void remove(Service service, Map<String, Object> addOn) {
        String tag = String.valueOf(addOn.get("tag"));
        // A trial that is cancelled stays over as the back end reports it: inactive, not eligible again;
        // an add-on priced in or out of the plan's bundle is reported inactive.
        Object pricing = addOn.get("pricingInfo");
        addOn.put("status", "IN_TRIAL".equals(addOn.get("status")) ? "TRIAL_INACTIVE"
                : pricing instanceof Map && ((Map<?, ?>) pricing).get("bundleType") != null ? "INACTIVE" : "NONE");
        order(service, tag, "REMOVE", String.valueOf(addOn.get("name")), null);
    }

    @SuppressWarnings("unchecked")
    private Reply change(Service service, Request r) {
        Map<String, Object> body = r.json();
        List<Map<String, Object>> add = (List<Map<String, Object>>) body.getOrDefault("add", new ArrayList<>());
        List<Map<String, Object>> remove = (List<Map<String, Object>>) body.getOrDefault("remove", new ArrayList<>());
        List<Map<String, Object>> toAdd = new ArrayList<>();
        for (Map<String, Object> requested : add == null ? new ArrayList<Map<String, Object>>() : add) {
            Map<String, Object> addOn = lookup(service, requested);
            if (addOn == null) {
                return Reply.error(404, 404, "no add-on " + requested.get("tag"));
            }
            if ("INELIGIBLE".equals(addOn.get("status"))) {
                return refused(addOn);
            }
            toAdd.add(addOn);
        }
        for (Map<String, Object> addOn : toAdd) {
            add(service, addOn);
        }
        for (Map<String, Object> requested : remove == null ? new ArrayList<Map<String, Object>>() : remove) {
            Map<String, Object> addOn = lookup(service, requested);
            if (addOn != null) {
                remove(service, addOn);
            }
        }
        return Reply.noContent();
    }

    private Map<String, Object> lookup(Service service, Map<String, Object> requested) {
        for (Map<String, Object> addOn : addons(service).addOns) {
            Object id = requested.get("addOnId");
            // An order names its add-on by id, or by its tag where the app has no id for it.
            if ((id != null && (id.equals(addOn.get("addOnId")) || String.valueOf(id).equalsIgnoreCase(String.valueOf(addOn.get("tag")))))
                    || (requested.get("tag") != null && String.valueOf(requested.get("tag")).equalsIgnoreCase(String.valueOf(addOn.get("tag"))))) {
                return addOn;
            }
        }
        return null;
    }

    private static final String[] PACK_LISTS = {"dataPacks", "onceOffDataPacks", "recurringDataPacks", "roamingInclusions", "intlMinutesInclusions", "subscriptionAddons"};

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> packsOf(Map<String, Object> addOn, String specId) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (String list : PACK_LISTS) {
            Object packs = addOn.get(list);
            if (packs instanceof List) {
                for (Map<String, Object> pack : (List<Map<String, Object>>) packs) {
                    if (specId.equals(pack.get("specID")) && !found.contains(pack)) {
                        found.add(pack);
                    }
                }
            }
        }
        return found;
    }

    /**
     * Adds (ADDED) or removes (REMOVED) packs of one add-on by their spec ids; an ineligible pack
     * refuses the whole order. Removing a recurring pack turns its auto-renewal off.
     */
    @SuppressWarnings("unchecked")
    private Reply packs(Service service, String tag, Request r, boolean orderResponse) {
        Map<String, Object> addOn = find(service, tag);
        if (addOn == null) {
            return Reply.error(404, 404, "no add-on " + tag);
        }
        Map<String, Object> body = r.json();
        List<Map<String, Object>> configs = new ArrayList<>();
        for (String key : new String[]{"addonPacks", "addonConfigChanges", "dataPacks"}) {
            Object list = body.get(key);
            if (list instanceof List) {
                configs.addAll((List<Map<String, Object>>) list);
            }
        }
        boolean udd = Boolean.TRUE.equals(body.get("uddActivation"));
        if (configs.isEmpty() && !udd) {
            return Reply.error(400, 400, "no packs in the order");
        }
        for (Map<String, Object> config : configs) {
            List<Map<String, Object>> packs = packsOf(addOn, String.valueOf(config.get("specID")));
            if (packs.isEmpty()) {
                return Reply.error(404, 404, "no pack " + config.get("specID"));
            }
            if ("ADDED".equals(config.get("status")) && "INELIGIBLE".equals(packs.get(0).get("status"))) {
                return refused(packs.get(0));
            }
        }
        String orderId = null;
        for (Map<String, Object> config : configs) {
            List<Map<String, Object>> packs = packsOf(addOn, String.valueOf(config.get("specID")));
            Map<String, Object> pack = packs.get(0);
            boolean added = "ADDED".equals(config.get("status"));
            if ("NO_CHANGE".equals(config.get("status"))) {
                continue;
            }
            for (Map<String, Object> p : packs) {
                p.put("status", added ? "ACTIVE" : "INACTIVE");
            }
            orderId = order(service, tag, added ? "ADD" : "REMOVE", String.valueOf(pack.get("name")), added ? pack.get("priceWithGST") : null);
            if (added && Boolean.TRUE.equals(pack.get("onceOff"))) {
                store.onceOffData.computeIfAbsent(service.serviceId, k -> new ArrayList<>()).add(map("name", pack.get("name"),
                        "allocatedUsageDisplay", pack.get("name"), "active", true, "startDate", LocalDate.now() + "T00:00:00"));
            }
        }
        if (udd) {
            Map<String, Object> unlimited = find(service, "UNLIMITED_DATA");
            if (unlimited == null || "INELIGIBLE".equals(unlimited.get("status"))) {
                return Reply.error(422, 422, "unlimited data day is not available for this service");
            }
            unlimited.put("status", "ACTIVE");
            orderId = order(service, "UNLIMITED_DATA", "ADD", String.valueOf(unlimited.get("name")), unlimited.get("priceWithGST"));
        }
        if (!orderResponse) {
            return Reply.noContent();
        }
        return Reply.ok(map("code", "0", "message", "order placed", "receipt", orderId, "orderId", orderId, "status", "SUCCESS"));
    }
}
