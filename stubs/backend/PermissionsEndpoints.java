// Stand-in for the carrier's back end: account permissions (delegation). A service's user
// asks for access to an account holder's billing account by the holder's login email (checked
// for eligibility first); the request waits (PENDING) in Store.delegations until the holder
// approves it (APPROVED) or declines it (dropped), and the holder can revoke an approved one.
// The answers (the holder's delegates per billing account, the service's pending requests) are
// built from those records.
package backend;

import backend.Backend.Reply;
import backend.Store.Contact;
import backend.Store.Delegation;
import backend.Store.Service;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PermissionsEndpoints {

    /** The error codes the app maps to its messages (PermissionsEligibilityError, PermissionsRequestError). */
    static final int NO_SUCH_LOGIN = 470100;
    static final int YOU_ARE_ACCOUNT_HOLDER = 5104;
    static final int ALREADY_HAVE_ACCESS = 5105;
    static final int ALREADY_PENDING = 5201;
    static final int COULD_NOT_SUBMIT = 5306;

    private PermissionsEndpoints() {
    }

    public static void register(Backend backend) {
        Store store = backend.store();

        backend.route("GET", "/api/moa/delegate/permissions/contactId/{contactId}", r -> {
            if (store.valid(r.bearer()) == null) {
                return Reply.error(401, 401, "not signed in");
            }
            Contact contact = store.contacts.get(r.params.get("contactId"));
            if (contact == null) {
                return Reply.error(404, 404, "no contact " + r.params.get("contactId"));
            }
            return Reply.ok(viewPermissions(store, contact));
        });

        backend.route("GET", "/api/moa/delegate/permissions/serviceId/{serviceId}", r -> Backend.withService(store, r, s -> {
            Delegation asRequester = find(store, s.serviceId, null, "PENDING");
            List<Map<String, Object>> asApprover = new ArrayList<>();
            for (Delegation d : store.delegations) {
                if ("PENDING".equals(d.status) && d.approverContactId.equals(s.contactId)) {
                    asApprover.add(pending(store, d));
                }
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("pendingRequestAsRequester", asRequester == null ? null : pending(store, asRequester));
            body.put("pendingRequestAsApprover", asApprover);
            body.put("ableToRequestDelegation", asRequester == null);
            return Reply.ok(body);
        }));

        backend.route("GET", "/api/moa/delegate/eligibility/serviceId/{serviceId}/loginEmail/{loginEmail}", r -> Backend.withService(store, r, s -> {
            Reply refused = eligibility(store, s, store.contactByUsername(r.params.get("loginEmail")));
            return refused != null ? refused : Reply.noContent();
        }));

        backend.route("POST", "/api/moa/delegate/permissions/request", r -> {
            if (store.valid(r.bearer()) == null) {
                return Reply.error(401, 401, "not signed in");
            }
            Map<String, Object> body = r.json();
            Service service = store.services.get(String.valueOf(body.get("serviceId")));
            Contact holder = store.contactByUsername(String.valueOf(body.get("email")));
            String account = holder == null ? null : billingAccountOf(store, holder);
            if (service == null || account == null) {
                return Reply.error(400, COULD_NOT_SUBMIT, "cannot request access");
            }
            Reply refused = eligibility(store, service, holder);
            if (refused != null) {
                return refused;
            }
            Delegation delegation = new Delegation(service.serviceId, holder.contactId, account);
            delegation.firstName = String.valueOf(body.get("firstName"));
            delegation.lastName = String.valueOf(body.get("lastName"));
            store.delegations.add(delegation);
            return Reply.noContent();
        });

        backend.route("POST", "/api/moa/delegate/permissions/approve", r -> respond(store, r, true));
        backend.route("POST", "/api/moa/delegate/permissions/decline", r -> respond(store, r, false));

        backend.route("POST", "/api/moa/delegate/permissions/revoke", r -> {
            if (store.valid(r.bearer()) == null) {
                return Reply.error(401, 401, "not signed in");
            }
            Map<String, Object> body = r.json();
            for (Delegation d : store.delegations) {
                Contact delegate = store.contactOf(d.requesterServiceId);
                if ("APPROVED".equals(d.status) && d.approverContactId.equals(body.get("accountHolderContactId"))
                        && d.billingAccountNumber.equals(body.get("billingAccountNumber"))
                        && delegate != null && delegate.contactId.equals(body.get("delegateContactId"))) {
                    store.delegations.remove(d);
                    return Reply.noContent();
                }
            }
            return Reply.error(404, 404, "no access to revoke");
        });
    }

    /** Why the service may not ask the holder for access (an error reply), or null when it may. */
    private static Reply eligibility(Store store, Service service, Contact holder) {
        if (holder == null) {
            return Reply.error(404, NO_SUCH_LOGIN, "no such login");
        }
        if (holder.contactId.equals(service.contactId)) {
            return Reply.error(400, YOU_ARE_ACCOUNT_HOLDER, "the service is the account holder's");
        }
        if (find(store, service.serviceId, holder.contactId, "APPROVED") != null) {
            return Reply.error(400, ALREADY_HAVE_ACCESS, "access already granted");
        }
        if (find(store, service.serviceId, holder.contactId, "PENDING") != null) {
            return Reply.error(400, ALREADY_PENDING, "a request is pending");
        }
        return null;
    }

    private static Reply respond(Store store, Backend.Request r, boolean approve) {
        if (store.valid(r.bearer()) == null) {
            return Reply.error(401, 401, "not signed in");
        }
        Map<String, Object> body = r.json();
        Delegation d = find(store, String.valueOf(body.get("requesterServiceId")), String.valueOf(body.get("accountHolderContactId")), "PENDING");
        if (d == null) {
            return Reply.error(404, 404, "no pending request");
        }
        if (approve) {
            d.status = "APPROVED";
        } else {
            store.delegations.remove(d);
        }
        return Reply.noContent();
    }

    /** The service's request in that status (to that holder, or any for null), or null. */
    private static Delegation find(Store store, String serviceId, String holderContactId, String status) {
        for (Delegation d : store.delegations) {
            if (d.requesterServiceId.equals(serviceId) && d.status.equals(status)
                    && (holderContactId == null || d.approverContactId.equals(holderContactId))) {
                return d;
            }
        }
        return null;
    }

    /** The holder's first billing account (a postpaid service's), or null when the holder has none. */
    private static String billingAccountOf(Store store, Contact holder) {
        for (String serviceId : holder.services) {
            String account = store.services.get(serviceId).billingAccountNumber;
            if (account != null && !store.services.get(serviceId).isPrepaid()) {
                return account;
            }
        }
        return null;
    }

    private static Map<String, Object> viewPermissions(Store store, Contact contact) {
        Map<String, Object> holderInfo = new LinkedHashMap<>();
        for (String serviceId : contact.services) {
            String account = store.services.get(serviceId).billingAccountNumber;
            if (account == null || store.services.get(serviceId).isPrepaid() || holderInfo.containsKey(account)) {
                continue;
            }
            List<Map<String, Object>> approved = new ArrayList<>();
            List<Map<String, Object>> pending = new ArrayList<>();
            for (Delegation d : store.delegations) {
                if (d.approverContactId.equals(contact.contactId) && d.billingAccountNumber.equals(account)) {
                    ("APPROVED".equals(d.status) ? approved : pending).add(contactInfo(store.contactOf(d.requesterServiceId),
                            d.requesterServiceId, d.firstName, d.lastName, "Account Contact"));
                }
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("billingAccountNumber", account);
            info.put("billingArrangementId", account);
            info.put("customerId", "C" + account);
            info.put("approvedDelegates", approved);
            info.put("pendingDelegates", pending);
            holderInfo.put(account, info);
        }
        Map<String, Object> delegateInfo = new LinkedHashMap<>();
        for (Delegation d : store.delegations) {
            Contact delegate = store.contactOf(d.requesterServiceId);
            if ("APPROVED".equals(d.status) && delegate != null && delegate.contactId.equals(contact.contactId)) {
                Contact holder = store.contacts.get(d.approverContactId);
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("billingAccountNumber", d.billingAccountNumber);
                info.put("billingArrangementId", d.billingAccountNumber);
                info.put("customerId", "C" + d.billingAccountNumber);
                info.put("status", d.status);
                info.put("role", "Account Contact");
                info.put("primaryContactInfo", contactInfo(holder, firstServiceOf(holder), holder.firstName, holder.lastName, "Account Holder"));
                delegateInfo.put(d.billingAccountNumber, info);
            }
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("contactId", contact.contactId);
        json.put("email", contact.username);
        json.put("firstName", contact.firstName);
        json.put("lastName", contact.lastName);
        json.put("contactNumber", firstServiceOf(contact));
        json.put("delegatePermissions", Map.of("billingAccountToDelegateInfo", delegateInfo));
        json.put("accountHolderPermissions", Map.of("billingAccountToAccountHolderInfo", holderInfo));
        return json;
    }

    private static String firstServiceOf(Contact contact) {
        return contact.services.isEmpty() ? null : contact.services.get(0);
    }

    private static Map<String, Object> contactInfo(Contact contact, String number, String firstName, String lastName, String role) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("contactId", contact == null ? null : contact.contactId);
        json.put("contactNumber", number);
        json.put("firstName", firstName);
        json.put("lastName", lastName);
        json.put("role", role);
        return json;
    }

    private static Map<String, Object> pending(Store store, Delegation d) {
        Contact holder = store.contacts.get(d.approverContactId);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("approverFirstName", holder.firstName);
        json.put("approverLastName", holder.lastName);
        json.put("requesterFirstName", d.firstName);
        json.put("requesterLastName", d.lastName);
        json.put("requesterServiceId", d.requesterServiceId);
        json.put("faId", d.billingAccountNumber);
        return json;
    }
}
