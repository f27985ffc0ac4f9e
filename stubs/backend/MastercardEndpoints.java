// Stand-in for the digital ID back end (moa.mids.service.MastercardService): access tokens for the
// identity SDK, the document data read from a scan, its confirmation into a digital ID (the user's
// protected data set, "pds"), re-authentication, the activity of the ID, sharing it with a
// provider and ending the enrolment's session. The document data of a scan comes from the scanning service: it (or a
// test) posts it under the scan's workflow id to /mcid/documents/{workflowId}; until then a
// retrieval answers PENDING.
package backend;

import backend.Backend.Reply;
import backend.Backend.Request;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class MastercardEndpoints {

    private static final String BASE = "/api/mcid/identity-management/v1";

    /** The back end's data. */
    public static final class State {
        /** document data of a scan, by workflow id */
        public final Map<String, Map<String, Object>> documents = new ConcurrentHashMap<>();
        /** digital IDs by user profile id: pds, document, activities, shared providers */
        public final Map<String, Map<String, Object>> profiles = new ConcurrentHashMap<>();
        /** user profile id of each auth session */
        public final Map<String, String> sessions = new ConcurrentHashMap<>();
        /** provider ids handed out, by session id */
        public final Map<String, String> providers = new ConcurrentHashMap<>();
        /** told each re-authentication's scanning token (the scanning service's face-only session) */
        public volatile java.util.function.Consumer<String> livenessSessions = token -> { };
    }

    private static final Map<Backend, State> STATES = new ConcurrentHashMap<>();

    private MastercardEndpoints() {
    }

    public static State state(Backend backend) {
        return STATES.get(backend);
    }

    public static void register(Backend backend) {
        State s = new State();
        STATES.put(backend, s);
        backend.route("POST", "/mcid/documents/{workflowId}", r -> {
            s.documents.put(r.params.get("workflowId"), new LinkedHashMap<>(r.json()));
            return Reply.noContent();
        });
        backend.route("POST", BASE + "/access-tokens", r -> accessTokens(s, r));
        backend.route("POST", BASE + "/document-verifications/document-data-retrievals", r -> documentData(s, r));
        backend.route("POST", BASE + "/document-verifications/document-data-confirmations", r -> confirm(s, r));
        backend.route("POST", BASE + "/user-profiles", r -> {
            Map<String, Object> json = r.json();
            profile(s, (String) json.get("userProfileId"));
            return Reply.of(201, null);
        });
        backend.route("POST", BASE + "/initiate-authentications", r -> initAuthentication(s, r));
        backend.route("POST", BASE + "/authentication-results", r -> authenticationResult(s, r));
        backend.route("POST", BASE + "/rp-activity-searches", r -> {
            Map<String, Object> p = bySession(s, r);
            if (p == null) {
                return unauthorised();
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("rotatedPds", p.get("pds"));
            body.put("rpActivities", p.get("shared"));
            return Reply.ok(body);
        });
        backend.route("POST", BASE + "/user-account-activity-searches", r -> {
            Map<String, Object> p = bySession(s, r);
            if (p == null) {
                return unauthorised();
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("rotatedPds", p.get("pds"));
            body.put("userAccountActivities", p.get("activities"));
            return Reply.ok(body);
        });
        backend.route("POST", BASE + "/user-profiles/identity-searches", r -> identity(s, r));
        backend.route("POST", "/api/mcid/sharing/v1/provider", r -> {
            Object sessionId = r.json().get("sessionId");
            if (sessionId == null) {
                return error(400, "INVALID_REQUEST");
            }
            String providerId = s.providers.computeIfAbsent(sessionId.toString(), k -> "PRV-" + UUID.randomUUID());
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("providerId", providerId);
            body.put("app", "MOA");
            body.put("channel", "APP");
            return Reply.ok(body);
        });
        backend.route("PUT", "/api/mcid/sharing/v1/provider", r -> share(s, r));
        backend.route("PUT", BASE + "/document-verifications/update-id-confirmations", r -> delete(s, r));
    }

    static Reply error(int status, String code) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", String.valueOf(status));
        body.put("code", status);
        body.put("errorCode", code);
        body.put("message", code);
        return Reply.of(status, body);
    }

    private static Reply unauthorised() {
        return error(401, "INVALID_SESSION");
    }

    private static Map<String, Object> profile(State s, String userProfileId) {
        return s.profiles.computeIfAbsent(userProfileId, k -> {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("userProfileId", k);
            p.put("activities", new ArrayList<Map<String, Object>>());
            p.put("shared", new ArrayList<Map<String, Object>>());
            return p;
        });
    }

    @SuppressWarnings("unchecked")
    private static void activity(Map<String, Object> profile, String action) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("action", action);
        a.put("createdDate", LocalDate.now().toString());
        a.put("values", new ArrayList<>());
        ((List<Map<String, Object>>) profile.get("activities")).add(a);
    }

    private static String newSession(State s, String userProfileId) {
        String sessionId = UUID.randomUUID().toString();
        s.sessions.put(sessionId, userProfileId);
        return sessionId;
    }

    private static Map<String, Object> bySession(State s, Request r) {
        String sessionId = r.header("x-mids-userauth-sessionid");
        String userProfileId = sessionId == null ? null : s.sessions.get(sessionId);
        return userProfileId == null ? null : s.profiles.get(userProfileId);
    }

    private static Reply accessTokens(State s, Request r) {
        Object userProfileId = r.json().get("userProfileId");
        if (userProfileId == null) {
            return error(400, "INVALID_REQUEST");
        }
        profile(s, userProfileId.toString());
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("transactionId", UUID.randomUUID().toString());
        body.put("sdkToken", UUID.randomUUID().toString().replace("-", ""));
        body.put("apiDataCenter", "AU");
        return Reply.ok(body);
    }

    private static Reply documentData(State s, Request r) {
        Map<String, Object> json = r.json();
        String workflowId = (String) json.get("workflowId");
        String userProfileId = (String) json.get("userProfileId");
        if (workflowId == null || userProfileId == null) {
            return error(400, "INVALID_REQUEST");
        }
        Map<String, Object> document = s.documents.get(workflowId);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("transactionId", workflowId);
        if (document == null) {
            body.put("status", "PENDING");
            body.put("xMidsUserAuthSessionId", "");
            body.put("documentData", Map.of("workflowId", workflowId));
            return Reply.ok(body);
        }
        Map<String, Object> data = new LinkedHashMap<>(document);
        data.put("workflowId", workflowId);
        data.putIfAbsent("documentType", json.get("documentType"));
        data.putIfAbsent("issuingCountry", json.get("userSelectedCountry"));
        body.put("status", "COMPLETED");
        body.put("xMidsUserAuthSessionId", newSession(s, userProfileId));
        body.put("documentData", data);
        return Reply.ok(body);
    }

    /** The confirmed (possibly edited) document becomes the profile's digital ID. */
    private static Reply confirm(State s, Request r) {
        Map<String, Object> p = bySession(s, r);
        Map<String, Object> json = r.json();
        if (p == null || !(json.get("documentData") instanceof Map)) {
            return p == null ? unauthorised() : error(400, "INVALID_REQUEST");
        }
        p.put("document", json.get("documentData"));
        p.put("documentType", json.get("documentType"));
        p.put("fraudDetection", json.get("fraudDetection"));
        // the protected data set goes to the identity SDK's store as Base64 of its parts' JSON
        String pds = java.util.Base64.getEncoder().encodeToString(("{\"attributePDS\":\"" + UUID.randomUUID() + "\"}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        p.put("pds", pds);
        activity(p, "ID_CREATED");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("transactionId", UUID.randomUUID().toString());
        body.put("xMidsUserAuthSessionId", newSession(s, (String) p.get("userProfileId")));
        body.put("pds", pds);
        return Reply.ok(body);
    }

    private static Map<String, Object> byPds(State s, Map<String, Object> json) {
        Object userProfileId = json.get("userProfileId");
        Map<String, Object> p = userProfileId == null ? null : s.profiles.get(userProfileId.toString());
        return p != null && p.get("pds") != null && p.get("pds").equals(json.get("pds")) ? p : null;
    }

    private static Reply initAuthentication(State s, Request r) {
        Map<String, Object> p = byPds(s, r.json());
        if (p == null) {
            return error(404, "PDS_NOT_FOUND");
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("transactionId", UUID.randomUUID().toString());
        body.put("apiDataCenter", "AU");
        String sdkToken = UUID.randomUUID().toString().replace("-", "");
        s.livenessSessions.accept(sdkToken);
        body.put("sdkToken", sdkToken);
        body.put("privacyPolicyVersion", "1.0.0");
        body.put("privacyPolicyUrl", "");
        body.put("privacyPolicyVersionUpdated", false);
        body.put("rotatedPds", p.get("pds"));
        return Reply.ok(body);
    }

    private static Reply authenticationResult(State s, Request r) {
        Map<String, Object> p = byPds(s, r.json());
        if (p == null) {
            return error(404, "PDS_NOT_FOUND");
        }
        activity(p, "AUTHENTICATED");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", "COMPLETED");
        body.put("xMidsUserAuthSessionId", newSession(s, (String) p.get("userProfileId")));
        body.put("transactionId", UUID.randomUUID().toString());
        body.put("pds", p.get("pds"));
        return Reply.ok(body);
    }

    @SuppressWarnings("unchecked")
    private static Reply identity(State s, Request r) {
        Map<String, Object> p = bySession(s, r);
        if (p == null) {
            return unauthorised();
        }
        Map<String, Object> document = (Map<String, Object>) p.get("document");
        if (document == null) {
            return error(404, "ID_NOT_FOUND");
        }
        String verified = java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
        Map<String, Object> attributes = new LinkedHashMap<>();
        attributes.put("legalName", List.of(Map.of("value",
                document.getOrDefault("firstName", "") + " " + document.getOrDefault("lastName", ""),
                "lastVerifiedDate", verified)));
        attributes.put("dateOfBirth", List.of(Map.of("value", String.valueOf(document.get("dateOfBirth")).replace('/', '-'),
                "lastVerifiedDate", verified)));
        Map<String, Object> held = new LinkedHashMap<>(document);
        held.put("lastVerifiedDate", verified);
        attributes.put("PASSPORT".equals(p.get("documentType")) ? "passport" : "driverLicense", List.of(held));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("xMidsUserAuthSessionId", r.header("x-mids-userauth-sessionid"));
        body.put("attributes", attributes);
        body.put("rotatedPds", p.get("pds"));
        return Reply.ok(body);
    }

    @SuppressWarnings("unchecked")
    private static Reply share(State s, Request r) {
        Map<String, Object> p = bySession(s, r);
        Map<String, Object> json = r.json();
        if (p == null) {
            return unauthorised();
        }
        Object providerId = json.get("providerId");
        if (providerId == null || !s.providers.containsValue(providerId.toString())
                || !String.valueOf(p.get("pds")).equals(json.get("pds"))) {
            return error(400, "INVALID_PROVIDER");
        }
        Map<String, Object> shared = new LinkedHashMap<>();
        shared.put("providerId", providerId);
        shared.put("sharedDate", LocalDate.now().toString());
        ((List<Map<String, Object>>) p.get("shared")).add(shared);
        activity(p, "ID_SHARED");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("xMidsUserAuthSessionId", newSession(s, (String) p.get("userProfileId")));
        body.put("pds", p.get("pds"));
        return Reply.ok(body);
    }

    /** Ends the enrolment's session (the app's deleteSession once the ID is made): its sessions end, a new one is issued. */
    private static Reply delete(State s, Request r) {
        Map<String, Object> p = bySession(s, r);
        if (p == null) {
            return unauthorised();
        }
        String userProfileId = (String) p.get("userProfileId");
        s.sessions.values().removeIf(userProfileId::equals);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("xMidsUserAuthSessionId", newSession(s, userProfileId));
        return Reply.ok(body);
    }
}
