// Stand-in for the carrier's back end: service settings and roaming. Each service
// keeps its call diversions (a number or none for each case), its roaming switch, its 5G add-on
// (off until the app turns it on) and the roaming orders made on it (the travel packs bought from
// the catalogue and the roam pass switch are kept in the Store, whose use UsageEndpoints answers);
// the answers are computed from these and change as the app turns roaming on or off or sets a
// diversion. The rate finder answers from a table of roaming zones and the countries in them.
package backend;

import backend.Backend.Reply;
import backend.Backend.Request;
import backend.Store.Service;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SettingsEndpoints {

    /** The diversion cases of CallDiversionSettings. */
    private static final String[] DIVERSIONS = {"callForwarding", "noAnswer", "noCoverage", "onBusy"};

    /** What the back end keeps of one service's settings. */
    static final class Settings {
        final Map<String, String> diversions = new ConcurrentHashMap<>();
        boolean roaming;
        boolean fiveG;
        int orders;
    }

    /** The travel packs on sale: component id, cost, data, days, service type, text, voice. */
    private static final String[][] CATALOGUE = {
            {"TP-1", "$5", "200MB", "1", "POSTPAID", "1 day travel pack", "20 mins"},
            {"TP-7", "$10", "1GB", "7", "POSTPAID", "7 day travel pack", "100 mins"},
            {"TP-15", "$20", "3GB", "15", "POSTPAID", "15 day travel pack", "200 mins"},
            {"TP-30", "$35", "6GB", "30", "POSTPAID", "30 day travel pack", "400 mins"},
    };

    /**
     * Roaming rates by zone: zone, connection charge, calls within the country, calls to other
     * countries, data, SMS to Australian numbers, SMS to other numbers, receiving calls, and the
     * day pass (rate, data, calls, SMS) offered in the zone, none in the last one.
     */
    private static final String[][] ZONES = {
            {"1", "$0.50", "$1.00", "$1.50", "$3.00/MB", "$0.50", "$0.75", "$1.00", "$5/day", "200MB", "Unlimited", "Unlimited"},
            {"2", "$0.50", "$1.50", "$2.50", "$5.00/MB", "$0.75", "$1.00", "$1.50", "$10/day", "200MB", "Unlimited", "Unlimited"},
            {"3", "$1.00", "$2.50", "$3.50", "$8.00/MB", "$1.00", "$1.50", "$2.50", "$15/day", "100MB", "100 mins", "100"},
            {"4", "$1.50", "$4.00", "$5.00", "$15.00/MB", "$1.50", "$2.00", "$4.00", null, null, null, null},
    };

    /** Countries a rate can be found for: name, zone, ISO code and the other names it is searched by. */
    private static final String[][] COUNTRIES = {
            {"New Zealand", "1", "NZ", "Aotearoa"},
            {"United States", "2", "US", "USA,America"},
            {"United Kingdom", "2", "GB", "UK,England,Scotland,Wales,Britain"},
            {"France", "2", "FR", ""},
            {"Japan", "3", "JP", ""},
            {"Indonesia", "3", "ID", "Bali"},
            {"Brazil", "4", "BR", ""},
    };

    private SettingsEndpoints() {
    }

    public static void register(Backend backend) {
        Store store = backend.store();
        Map<String, Settings> all = new ConcurrentHashMap<>();

        // --- call diversion ---
        backend.route("GET", "/api/moa/callsettings/diversion/{serviceId}", r -> withService(store, all, r, (s, set) -> {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("serviceId", s.serviceId);
            for (String name : DIVERSIONS) {
                String number = set.diversions.get(name);
                body.put(name, number == null ? null : Map.of("serviceId", number));
            }
            return Reply.ok(body);
        }));
        backend.route("POST", "/api/moa/callsettings/diversion/update", r -> {
            if (store.valid(r.bearer()) == null) {
                return Reply.error(401, 401, "not signed in");
            }
            Map<String, Object> body = r.json();
            Service service = store.services.get(String.valueOf(body.get("serviceId")));
            if (service == null) {
                return Reply.error(404, 404, "no service " + body.get("serviceId"));
            }
            Settings set = settings(all, service);
            for (String name : DIVERSIONS) {
                Object value = body.get(name);
                Object number = value instanceof Map ? ((Map<?, ?>) value).get("serviceId") : null;
                if (number == null) {
                    set.diversions.remove(name);
                } else {
                    set.diversions.put(name, number.toString());
                }
            }
            return Reply.noContent();
        });

        // --- roaming ---
        backend.route("GET", "/api/moa/callsettings/roaming/status/{serviceId}", r -> withService(store, all, r,
                (s, set) -> Reply.ok(status(store, s, set))));
        backend.route("GET", "/api/moa/callsettings/roaming/pendingorder/{serviceId}", r -> withService(store, all, r, (s, set) -> {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("serviceId", s.serviceId);
            // Each change is carried out at once, so no order stays pending.
            body.put("status", false);
            return Reply.ok(body);
        }));
        backend.route("GET", "/api/moa/callsettings/roaming/enable/{serviceId}", r -> withService(store, all, r, (s, set) -> {
            set.roaming = true;
            return Reply.noContent();
        }));
        // Account level (multi-service accounts): roaming goes on for every service of the billing
        // account that the named service belongs to.
        backend.route("GET", "/api/moa/acc/accounts/roaming/enable/{serviceId}", r -> withService(store, all, r, (s, set) -> {
            for (Store.Service other : store.services.values()) {
                if (s.billingAccountNumber != null && s.billingAccountNumber.equals(other.billingAccountNumber)) {
                    settings(all, other).roaming = true;
                }
            }
            set.roaming = true;
            return Reply.noContent();
        }));
        backend.route("GET", "/api/moa/callsettings/roaming/disable/{serviceId}", r -> withService(store, all, r, (s, set) -> {
            set.roaming = false;
            store.roamPasses.remove(s.serviceId);
            return Reply.noContent();
        }));
        // --- travel packs ---
        backend.route("GET", "/api/moa/callsettings/roaming/travelpacks/{serviceId}", r -> withService(store, all, r, (s, set) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] p : CATALOGUE) {
                list.add(bolton(p));
            }
            return Reply.ok(Map.of("boltonList", list));
        }));
        backend.route("GET", "/api/moa/callsettings/roaming/dates", r -> {
            // The start dates a pack can be bought for: today and the next 30 days (the display
            // date in the long form the app parses it with).
            List<Map<String, Object>> dates = new ArrayList<>();
            LocalDate today = LocalDate.now();
            for (int i = 0; i <= 30; i++) {
                LocalDate d = today.plusDays(i);
                dates.add(Map.of("aestDate", d.toString(), "displayDate", d.atStartOfDay().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH))));
            }
            return Reply.ok(dates);
        });
        // --- rate finder: the rates of each zone and the countries in them; the day pass is sold to
        // post-paid services only ---
        backend.route("GET", "/api/moa/callsettings/roaming/rates/{serviceType}", r -> {
            if (store.valid(r.bearer()) == null) {
                return Reply.error(401, 401, "not signed in");
            }
            boolean passOnSale = "POSTPAID".equalsIgnoreCase(r.params.get("serviceType"));
            List<Map<String, Object>> zones = new ArrayList<>();
            for (String[] z : ZONES) {
                Map<String, Object> zone = new LinkedHashMap<>();
                zone.put("zoneNumber", z[0]);
                zone.put("connectionCharge", z[1]);
                zone.put("voiceCallsSameCountry", z[2]);
                zone.put("voiceCallsOutsideCountry", z[3]);
                zone.put("gprsData", z[4]);
                zone.put("smsToAuNumber", z[5]);
                zone.put("smsToNonAuNumber", z[6]);
                zone.put("receiveVoiceCalls", z[7]);
                if (passOnSale && z[8] != null) {
                    zone.put("roamingPass", Map.of("rate", z[8], "dataAllowance", z[9], "voiceAllowance", z[10], "smsAllowance", z[11]));
                }
                zones.add(zone);
            }
            List<Map<String, Object>> countries = new ArrayList<>();
            for (String[] c : COUNTRIES) {
                Map<String, Object> country = new LinkedHashMap<>();
                country.put("country", c[0]);
                country.put("zoneNumber", c[1]);
                country.put("isoCode", c[2]);
                country.put("aliasList", c[3].isEmpty() ? List.of() : List.of(c[3].split(",")));
                country.put("dataRoaming", true);
                boolean pass = false;
                for (String[] z : ZONES) {
                    pass |= z[0].equals(c[1]) && z[8] != null;
                }
                country.put("roamingPass", passOnSale && pass);
                countries.add(country);
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("countryList", countries);
            body.put("zoneList", zones);
            return Reply.ok(body);
        });
        backend.route("GET", "/api/moa/callsettings/roaming/check/travelpack/eligibility/{serviceId}", r -> withService(store, all, r, (s, set) -> {
            List<Map<String, Object>> packs = store.travelPacks.getOrDefault(s.serviceId, List.of());
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("msisdn", s.serviceId);
            body.put("eligible", set.roaming);
            body.put("sosCompId", packs.isEmpty() ? null : packs.get(packs.size() - 1).get("componentId"));
            body.put("dataPackSize", String.valueOf(packs.size()));
            return Reply.ok(body);
        }));
        backend.route("POST", "/api/moa/callsettings/roaming/purchasetravelpack", r -> {
            if (store.valid(r.bearer()) == null) {
                return Reply.error(401, 401, "not signed in");
            }
            Map<String, Object> body = r.json();
            Service service = store.services.get(String.valueOf(body.get("serviceId")));
            if (service == null) {
                return Reply.error(404, 404, "no service " + body.get("serviceId"));
            }
            String componentId = String.valueOf(body.get("componentId"));
            String[] known = null;
            for (String[] p : CATALOGUE) {
                if (p[0].equals(componentId)) {
                    known = p;
                }
            }
            if (known == null) {
                return Reply.error(400, 400, "no travel pack " + componentId);
            }
            List<Map<String, Object>> packs = store.travelPacks.computeIfAbsent(service.serviceId, id -> new CopyOnWriteArrayList<>());
            Map<String, Object> pack = bolton(known);
            pack.put("aestDate", body.get("aestDate"));
            packs.add(pack);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("status", true);
            reply.put("date", body.get("aestDate"));
            reply.put("orderNumber", service.serviceId + "-T" + packs.size());
            return Reply.ok(reply);
        });
        backend.route("POST", "/api/moa/roaming/services/{serviceId}/roaming", r -> withService(store, all, r, (s, set) -> {
            Map<String, Object> body = r.json();
            // A value left out (null) keeps the switch as it is; the pass needs roaming on.
            if (body.get("roaming") instanceof Boolean) {
                set.roaming = (Boolean) body.get("roaming");
            }
            if (Boolean.TRUE.equals(body.get("roamPass"))) {
                store.roamPasses.add(s.serviceId);
            }
            if (Boolean.FALSE.equals(body.get("roamPass")) || !set.roaming) {
                store.roamPasses.remove(s.serviceId);
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("success", true);
            reply.put("orderNumber", s.serviceId + "-R" + (++set.orders));
            return Reply.ok(reply);
        }));

        // --- 5G: the add-on is turned on or off as the body's activate says ---
        backend.route("GET", "/api/moa/services/{serviceId}/addons/{addOnTag}", r -> withService(store, all, r,
                (s, set) -> fiveG(s, set, r.params.get("addOnTag"))));
        backend.route("PUT", "/api/moa/services/{serviceId}/addons/{addOnTag}", r -> withService(store, all, r, (s, set) -> {
            Reply found = fiveG(s, set, r.params.get("addOnTag"));
            if (found.status != 200) {
                return found;
            }
            set.fiveG = Boolean.TRUE.equals(r.json().get("activate"));
            return Reply.noContent();
        }));
    }

    /** The service's 5G add-on as the 5G setting reads it; the back end keeps no other add-on here. */
    private static Reply fiveG(Service s, Settings set, String tag) {
        if (!"FIVE_G".equals(tag)) {
            return Reply.error(404, 404, "no add-on " + tag);
        }
        Map<String, Object> addOn = new LinkedHashMap<>();
        addOn.put("tag", tag);
        addOn.put("status", set.fiveG ? "ACTIVE" : "INACTIVE");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("serviceId", s.serviceId);
        body.put("planName", s.planDescription);
        body.put("productOfferingId", s.planDescription);
        body.put("addOns", List.of(addOn));
        return Reply.ok(body);
    }

    private static Map<String, Object> bolton(String[] p) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("componentId", p[0]);
        b.put("cost", p[1]);
        b.put("data", p[2]);
        b.put("duration", p[3]);
        b.put("serviceType", p[4]);
        b.put("text", p[5]);
        b.put("voice", p[6]);
        return b;
    }

    private static Map<String, Object> status(Store store, Service s, Settings set) {
        long onAccount = store.services.values().stream()
                .filter(o -> o.billingAccountNumber != null && o.billingAccountNumber.equals(s.billingAccountNumber)).count();
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("serviceId", s.serviceId);
        body.put("enabled", set.roaming);
        body.put("eligible", true);
        body.put("multiService", onAccount > 1);
        body.put("roamPass", Map.of("eligible", true, "enabled", store.roamPasses.contains(s.serviceId)));
        body.put("travelPack", Map.of("eligible", set.roaming, "enabled", store.travelPacks.containsKey(s.serviceId)));
        return body;
    }

    interface Handler {
        Reply handle(Service service, Settings settings) throws Exception;
    }

    private static Settings settings(Map<String, Settings> all, Service service) {
        return all.computeIfAbsent(service.serviceId, id -> new Settings());
    }

    private static Reply withService(Store store, Map<String, Settings> all, Request r, Handler handler) throws Exception {
        return Backend.withService(store, r, service -> handler.handle(service, settings(all, service)));
    }
}
