// Stand-in for the carrier's back end: the data it keeps (customers and their services, My
// Account logins, issued tokens, one-time PINs, SIM sessions, analytics tokens, app content) and
// the changes calls make to it. Seeded with a few customers; tokens, PINs and ids are random.
package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Store {

    public static final class Service {
        public final String serviceId;
        public final String billingAccountNumber;
        public final String serviceType;
        public final String serviceCategory;
        public String contactId;
        public String planDescription;
        /** The nickname the customer gave the service in the service switcher; none until then. */
        public String serviceName;
        public boolean subscriptionCustomer;
        /** The product the service is of (a Fetch TV service's boxes and channel packs are kept under it); none by default. */
        public String productId;
        /** The kind of plan a post-paid service's usage is told by (the app's PostpaidPlanType): data tiers unless set. */
        public String planType = "AGGREGATE_TIER";

        public Service(String serviceId, String billingAccountNumber, String serviceType, String serviceCategory, String planDescription) {
            this.serviceId = serviceId;
            this.billingAccountNumber = billingAccountNumber;
            this.serviceType = serviceType;
            this.serviceCategory = serviceCategory;
            this.planDescription = planDescription;
        }

        public boolean isPrepaid() {
            return "PREPAID".equals(serviceType);
        }
    }

    public static final class Contact {
        public final String contactId;
        /** The customer's party id, which the profile carries as its pid. */
        public final String pid;
        public String username;
        /** A new login e-mail asked for and not yet verified. */
        public String pendingUsername;
        public String password;
        public String firstName;
        public String lastName;
        public String email;
        public String address;
        public final List<String> services = new ArrayList<>();

        Contact(String contactId) {
            this.contactId = contactId;
            this.pid = "P" + contactId.substring(1);
        }
    }

    /** A request for access to an account holder's billing account, PENDING until approved. */
    public static final class Delegation {
        public final String requesterServiceId;
        public final String approverContactId;
        public final String billingAccountNumber;
        public String firstName;
        public String lastName;
        public String status = "PENDING";

        public Delegation(String requesterServiceId, String approverContactId, String billingAccountNumber) {
            this.requesterServiceId = requesterServiceId;
            this.approverContactId = approverContactId;
            this.billingAccountNumber = billingAccountNumber;
        }
    }

    public static final class Token {
        public final String id = UUID.randomUUID().toString();
        public final String access = UUID.randomUUID().toString();
        public final String refresh = UUID.randomUUID().toString();
        public final String username;
        public final String serviceId;
        public final String scope;
        public final String appScope;
        public final int expiresIn;
        public long expiresAt;
        public long refreshExpiresAt;

        Token(String username, String serviceId, String scope, String appScope, int expiresIn, int refreshSeconds) {
            this.username = username;
            this.serviceId = serviceId;
            this.scope = scope;
            this.appScope = appScope;
            this.expiresIn = expiresIn;
            long now = System.currentTimeMillis();
            this.expiresAt = now + expiresIn * 1000L;
            this.refreshExpiresAt = now + refreshSeconds * 1000L;
        }
    }

    private final SecureRandom random = new SecureRandom();
    public final Map<String, Service> services = new ConcurrentHashMap<>();
    public final Map<String, Contact> contacts = new ConcurrentHashMap<>();
    /** The once-off data packs each service bought (ordered by EntertainmentEndpoints, listed by UsageEndpoints). */
    public final Map<String, List<Map<String, Object>>> onceOffData = new ConcurrentHashMap<>();
    /** The travel packs each service bought, the catalogue's pack and its start date (bought through SettingsEndpoints, their use answered by UsageEndpoints). */
    public final Map<String, List<Map<String, Object>>> travelPacks = new ConcurrentHashMap<>();
    /** The services whose roam pass is on (switched through SettingsEndpoints; UsageEndpoints charges the roaming data used meanwhile a day pass). */
    public final Set<String> roamPasses = ConcurrentHashMap.newKeySet();
    /** Requests for account access and the access granted (kept by PermissionsEndpoints). */
    public final List<Delegation> delegations = new CopyOnWriteArrayList<>();
    private final Map<String, Token> byAccess = new ConcurrentHashMap<>();
    private final Map<String, Token> byRefresh = new ConcurrentHashMap<>();
    private final Map<String, String> pins = new ConcurrentHashMap<>();
    private final Map<String, String[]> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> clientTokens = new ConcurrentHashMap<>();
    private final Map<String, String> analyticsTokens = new ConcurrentHashMap<>();
    public final Map<String, String> content = new ConcurrentHashMap<>();
    /** Account set-up links emailed to customers without a login: the link's token, the service it sets up. */
    private final Map<String, String> registrations = new ConcurrentHashMap<>();
    /** Lifetime of access tokens in seconds; refresh tokens live a month. */
    public volatile int accessSeconds = 3600;
    /** The number the mobile network reports for this device's data connection. */
    public volatile String deviceMsisdn;

    Store() {
        Contact jo = addContact("jo.citizen@example.com", "Secret-123", "Jo", "Citizen");
        jo.address = "1 Harbour St, Sydney NSW 2000";
        addService(jo, new Service("0412000001", "900000001", "POSTPAID", "MOBILE_SERVICE", "Mobile Plus"));
        addService(jo, new Service("0412000002", "900000003", "PREPAID", "MOBILE_SERVICE", "Prepaid Starter"));
        Contact sam = addContact(null, null, "Sam", "Lee");
        sam.address = "9 Bay Rd, Perth WA 6000";
        sam.email = "sam.lee@example.com";
        addService(sam, new Service("0412000003", "900000004", "PREPAID", "MOBILE_SERVICE", "Prepaid Starter"));
        Contact pat = addContact("pat.home@example.com", "Secret-123", "Pat", "Home");
        pat.address = "5 Hill St, Melbourne VIC 3000";
        addService(pat, new Service("0398765432", "900000002", "POSTPAID", "BROADBAND", "Home Internet 500GB"));
        Contact kim = addContact("kim.subs@example.com", "Secret-123", "Kim", "Subs");
        kim.address = "7 River Rd, Brisbane QLD 4000";
        Service subscription = new Service("0412000050", "900000050", "POSTPAID", "MOBILE_SERVICE", "Subscription 40GB");
        subscription.subscriptionCustomer = true;
        addService(kim, subscription);
        deviceMsisdn = "0412000003";
        content.put("messaging.section.tags", "[]");
        content.put("account.setup.password.validation.regex", ".{8,}");
    }

    public synchronized Contact addContact(String username, String password, String firstName, String lastName) {
        Contact contact = new Contact("C" + (100000 + contacts.size()));
        contact.username = username;
        contact.password = password;
        contact.firstName = firstName;
        contact.lastName = lastName;
        contacts.put(contact.contactId, contact);
        return contact;
    }

    public void addService(Contact contact, Service service) {
        service.contactId = contact.contactId;
        services.put(service.serviceId, service);
        contact.services.add(service.serviceId);
    }

    public Contact contactByUsername(String username) {
        for (Contact contact : contacts.values()) {
            if (contact.username != null && contact.username.equalsIgnoreCase(username)) {
                return contact;
            }
        }
        return null;
    }

    public Contact contactOf(String serviceId) {
        Service service = services.get(serviceId);
        return service == null ? null : contacts.get(service.contactId);
    }

    public Token issue(String username, String serviceId, String scope, String appScope) {
        Token token = new Token(username, serviceId, scope, appScope, accessSeconds, 30 * 24 * 3600);
        byAccess.put(token.access, token);
        byRefresh.put(token.refresh, token);
        return token;
    }

    /** The token for an access token that is known and not expired, else null. */
    public Token valid(String access) {
        Token token = access == null ? null : byAccess.get(access);
        return token != null && token.expiresAt > System.currentTimeMillis() ? token : null;
    }

    public boolean isExpired(String access) {
        Token token = access == null ? null : byAccess.get(access);
        return token != null && token.expiresAt <= System.currentTimeMillis();
    }

    /** Swaps a refresh token for a new pair; the old pair stops working. Null when unknown. */
    public Token refresh(String refresh) {
        Token old = refresh == null ? null : byRefresh.remove(refresh);
        if (old == null || old.refreshExpiresAt <= System.currentTimeMillis()) {
            return null;
        }
        byAccess.remove(old.access);
        return issue(old.username, old.serviceId, old.scope, old.appScope);
    }

    public boolean revoke(String access) {
        Token token = access == null ? null : byAccess.remove(access);
        if (token != null) {
            byRefresh.remove(token.refresh);
        }
        return token != null;
    }

    /** Makes every access token issued so far expire now. */
    public void expireAccessTokens() {
        for (Token token : byAccess.values()) {
            token.expiresAt = System.currentTimeMillis() - 1;
        }
    }

    /** Sends a new one-time PIN to the number: the "SMS" is this store's record of it. */
    public String newPin(String msisdn) {
        return newPin(msisdn, 6);
    }

    /** A new one-time PIN of {@code digits} digits for the number. */
    public String newPin(String msisdn, int digits) {
        String pin = String.format("%0" + digits + "d", random.nextInt((int) Math.pow(10, digits)));
        pins.put(msisdn, pin);
        return pin;
    }

    /** Emails the customer of the service (at the contact's email) a link to set up a login: the link's token. */
    public String newRegistration(String serviceId) {
        String token = Long.toHexString(random.nextLong());
        registrations.put(token, serviceId);
        return token;
    }

    /** The contact an account set-up link was emailed to, else null. */
    public Contact registrationOf(String token) {
        String serviceId = token == null ? null : registrations.get(token);
        return serviceId == null ? null : contactOf(serviceId);
    }

    public String pinFor(String msisdn) {
        return pins.get(msisdn);
    }

    /** True once for the PIN last sent to msisdn. */
    public boolean usePin(String msisdn, String pin) {
        return pin != null && pins.remove(msisdn, pin);
    }

    /** A SIM session for the device's number, keyed to the public key the app sent. */
    public String newSession(String publicKey) {
        String id = UUID.randomUUID().toString();
        sessions.put(id, new String[]{publicKey, deviceMsisdn, UUID.randomUUID().toString()});
        return id;
    }

    /** {publicKey, msisdn, gatewayId} of a session, or null. */
    public String[] session(String sessionId) {
        return sessionId == null ? null : sessions.get(sessionId);
    }

    public String issueClientToken() {
        String token = UUID.randomUUID().toString();
        clientTokens.put(token, token);
        return token;
    }

    public boolean isClientToken(String token) {
        return token != null && clientTokens.containsKey(token);
    }

    /** The analytics token of a service, made on first use and kept. */
    public String analyticsToken(String serviceId) {
        return analyticsTokens.computeIfAbsent(serviceId, id -> UUID.randomUUID().toString());
    }

    public Map<String, Object> customerJson(Service service) {
        Contact contact = contacts.get(service.contactId);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("serviceId", service.serviceId);
        json.put("billingAccountNumber", service.billingAccountNumber);
        json.put("contactId", contact.contactId);
        json.put("firstName", contact.firstName);
        json.put("lastName", contact.lastName);
        json.put("serviceType", service.serviceType);
        json.put("serviceCategory", service.serviceCategory);
        json.put("sourceSystem", "BCC");
        json.put("segment", "CONSUMER");
        json.put("linkedToAccount", contact.username != null);
        json.put("pid", contact.pid);
        json.put("linkedToAccountPid", contact.username != null ? contact.pid : null);
        json.put("myAccountEmail", contact.username);
        json.put("subscriptionCustomer", service.subscriptionCustomer);
        return json;
    }

    public Map<String, Object> linkedServiceJson(Service service) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("serviceId", service.serviceId);
        json.put("planDescription", service.planDescription);
        json.put("billingAccountNumber", service.billingAccountNumber);
        json.put("faId", service.billingAccountNumber);
        json.put("customerId", service.billingAccountNumber == null ? null : "C" + service.billingAccountNumber);
        json.put("serviceType", service.serviceType);
        json.put("serviceCategory", service.serviceCategory);
        json.put("productType", service.planDescription);
        json.put("prepaidService", service.isPrepaid());
        json.put("subscriptionCustomer", service.subscriptionCustomer);
        json.put("productId", service.productId);
        json.put("serviceName", service.serviceName);
        return json;
    }
}
