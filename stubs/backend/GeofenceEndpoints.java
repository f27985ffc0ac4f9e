// Stand-in for the carrier's back end: geofence offers. It keeps the geofences the app
// watches (served as the content the geofence sync fetches; none unless a test adds some) and the
// offers running at a location; an offer request of a signed-in service that dwelt at a location
// gets the offers there. A test changes them through GeofenceEndpoints.of(backend).
package backend;

import backend.Backend.Reply;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GeofenceEndpoints {

    /** What the back end keeps for these endpoints. */
    public static final class Geofences {
        public final List<Map<String, Object>> fences = new CopyOnWriteArrayList<>();
        /** Offers by location ("latitude,longitude"). */
        public final Map<String, List<Map<String, Object>>> offers = new ConcurrentHashMap<>();

        public void addFence(String fenceId, String name, String latitude, String longitude, int radius, int dwellSeconds) {
            Map<String, Object> fence = new LinkedHashMap<>();
            fence.put("fenceId", fenceId);
            fence.put("name", name);
            fence.put("latitude", latitude);
            fence.put("longitude", longitude);
            fence.put("radius", radius);
            fence.put("dwellDuration", dwellSeconds);
            fences.add(fence);
        }

        /** An offer at the location: targetScreen is the in-app link the offer opens. */
        public void addOffer(String latitude, String longitude, String offerId, String title, String body, String targetScreen) {
            Map<String, Object> offer = new LinkedHashMap<>();
            offer.put("id", offerId);
            offer.put("offerId", offerId);
            offer.put("title", title);
            offer.put("body", body);
            offer.put("targetScreen", targetScreen);
            offers.computeIfAbsent(latitude + "," + longitude, k -> new CopyOnWriteArrayList<>()).add(offer);
        }
    }

    private static final Map<Backend, Geofences> GEOFENCES = Collections.synchronizedMap(new WeakHashMap<>());

    private GeofenceEndpoints() {
    }

    public static Geofences of(Backend backend) {
        return GEOFENCES.get(backend);
    }

    public static void register(Backend backend) {
        Store store = backend.store();
        Geofences geofences = new Geofences();
        GEOFENCES.put(backend, geofences);

        backend.route("GET", "/content/geofence/geofences.json", r -> {
            Map<String, Object> content = new LinkedHashMap<>();
            content.put("version", 1);
            content.put("geofences", new ArrayList<>(geofences.fences));
            return Reply.ok(content);
        });

        backend.route("POST", "/api/moa/offers/geofence/{serviceId}", r -> Backend.withService(store, r, s -> {
            Map<String, Object> request = r.json();
            String location = request.get("latitude") + "," + request.get("longitude");
            return Reply.ok(Map.of("offersList", new ArrayList<>(geofences.offers.getOrDefault(location, List.of()))));
        }));
    }
}
