// Stand-in for the carrier's back end: My Account password reset and change, the app PIN and the
// contact address, set from an address of AddressEndpoints by its id. A signed-in
// customer changes the password by giving the current one.
// Forgot password checks the login and its date of birth and makes a reset token (sent to the
// customer by email; a test reads it at /stand-in/password/token/{loginEmail}); the token then
// sets a new password. Each login may keep an app PIN: setting it needs the password (not when
// signed in by its number, as an auto account), changing it the old PIN, and verifying it allows
// 3 wrong entries before the PIN is locked. Dates of birth are kept per login
// (AccountEndpoints.of(backend).setDateOfBirth), in the service date form the app sends (yyyy/MM/dd), 1980/01/01 unless set.
package backend;

import backend.Backend.Reply;
import backend.Backend.Request;
import backend.Store.Contact;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class AccountEndpoints {

    /** Wrong PIN entries allowed before the PIN locks. */
    static final int PIN_ATTEMPTS = 3;
    /** Shortest password a reset accepts. */
    static final int MIN_PASSWORD_LENGTH = 8;

    /** What the back end keeps of one login's credentials beside its password. */
    public static final class Credentials {
        public String dateOfBirth = "1980/01/01";
        public String resetToken;
        public String pin;
        public int wrongPins;

        public boolean pinLocked() {
            return wrongPins >= PIN_ATTEMPTS;
        }
    }

    /** The credentials of a running back end, by login (username). */
    public static final class Accounts {
        final Map<String, Credentials> byLogin = new ConcurrentHashMap<>();

        public Credentials of(String login) {
            return byLogin.computeIfAbsent(login.toLowerCase(), l -> new Credentials());
        }

        public void setDateOfBirth(String login, String dateOfBirth) {
            of(login).dateOfBirth = dateOfBirth;
        }
    }

    private static final Map<Backend, Accounts> ACCOUNTS = Collections.synchronizedMap(new WeakHashMap<>());
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountEndpoints() {
    }

    public static Accounts of(Backend backend) {
        return ACCOUNTS.get(backend);
    }

    public static void register(Backend backend) {
        Store store = backend.store();
        Accounts accounts = new Accounts();
        ACCOUNTS.put(backend, accounts);

        // --- password reset ---
        backend.route("POST", "/api/moa/acc/accounts/password/forgot", r -> {
            Map<String, Object> body = r.json();
            String login = String.valueOf(body.get("loginEmail"));
            Contact contact = store.contactByUsername(login);
            if (contact == null) {
                return credentialError(404, "CREDENTIAL:1042", "no login " + login);
            }
            Credentials credentials = accounts.of(login);
            if (!Objects.equals(credentials.dateOfBirth, body.get("dateOfBirth"))) {
                return credentialError(400, "CREDENTIAL:1045", "date of birth does not match");
            }
            credentials.resetToken = Long.toHexString(RANDOM.nextLong());
            return Reply.noContent();
        });
        backend.route("GET", "/stand-in/password/token/{loginEmail}", r -> {
            Credentials credentials = accounts.byLogin.get(r.params.get("loginEmail").toLowerCase());
            return credentials == null || credentials.resetToken == null
                    ? Reply.error(404, 404, "no reset token")
                    : Reply.ok(Map.of("token", credentials.resetToken));
        });
        // the link's token checked before the reset or account set-up screen: the login it was sent to
        backend.route("POST", "/api/moa/tokens/registration/verify", r -> {
            Object token = r.json().get("token");
            Contact invited = store.registrationOf((String) token);
            if (invited != null) {
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("emailId", invited.email);
                body.put("userRegistered", invited.username != null);
                body.put("status", "VERIFIED");
                return Reply.ok(body);
            }
            for (Map.Entry<String, Credentials> entry : accounts.byLogin.entrySet()) {
                if (token != null && token.equals(entry.getValue().resetToken)) {
                    Map<String, Object> body = new LinkedHashMap<>();
                    body.put("emailId", entry.getKey());
                    body.put("userRegistered", store.contactByUsername(entry.getKey()) != null);
                    body.put("status", "VERIFIED");
                    return Reply.ok(body);
                }
            }
            return Reply.error(404, 404, "no such token");
        });
        backend.route("POST", "/api/moa/acc/accounts/password/reset", r -> {
            Map<String, Object> body = r.json();
            String login = String.valueOf(body.get("loginEmail"));
            Contact contact = store.contactByUsername(login);
            if (contact == null) {
                return credentialError(404, "CREDENTIAL:1037", "no login " + login);
            }
            Credentials credentials = accounts.of(login);
            if (credentials.resetToken == null || !credentials.resetToken.equals(body.get("token"))) {
                return credentialError(400, "CREDENTIAL:1035", "no such reset token");
            }
            String password = String.valueOf(body.get("newPassword"));
            if (password.length() < MIN_PASSWORD_LENGTH) {
                return credentialError(400, "CREDENTIAL:1038", "password too short");
            }
            contact.password = password;
            credentials.resetToken = null;
            return Reply.noContent();
        });

        // --- password change (signed in, the current password first) ---
        backend.route("PUT", "/api/credential/change/password", r -> withLogin(store, r, "userId", contact -> {
            if (!Objects.equals(contact.password, r.json().get("oldPassword"))) {
                return credentialError(400, "CREDENTIAL:1029", "the current password does not match");
            }
            String password = String.valueOf(r.json().get("newPassword"));
            if (password.length() < MIN_PASSWORD_LENGTH) {
                return credentialError(400, "CREDENTIAL:1030", "password too short");
            }
            contact.password = password;
            return Reply.noContent();
        }));

        // --- app PIN ---
        backend.route("POST", "/api/moa/credential/pin", r -> withLogin(store, r, contact -> {
            // a login signed in by its number and one-time code (an auto account) sends no password
            Store.Token token = store.valid(r.bearer());
            boolean byNumber = "AUTOACCOUNT".equals(token.scope) && contact.username.equalsIgnoreCase(String.valueOf(token.username));
            if (!byNumber && !Objects.equals(contact.password, r.json().get("password"))) {
                return credentialError(401, "CREDENTIAL:1042", "wrong password");
            }
            Credentials credentials = accounts.of(contact.username);
            credentials.pin = String.valueOf(r.json().get("pin"));
            credentials.wrongPins = 0;
            return Reply.noContent();
        }));
        backend.route("PUT", "/api/moa/credential/pin/change", r -> withLogin(store, r, contact -> {
            Credentials credentials = accounts.of(contact.username);
            if (credentials.pin == null || credentials.pinLocked() || !credentials.pin.equals(r.json().get("oldPin"))) {
                return credentialError(400, "CREDENTIAL:1013", "the current PIN does not match");
            }
            credentials.pin = String.valueOf(r.json().get("newPin"));
            return Reply.noContent();
        }));
        backend.route("POST", "/api/moa/credential/pin/verify", r -> withLogin(store, r, contact -> {
            Credentials credentials = accounts.of(contact.username);
            Map<String, Object> result = new LinkedHashMap<>();
            boolean right = credentials.pin != null && !credentials.pinLocked() && credentials.pin.equals(r.json().get("pin"));
            if (right) {
                credentials.wrongPins = 0;
            } else if (!credentials.pinLocked()) {
                credentials.wrongPins++;
            }
            result.put("result", right ? "0" : "1");
            result.put("attemptsLeft", String.valueOf(Math.max(0, PIN_ATTEMPTS - credentials.wrongPins)));
            return Reply.ok(result);
        }));
        backend.route("POST", "/api/moa/credential/pin/status", r -> withLogin(store, r, contact -> {
            Credentials credentials = accounts.of(contact.username);
            return Reply.ok(Map.of("pinSet", credentials.pin != null));
        }));
        // --- the login of a contact (the More tab's and My Account's login e-mail) ---
        backend.route("GET", "/api/moa/acc/accounts/profile/login/pid/{pid}/contactId/{contactId}", r -> {
            if (store.valid(r.bearer()) == null) {
                return Reply.error(401, 401, "not signed in");
            }
            Contact contact = store.contacts.get(r.params.get("contactId"));
            if (contact == null || contact.username == null) {
                return Reply.error(404, 404, "no login for " + r.params.get("contactId"));
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("contactId", contact.contactId);
            result.put("loginEmail", contact.pendingUsername != null ? contact.pendingUsername : contact.username);
            result.put("loginEmailPendingVerfication", contact.pendingUsername != null);
            return Reply.ok(result);
        });
        // a new login e-mail waits for its verification; sign-in keeps the old one until then
        backend.route("POST", "/api/moa/acc/accounts/profile/login/pid/{pid}/contactId/{contactId}", r -> {
            if (store.valid(r.bearer()) == null) {
                return Reply.error(401, 401, "not signed in");
            }
            Contact contact = store.contacts.get(r.params.get("contactId"));
            if (contact == null || contact.username == null || !contact.username.equalsIgnoreCase(String.valueOf(r.json().get("oldUserName")))) {
                return Reply.error(404, 404, "no login " + r.json().get("oldUserName") + " for " + r.params.get("contactId"));
            }
            String chosen = String.valueOf(r.json().get("newUserName"));
            if (!chosen.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || store.contactByUsername(chosen) != null) {
                return Reply.error(400, 400, "login e-mail " + chosen + " can't be used");
            }
            contact.pendingUsername = chosen;
            return Reply.noContent();
        });
        // --- contact details: the address is set from the address search's id ---
        backend.route("PUT", "/api/moa/acc/accounts/profile/contact/{contactId}/serviceId/{serviceId}", r -> {
            if (store.valid(r.bearer()) == null) {
                return Reply.error(401, 401, "not signed in");
            }
            Contact contact = store.contacts.get(r.params.get("contactId"));
            if (contact == null) {
                return Reply.error(404, 404, "no contact " + r.params.get("contactId"));
            }
            Object addressId = r.json().get("updateAddressId");
            if (addressId != null) {
                Map<String, Object> address = null;
                for (Map<String, Object> a : AddressEndpoints.addresses(backend)) {
                    address = addressId.equals(a.get("Gnaf_ID")) ? a : address;
                }
                if (address == null) {
                    return Reply.error(404, 404, "no address " + addressId);
                }
                contact.address = address.get("StreetLine") + ", " + address.get("Suburb") + " " + address.get("State")
                        + " " + address.get("Postcode");
            }
            return Reply.ok(r.json());
        });
        // --- a service's nickname (the service switcher's nickname mode): the signed-in login's own services only ---
        backend.route("PUT", "/api/moa/acc/accounts/profile/service/serviceName", r -> {
            Store.Token token = store.valid(r.bearer());
            Contact contact = token == null ? null : store.contactByUsername(String.valueOf(token.username));
            if (contact == null) {
                return Reply.error(401, 401, "not signed in");
            }
            Object changes = r.json().get("serviceNameChanges");
            List<?> named = changes instanceof List ? (List<?>) changes : List.of();
            for (Object change : named) {
                if (!contact.services.contains(String.valueOf(((Map<?, ?>) change).get("serviceId")))) {
                    return Reply.error(404, 404, "no service " + ((Map<?, ?>) change).get("serviceId") + " of this login");
                }
            }
            for (Object change : named) {
                store.services.get(String.valueOf(((Map<?, ?>) change).get("serviceId"))).serviceName = (String) ((Map<?, ?>) change).get("serviceName");
            }
            return Reply.noContent();
        });
        backend.route("GET", "/api/moa/credential/subscriber/serviceId/{serviceId}", r -> Backend.withService(store, r, s -> {
            Contact contact = store.contactOf(s.serviceId);
            if (contact == null) {
                return credentialError(404, "CREDENTIAL:1048", "service " + s.serviceId + " has no login");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("loginEmail", contact.username);
            result.put("registrationStatus", "REGISTERED");
            result.put("contactEmail", contact.email);
            result.put("contactId", contact.contactId);
            result.put("dobStatus", "PRESENT");
            result.put("contactEmailStatus", contact.email == null ? "NOT_PRESENT" : "PRESENT");
            return Reply.ok(result);
        }));
    }

    interface LoginHandler {
        Reply handle(Contact contact) throws Exception;
    }

    /** The login named in the body's "username", for a signed-in request. */
    private static Reply withLogin(Store store, Request r, LoginHandler handler) throws Exception {
        return withLogin(store, r, "username", handler);
    }

    /** The login named in the body's field, for a signed-in request. */
    private static Reply withLogin(Store store, Request r, String field, LoginHandler handler) throws Exception {
        if (store.valid(r.bearer()) == null) {
            return Reply.error(401, 401, "not signed in");
        }
        Contact contact = store.contactByUsername(String.valueOf(r.json().get(field)));
        if (contact == null) {
            return credentialError(404, "CREDENTIAL:1042", "no login " + r.json().get(field));
        }
        return handler.handle(contact);
    }

    private static Reply credentialError(int status, String errorCode, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", String.valueOf(status));
        body.put("code", status);
        body.put("message", message);
        body.put("errorCode", errorCode);
        return Reply.of(status, body);
    }
}
