// Stand-in for the address look-up service the set-up guide's 5G tower finder calls (autocomplete
// of free text into address lines, and the geocode of one address). The addresses are kept per back end (added with
// addAddress); a search matches every word of the term against the address line.
package backend;

import backend.Backend.Reply;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AddressEndpoints {

    private static final Map<Backend, List<Map<String, Object>>> ADDRESSES =
            Collections.synchronizedMap(new WeakHashMap<>());

    private AddressEndpoints() {
    }

    public static List<Map<String, Object>> addresses(Backend backend) {
        return ADDRESSES.computeIfAbsent(backend, b -> new CopyOnWriteArrayList<>());
    }

    public static void register(Backend backend) {
        backend.route("GET", "/addresspro/autocomplete", r -> {
            List<String> lines = new ArrayList<>();
            for (Map<String, Object> a : search(backend, r.query.get("term"))) {
                lines.add(a.get("StreetLine") + ", " + a.get("Suburb") + " " + a.get("State") + " " + a.get("Postcode"));
            }
            return Reply.ok(lines);
        });
        // the app's own address search (profile, recharge and activation identity forms): the
        // matching addresses, each with its id
        backend.route("GET", "/api/address/search", r -> {
            List<Map<String, Object>> matches = new ArrayList<>();
            for (Map<String, Object> a : search(backend, r.query.get("query"))) {
                matches.add(Map.of("addressID", a.get("Gnaf_ID"), "addressEntry",
                        a.get("StreetLine") + ", " + a.get("Suburb") + " " + a.get("State") + " " + a.get("Postcode")));
            }
            return Reply.ok(Map.of("total", matches.size(), "listOfMatchingAddresses", matches));
        });
        backend.route("GET", "/addresspro/info", r -> {
            List<Map<String, Object>> found = search(backend, r.query.get("term"));
            return found.isEmpty() ? Reply.error(404, 404, "Address not found") : Reply.ok(found.get(0));
        });
    }

    /** Adds a street address at the given position. */
    public static Map<String, Object> addAddress(Backend backend, String number, String street, String streetType,
                                                 String suburb, String state, int postcode,
                                                 double latitude, double longitude) {
        Map<String, Object> a = new LinkedHashMap<>();
        String line = number + " " + street + " " + streetType;
        a.put("Suburb", suburb);
        a.put("Number", number);
        a.put("NumberFirst", number);
        a.put("NumberLast", "");
        a.put("StreetSuffix", "");
        a.put("StreetSuffixFull", "");
        a.put("State", state);
        a.put("Street", street);
        a.put("StreetLine", line);
        a.put("BuildingName", "");
        a.put("StreetType", streetType);
        a.put("StreetTypeFull", streetType);
        a.put("UnitType", "");
        a.put("UnitTypeFull", "");
        a.put("UnitNumber", "");
        a.put("LevelType", "");
        a.put("LevelTypeFull", "");
        a.put("LevelNumber", "");
        a.put("Postcode", postcode);
        a.put("Longitude", longitude);
        a.put("Latitude", latitude);
        a.put("Street_Longitude", longitude);
        a.put("Street_Latitude", latitude);
        a.put("Meshblock", 0L);
        a.put("Meshblock2016", 0L);
        a.put("Gnaf_ID", "GA" + state + (addresses(backend).size() + 1));
        a.put("Valid", true);
        addresses(backend).add(a);
        return a;
    }

    private static List<Map<String, Object>> search(Backend backend, String term) {
        List<Map<String, Object>> found = new ArrayList<>();
        if (term == null || term.isBlank()) {
            return found;
        }
        String[] words = term.toLowerCase(Locale.ROOT).split("[\\s,]+");
        for (Map<String, Object> a : addresses(backend)) {
            String text = (a.get("StreetLine") + " " + a.get("Suburb") + " " + a.get("State") + " "
                    + a.get("Postcode")).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) {
                all &= w.isEmpty() || text.contains(w);
            }
            if (all) {
                found.add(a);
            }
        }
        return found;
    }
}
