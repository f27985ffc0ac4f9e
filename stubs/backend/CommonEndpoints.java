// Stand-in for the carrier's back end: the calls of express/common (sign-in and tokens, SIM
// authentication, header enrichment, accounts and profile, analytics and messaging tokens) and
// the app content. Tokens are plain random strings, not signed.
package backend;

import backend.Backend.Reply;
import backend.Backend.Request;
import backend.Store.Contact;
import backend.Store.Service;
import backend.Store.Token;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

import org.bouncycastle.asn1.pkcs.RSAPublicKey;

public final class CommonEndpoints {

    private CommonEndpoints() {
    }

    public static void register(Backend backend) {
        Store store = backend.store();

        // --- sign-in and tokens ---
        backend.route("POST", "/oauth/token", r -> oauthPost(store, r));
        backend.route("GET", "/oauth/token", r -> oauthGet(store, r));
        backend.route("POST", "/api/identity/simauth/v1/refresh", r -> refresh(store, r.field("refresh_token")));
        backend.route("POST", "/api/identity/oauth/v2/token", r -> clientToken(store, r));
        backend.route("GET", "/tokens/ios/m/msisdn/{msisdn}", r -> sendPin(store, r.params.get("msisdn")));
        backend.route("POST", "/api/identity/simauth/v1/challenge", r -> sendPin(store, (String) r.json().get("msisdn")));
        backend.route("POST", "/api/identity/simauth/v1/pin", r -> sendPin(store, (String) r.json().get("msisdn")));
        backend.route("POST", "/api/identity/simauth/v1/token", r -> simToken(store, r.field("username"), r.field("password")));
        backend.route("DELETE", "/api/moa/oauth/tokens/revoke", r -> {
            store.revoke(r.bearer());
            return Reply.noContent();
        });

        // --- SIM authentication and header enrichment ---
        backend.route("POST", "/api/identity/simauth/v1/session", r -> startSession(store, r));
        backend.route("POST", "/api/identity/simauth/v2/session", r -> startSession(store, r));
        backend.route("POST", "/api/identity/simauth/v1/session/validate", r -> validateSession(store, r));
        backend.route("GET", "/tokens/android/msisdn/v3", r -> {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("msisdn", store.deviceMsisdn);
            if (store.deviceMsisdn != null) {
                // the number the mobile network identified is sent a one-time token by SMS (app-hash-key),
                // of the 4 digits the header enrichment screen takes
                store.newPin(store.deviceMsisdn, 4);
            }
            return Reply.ok(body);
        });
        backend.route("POST", "/simauth/token", r -> sessionToken(store, r));

        // --- accounts and profile ---
        backend.route("GET", "/api/moa/accounts/v2/msisdn/{msisdn}", r -> {
            Token token = store.valid(r.bearer());
            if (token == null) {
                return unauthorized(store, r);
            }
            Service service = store.services.get(r.params.get("msisdn"));
            if (service == null) {
                return Reply.error(404, 404, "no service " + r.params.get("msisdn"));
            }
            if (!canSee(store, token, service)) {
                return Reply.error(423, 423, "invalid customer status");
            }
            return Reply.ok(store.customerJson(service));
        });
        backend.route("POST", "/api/moa/acc/accounts/v5/verifyprofile/{serviceId}", r -> profile(store, r));
        backend.route("GET", "/api/moa/acc/accounts/profile/contact/{contactId}/serviceId/{serviceId}", r -> {
            if (store.valid(r.bearer()) == null) {
                return unauthorized(store, r);
            }
            Contact contact = store.contacts.get(r.params.get("contactId"));
            if (contact == null) {
                return Reply.error(404, 404, "no contact " + r.params.get("contactId"));
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("contactId", contact.contactId);
            body.put("firstName", contact.firstName);
            body.put("lastName", contact.lastName);
            body.put("contactEmail", contact.username);
            body.put("contactPhone", contact.services.isEmpty() ? null : contact.services.get(0));
            body.put("contactAddress", contact.address);
            return Reply.ok(body);
        });

        // --- analytics and messaging tokens, app content ---
        backend.route("GET", "/api/moa/analytics/v1/tokens", r -> analytics(store, r, null));
        backend.route("GET", "/api/moa/analytics/v1/tokens/serviceId/{serviceId}", r -> analytics(store, r, r.params.get("serviceId")));
        backend.route("GET", "/api/moa/analytics/v1/tokens/serviceId/{serviceId}/appId/{appId}", r -> analytics(store, r, r.params.get("serviceId")));
        backend.route("GET", "/api/moa/messaging/v1/token", r -> messagingToken(store, r));
        backend.route("GET", "/api/moa/messaging/v1/token/challenge", r -> messagingToken(store, r));
        backend.route("POST", "/api/moa/messaging/v1/dialogflow/context", r ->
                store.valid(r.bearer()) == null ? unauthorized(store, r) : Reply.noContent());
        backend.route("GET", "/api/app/content/v1/gomo/android/phone", r -> {
            // The app loads the content as a properties file (CMS.saveDownloadedValues).
            java.util.Properties content = new java.util.Properties();
            content.putAll(store.content);
            java.io.StringWriter text = new java.io.StringWriter();
            content.store(text, null);
            return Reply.bytes("text/plain; charset=utf-8", text.toString().getBytes(StandardCharsets.UTF_8));
        });
    }

    private static Reply oauthPost(Store store, Request r) {
        String grant = r.field("grant_type");
        if ("register".equals(grant) && "ACCOUNT".equals(r.query.get("scope"))) {
            return register(store, r);
        }
        if ("register".equals(grant)) {
            Contact contact = store.contactByUsername(r.field("username"));
            if (contact == null || contact.password == null || !contact.password.equals(r.field("password"))) {
                return Reply.error(400, 400, "Invalid username or password");
            }
            String serviceId = contact.services.isEmpty() ? null : contact.services.get(0);
            return Reply.ok(tokenJson(store.issue(contact.username, serviceId, "ACCOUNT", "ACCOUNT")));
        }
        if ("custom".equals(grant)) {
            return pinToken(store, r.field("msisdn"), r.field("pin"));
        }
        return Reply.error(400, 400, "unsupported grant " + grant);
    }

    private static Reply oauthGet(Store store, Request r) {
        String grant = r.query.get("grant_type");
        if ("refresh_token".equals(grant)) {
            return refresh(store, r.query.get("refresh_token"));
        }
        if ("custom".equals(grant)) {
            return pinToken(store, r.query.get("msisdn"), r.query.get("pin"));
        }
        return Reply.error(400, 400, "unsupported grant " + grant);
    }

    private static Reply register(Store store, Request r) {
        String username = r.field("username");
        if (username == null || r.field("password") == null || store.contactByUsername(username) != null) {
            return Reply.error(400, 400, "cannot register " + username);
        }
        // the token is the access token of a service sign-in or that of an emailed account set-up
        // link: the new login owns that service
        Token token = store.valid(r.field("token"));
        Contact contact = token == null ? store.registrationOf(r.field("token")) : store.contactOf(token.serviceId);
        if (contact == null) {
            return Reply.error(400, 400, "invalid registration token");
        }
        contact.username = username;
        contact.password = r.field("password");
        return Reply.ok(tokenJson(store.issue(username, token == null ? contact.services.get(0) : token.serviceId, "ACCOUNT", "ACCOUNT")));
    }

    private static Reply refresh(Store store, String refreshToken) {
        Token token = store.refresh(refreshToken);
        return token == null ? Reply.error(400, 400, "invalid refresh token") : Reply.ok(tokenJson(token));
    }

    private static Reply clientToken(Store store, Request r) {
        String auth = r.header("Authorization");
        // Any Authorization header that starts with "Basic " passes here, because the client id
        // and secret in it are never checked, whereas an OAuth 2.0 client-credentials token
        // endpoint authenticates the client before it issues a token.
        if (auth == null || !auth.startsWith("Basic ") || !"client_credentials".equals(r.field("grant_type"))) {
            return Reply.error(401, 401, "client authentication failed");
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("access_token", store.issueClientToken());
        body.put("token_type", "bearer");
        body.put("expires_in", String.valueOf(store.accessSeconds));
        return Reply.ok(body);
    }

    private static Reply sendPin(Store store, String msisdn) {
        if (msisdn == null || !store.services.containsKey(msisdn)) {
            return Reply.error(404, 404, "no service " + msisdn);
        }
        store.newPin(msisdn);
        return Reply.noContent();
    }

    private static Reply pinToken(Store store, String msisdn, String pin) {
        if (!store.usePin(msisdn, pin)) {
            // a wrong one-time code: the code sent stays valid for another try
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("status", "400");
            body.put("code", 400);
            body.put("message", "invalid pin");
            body.put("developerMessage", "Invalid one time token.");
            return Reply.of(400, body);
        }
        Contact contact = store.contactOf(msisdn);
        String scope = contact.username != null ? "AUTOACCOUNT" : "SERVICE";
        return Reply.ok(tokenJson(store.issue(contact.username, msisdn, scope, scope)));
    }

    /** The simauth token: a number and its PIN, or a SIM session id and its decrypted gateway id. */
    private static Reply simToken(Store store, String username, String password) {
        String[] session = store.session(username);
        if (session == null) {
            return pinToken(store, username, password);
        }
        if (!session[2].equals(password)) {
            return Reply.error(401, 4013, "invalid gateway id");
        }
        Contact contact = store.contactOf(session[1]);
        boolean autoAccount = contact != null && contact.username != null;
        return Reply.ok(tokenJson(store.issue(contact == null ? null : contact.username, session[1],
                autoAccount ? "AUTOACCOUNT" : "SERVICE", autoAccount ? "AUTOACCOUNT" : "SERVICE")));
    }

    private static Reply startSession(Store store, Request r) {
        String key = (String) r.json().get("encryptionKey");
        if (key == null || store.deviceMsisdn == null) {
            return Reply.error(400, 400, "no encryption key or no mobile data connection");
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("sessionId", store.newSession(key));
        return Reply.ok(body);
    }

    private static Reply validateSession(Store store, Request r) throws Exception {
        String[] session = store.session((String) r.json().get("sessionId"));
        if (session == null) {
            return Reply.error(400, 400, "unknown session");
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("encryptedGatewayId", encrypt(session[0], session[2]));
        return Reply.ok(body);
    }

    /** The legacy SIM token: every field encrypted with the session's public key. */
    private static Reply sessionToken(Store store, Request r) throws Exception {
        String[] session = store.session((String) r.json().get("sessionId"));
        if (session == null) {
            return Reply.error(400, 400, "unknown session");
        }
        Contact contact = store.contactOf(session[1]);
        boolean autoAccount = contact != null && contact.username != null;
        Token token = store.issue(contact == null ? null : contact.username, session[1],
                autoAccount ? "AUTOACCOUNT" : "SERVICE", autoAccount ? "AUTOACCOUNT" : "SERVICE");
        Map<String, Object> body = tokenJson(token);
        for (String field : new String[]{"access_token", "refresh_token", "service_id", "user_name"}) {
            Object value = body.get(field);
            body.put(field, value == null ? null : encrypt(session[0], (String) value));
        }
        return Reply.ok(body);
    }

    private static Reply profile(Store store, Request r) {
        Token token = store.valid(r.bearer());
        if (token == null) {
            return unauthorized(store, r);
        }
        Object user = r.json().get("userName");
        Contact contact = store.contactByUsername(user == null ? null : user.toString());
        if (contact == null || !contact.username.equalsIgnoreCase(String.valueOf(token.username))) {
            return Reply.error(404, 404, "no profile for " + user);
        }
        // a request for one billing account's services (the switcher's account card) names it
        Object asked = r.json().get("billingAccount");
        Object askedBan = asked instanceof Map ? ((Map<?, ?>) asked).get("faId") : null;
        Map<String, List<Map<String, Object>>> billing = new LinkedHashMap<>();
        List<Map<String, Object>> prepaid = new ArrayList<>();
        for (String id : contact.services) {
            Service service = store.services.get(id);
            if (service.isPrepaid()) {
                prepaid.add(store.linkedServiceJson(service));
            } else if (askedBan == null || askedBan.equals(service.billingAccountNumber)) {
                billing.computeIfAbsent(service.billingAccountNumber, k -> new ArrayList<>()).add(store.linkedServiceJson(service));
            }
        }
        Map<String, Map<String, Object>> accounts = new LinkedHashMap<>();
        billing.forEach((ban, services) -> {
            Map<String, Object> account = new LinkedHashMap<>(Map.of("faId", ban, "faStatus", "OPEN", "linkedServices", services));
            // the account's speed setting: its (first) service's, where the data control screen reads it
            contact.services.stream().map(store.services::get).filter(s -> ban.equals(s.billingAccountNumber)).findFirst()
                    .ifPresent(s -> UsageEndpoints.putAdt(store, s, account));
            accounts.put(ban, account);
        });
        Map<String, Object> linked = new LinkedHashMap<>();
        linked.put("linkedBillingAccounts", billing);
        linked.put("billingAccounts", accounts);
        String serviceId = r.params.get("serviceId");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("contactId", contact.contactId);
        body.put("pid", contact.pid);
        body.put("firstName", contact.firstName);
        body.put("lastName", contact.lastName);
        body.put("serviceId", serviceId);
        body.put("marketSegment", "CONSUMER");
        body.put("linkedAccounts", linked);
        body.put("prepaidServices", prepaid);
        body.put("pendingServices", new ArrayList<>());
        body.put("multiServices", contact.services.size() > 1);
        // the pause service (DINNER_TIME) is offered to customers with a postpaid service
        body.put("productEligibilityMap", Map.of("DINNER_TIME", contact.services.stream().anyMatch(id -> !store.services.get(id).isPrepaid())));
        body.put("serviceIdLinkedToAccount", contact.services.contains(serviceId));
        body.put("requestingServiceId", serviceId);
        return Reply.ok(body);
    }

    private static Reply analytics(Store store, Request r, String serviceId) {
        Token token = store.valid(r.bearer());
        if (token == null) {
            return unauthorized(store, r);
        }
        List<String> ids = new ArrayList<>();
        if (serviceId != null) {
            ids.add(serviceId);
        } else {
            Contact contact = store.contactByUsername(String.valueOf(token.username));
            if (contact != null) {
                ids.addAll(contact.services);
            } else if (token.serviceId != null) {
                ids.add(token.serviceId);
            }
        }
        Map<String, String> tokens = new LinkedHashMap<>();
        for (String id : ids) {
            tokens.put(id.startsWith("0") ? "61" + id.substring(1) : id, store.analyticsToken(id));
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("tokens", tokens);
        return Reply.ok(body);
    }

    private static Reply messagingToken(Store store, Request r) {
        Token token = store.valid(r.bearer());
        if (token == null) {
            return unauthorized(store, r);
        }
        Map<String, Object> detail = new LinkedHashMap<>();
        // a JWT (unsigned) naming the service and the session's expiry, as the messaging service reads it
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String claims = "{\"sub\":\"" + token.serviceId + ":" + token.id + "\",\"exp\":" + token.expiresAt / 1000 + "}";
        detail.put("identityToken", encoder.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", "SUCCESS");
        body.put("tokenDetail", detail);
        return Reply.ok(body);
    }

    private static boolean canSee(Store store, Token token, Service service) {
        if (service.serviceId.equals(token.serviceId)) {
            return true;
        }
        Contact contact = token.username == null ? null : store.contactByUsername(token.username);
        return contact != null && contact.services.contains(service.serviceId);
    }

    private static Reply unauthorized(Store store, Request r) {
        return Reply.error(401, 401, store.isExpired(r.bearer()) ? "token expired" : "invalid access token");
    }

    private static Map<String, Object> tokenJson(Token token) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("access_token", token.access);
        body.put("refresh_token", token.refresh);
        body.put("token_id", token.id);
        body.put("service_id", token.serviceId);
        body.put("subscriber_id", token.serviceId);
        body.put("user_name", token.username);
        body.put("token_type", "bearer");
        body.put("scope", token.scope);
        body.put("app_scope", token.appScope);
        body.put("expires_in", token.expiresIn);
        return body;
    }

    /** RSA (PKCS#1 padding) with the app's public key, sent as base64 of its PKCS#1 form. */
    private static String encrypt(String publicKeyBase64, String text) throws Exception {
        RSAPublicKey pkcs1 = RSAPublicKey.getInstance(Base64.getMimeDecoder().decode(publicKeyBase64));
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                new RSAPublicKeySpec(new BigInteger(1, pkcs1.getModulus().toByteArray()), pkcs1.getPublicExponent()));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }
}
