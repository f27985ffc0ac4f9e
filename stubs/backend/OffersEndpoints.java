// Stand-in for the carrier's back end: the personalised menu of the For You and offers pages.
// Each service keeps its sections (OFFERS, ENTERTAINMENT, ...) and their pages, as
// the marketing system assigns them; a test assigns an offer with addPage.
package backend;

import backend.Backend.Reply;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class OffersEndpoints {

    /** The sections of each service: section type to its pages, in the order they were added. */
    public static final class Offers {
        public final Map<String, Map<String, List<Map<String, Object>>>> sections = new ConcurrentHashMap<>();

        /**
         * Assigns the service a page of the section: its offer, title, the word of its action's
         * button and where its action goes.
         */
        public synchronized Map<String, Object> addPage(String serviceId, String type, String offerId, String offerName,
                String buttonLabel, String targetScreen, String targetUrl) {
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("offerId", offerId);
            page.put("offerCommonName", offerName);
            page.put("acceptButtonLabel", buttonLabel);
            page.put("imageText", offerName);
            page.put("description", offerName);
            page.put("targetScreen", targetScreen);
            page.put("targetUrl", targetUrl);
            page.put("displaySection", type);
            sections.computeIfAbsent(serviceId, k -> Collections.synchronizedMap(new LinkedHashMap<>()))
                    .computeIfAbsent(type, k -> new ArrayList<>()).add(page);
            return page;
        }
    }

    private static final Map<Backend, Offers> OFFERS = Collections.synchronizedMap(new WeakHashMap<>());

    private OffersEndpoints() {
    }

    public static Offers of(Backend backend) {
        return OFFERS.get(backend);
    }

    public static void register(Backend backend) {
        Store store = backend.store();
        Offers offers = new Offers();
        OFFERS.put(backend, offers);

        backend.route("POST", "/api/moa/offers/personalised/menunav/{serviceId}", r -> Backend.withService(store, r, s -> {
            List<Map<String, Object>> items = new ArrayList<>();
            Map<String, List<Map<String, Object>>> own = offers.sections.getOrDefault(s.serviceId, Map.of());
            synchronized (offers) {
                for (Map.Entry<String, List<Map<String, Object>>> section : own.entrySet()) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("type", section.getKey());
                    item.put("pages", new ArrayList<>(section.getValue()));
                    items.add(item);
                }
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("status", "SUCCESS");
            body.put("personalisedStatus", items.isEmpty() ? "GENERAL" : "PERSONALISED");
            body.put("items", items);
            return Reply.ok(body);
        }));
    }
}
