// Stand-in for the carrier's billing back end: each postpaid account's bills (summary, detail,
// service charges, PDF), saved cards, payments and receipts, payment extensions, reported
// payments, direct debit, bill delivery method and premium-SMS limits, a subscription
// account's estimated charges and usage documents, and a service's plan summary (PDF). All of
// it is kept in Billing and changed by the calls. The card payment gateway (payments by stored
// or new card, upfront payments, card setup for recharges) is a billing service: it declines
// every payment unless a test sets it to approve with Billing.setCardPaymentsApproved(true).
package backend;

import backend.Backend.Reply;
import backend.Backend.Request;
import backend.Store.Service;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public final class BillingEndpoints {

    /** The path the app's SandBox setting ip.payment.path names for the card payment gateway. */
    public static final String IP_PAYMENT_PATH = "/payment";

    private static final long DAY = TimeUnit.DAYS.toMillis(1);
    private static final Map<Backend, Billing> BILLING = Collections.synchronizedMap(new WeakHashMap<>());

    private BillingEndpoints() {
    }

    /** The billing data of a running back end. */
    public static Billing of(Backend backend) {
        return BILLING.get(backend);
    }

    public static final class Bill {
        public final String billNumber;
        public final Date billDate;
        public final BigDecimal amount;
        /** Service id -> description -> charge. */
        public final Map<String, Map<String, BigDecimal>> charges = new LinkedHashMap<>();

        Bill(String billNumber, Date billDate, BigDecimal amount) {
            this.billNumber = billNumber;
            this.billDate = billDate;
            this.amount = amount;
        }
    }

    public static final class Account {
        public final String billingAccountNumber;
        public final String customerId;
        public BigDecimal balance = BigDecimal.ZERO;
        public Date dueDate;
        public final List<Bill> bills = new ArrayList<>();
        public final List<Map<String, Object>> cards = new ArrayList<>();
        public final List<Map<String, Object>> bankAccounts = new ArrayList<>();
        /** Newest first. */
        public final List<Map<String, Object>> payments = new ArrayList<>();
        public final List<Map<String, Object>> reportedPayments = new ArrayList<>();
        /** NONE, CC or BANK, with the card or bank account it uses. */
        public String directDebitType = "NONE";
        public Map<String, Object> directDebitMeans;
        public Date extendedDueDate;
        public String deliveryMethod = "EMAIL";
        public String billingAddressId;
        /** Premium SMS starts off, as for a service without an account. */
        public final Map<String, Object> thirdPartyContent = premiumSmsOff();

        Account(String billingAccountNumber, String customerId) {
            this.billingAccountNumber = billingAccountNumber;
            this.customerId = customerId;
        }
    }

    public static final class Billing {
        public final Map<String, Account> accounts = new ConcurrentHashMap<>();
        /** Third-party content of services without a billing account (prepaid), by service; premium SMS starts off. */
        public final Map<String, Map<String, Object>> serviceThirdPartyContent = new ConcurrentHashMap<>();
        private volatile boolean cardPaymentsApproved;
        /** While a test sets this, the bill summary call fails (500), as a back end that is down. */
        public volatile boolean billSummaryFails;

        /** The gateway declines every card payment until a test sets this. */
        public void setCardPaymentsApproved(boolean approved) {
            cardPaymentsApproved = approved;
        }

        public boolean isCardPaymentsApproved() {
            return cardPaymentsApproved;
        }

        public Account account(String billingAccountNumber) {
            return billingAccountNumber == null ? null : accounts.get(billingAccountNumber);
        }

    }

    public static void register(Backend backend) {
        Store store = backend.store();
        Billing billing = new Billing();
        seed(store, billing);
        BILLING.put(backend, billing);

        // --- bill (BillService) ---
        backend.route("GET", "/api/moa/bil/v2/billsummary/billingAccountNumber/{ban}/serviceId/{serviceId}",
                r -> withAccount(store, billing, r, a -> billing.billSummaryFails ? Reply.error(500, 500, "bill summary unavailable") : Reply.ok(summary(a))));
        backend.route("GET", "/api/moa/bil/v2/pdfbill/serviceId/{serviceId}/billingAccountNumber/{ban}/billNumber/{billNumber}",
                r -> withAccount(store, billing, r, a -> {
                    Bill bill = bill(a, r.params.get("billNumber"));
                    return bill == null ? Reply.error(404, 404, "no bill " + r.params.get("billNumber"))
                            : Reply.bytes("application/pdf", pdf("Bill " + bill.billNumber + " for account "
                            + a.billingAccountNumber + ": $" + bill.amount));
                }));
        backend.route("GET", "/api/moa/bil/v2/detailedbill/billingAccountNumber/{ban}/billNumber/{billNumber}",
                r -> withAccount(store, billing, r, a -> {
                    Bill bill = bill(a, r.params.get("billNumber"));
                    return bill == null ? Reply.error(404, 404, "no bill " + r.params.get("billNumber")) : Reply.ok(detailedBill(store, a, bill));
                }));
        backend.route("GET", "/api/moa/bil/v2/servicecharges/billingAccountNumber/{ban}/billNumber/{billNumber}/serviceId/{serviceId}",
                r -> withAccount(store, billing, r, a -> {
                    Bill bill = bill(a, r.params.get("billNumber"));
                    Map<String, BigDecimal> charges = bill == null ? null : bill.charges.get(r.params.get("serviceId"));
                    return charges == null ? Reply.error(404, 404, "no charges") : Reply.ok(serviceCharges(store, r.params.get("serviceId"), bill, charges));
                }));
        backend.route("GET", "/api/moa/bil/v2/servicetypes/billingAccountNumber/{ban}/serviceId/{serviceId}",
                r -> withAccount(store, billing, r, a -> {
                    List<Object> list = new ArrayList<>();
                    for (Service s : store.services.values()) {
                        if (a.billingAccountNumber.equals(s.billingAccountNumber)) {
                            list.add(store.linkedServiceJson(s));
                        }
                    }
                    return Reply.ok(list);
                }));
        backend.route("GET", "/api/moa/bil/v2/creditcards/serviceId/{serviceId}", r -> withAccount(store, billing, r, a -> {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("creditCardList", a.cards);
            return Reply.ok(body);
        }));
        backend.route("POST", "/api/moa/bil/v2/payment/creditcard/serviceId/{serviceId}/contactId/{contactId}",
                r -> withAccount(store, billing, r, a -> payWithStoredCard(billing, a, r.json())));
        backend.route("GET", "/api/moa/bil/v2/paymentarrangement/billingAccountNumber/{ban}/serviceId/{serviceId}",
                r -> withAccount(store, billing, r, a -> Reply.ok(Collections.singletonMap("activePaymentArrangement", a.extendedDueDate != null))));
        backend.route("GET", "/api/moa/bil/v2/delivery/billingAccountNumber/{ban}/serviceId/{serviceId}",
                r -> withAccount(store, billing, r, a -> Reply.ok(delivery(store, a, false))));
        backend.route("GET", "/api/moa/bil/v2/delivery/contactId/{contactId}/billingAccountNumber/{ban}/serviceId/{serviceId}",
                r -> withAccount(store, billing, r, a -> Reply.ok(delivery(store, a, true))));
        backend.route("PUT", "/api/moa/bil/v2/delivery/contactId/{contactId}/billingAccountNumber/{ban}/serviceId/{serviceId}",
                r -> withAccount(store, billing, r, a -> {
                    Object method = r.json().get("deliveryMethod");
                    if (!"SMS".equals(method) && !"EMAIL".equals(method) && !"PAPER".equals(method)) {
                        return Reply.error(400, 400, "unknown delivery method " + method);
                    }
                    a.deliveryMethod = (String) method;
                    return Reply.noContent();
                }));
        backend.route("PUT", "/api/moa/bil/v2/billingaddress/contactId/{contactId}/billingAccountNumber/{ban}/serviceId/{serviceId}",
                r -> withAccount(store, billing, r, a -> {
                    a.billingAddressId = (String) r.json().get("addressId");
                    return Reply.noContent();
                }));
        backend.route("GET", "/api/billing/payment/payments-history/v1/customer/{customerId}/billing-account/{ban}",
                r -> withAccount(store, billing, r, a -> Reply.ok(history(a, r))));
        backend.route("GET", "/api/billing/payment/payments-receipts/v2/customer/{customerId}/billing-account/{ban}/receipt/{receiptId}",
                r -> withAccount(store, billing, r, a -> {
                    Map<String, Object> payment = payment(a, r.params.get("receiptId"));
                    return payment == null ? Reply.error(404, 404, "no receipt") : Reply.ok(receipts(a, Collections.singletonList(payment)));
                }));
        backend.route("GET", "/api/billing/payment/payments-receipts/v2/customer/{customerId}/billing-account/{ban}/document/{documentId}",
                r -> withAccount(store, billing, r, a -> {
                    Map<String, Object> payment = payment(a, r.params.get("documentId"));
                    return payment == null ? Reply.error(404, 404, "no receipt document")
                            : Reply.bytes("application/pdf", pdf("Receipt " + payment.get("receiptNo") + ": $" + payment.get("amount")));
                }));
        backend.route("GET", "/api/moa/bil/v2/thirdpartycontent/serviceId/{serviceId}",
                r -> withThirdPartyContent(store, billing, r, content -> Reply.ok(Collections.singletonMap("thirdPartyInfoMap", content))));
        backend.route("PUT", "/api/moa/bil/v2/thirdpartycontent/serviceId/{serviceId}", r -> withThirdPartyContent(store, billing, r, content -> {
            Object map = r.json().get("thirdPartyInfoMap");
            if (map instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) map).entrySet()) {
                    content.put(String.valueOf(e.getKey()), e.getValue());
                }
            }
            return Reply.noContent();
        }));

        // --- card payment gateway (PaymentService, TouchNewCCService) ---
        backend.route("POST", IP_PAYMENT_PATH, r -> {
            // Only the account the payment names (nickName) is paid: another account by its number,
            // one's own by its label (the account format with its number). An empty or unknown one is refused.
            String named = r.field("nickName") == null ? "" : r.field("nickName").replaceAll("\\D", "");
            Account a = named.isEmpty() ? null : billing.account(named);
            Map<String, Object> body = new LinkedHashMap<>();
            if (a == null || !billing.isCardPaymentsApproved()) {
                body.put("errorCode", a == null ? "4" : "6");
                body.put("errorMessage", a == null ? "invalid account" : "transaction declined");
                body.put("receiptNumber", "");
                return Reply.ok(body);
            }
            BigDecimal amount = new BigDecimal(r.field("amount")).movePointLeft(2);
            String number = r.field("ccid");
            Map<String, Object> payment = pay(a, amount, "Credit Card", number == null || number.length() < 4 ? null : number.substring(number.length() - 4));
            body.put("receiptNumber", payment.get("receiptNo"));
            body.put("ccType", "VISA");
            return Reply.ok(body);
        });
        // The gateway's client carries no account token: the trace of an auto recharge being set up is what it checks.
        backend.route("POST", "/api/prepaid/autorecharge/v2/trace/{traceId}/card", r -> {
            if (!billing.isCardPaymentsApproved()) {
                return Reply.error(402, 402, "card declined");
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("paymentDescription", "Card ending " + last4(r.json().get("card")));
            if (!RechargeEndpoints.of(store).cardSetUp(r.params.get("traceId"), String.valueOf(body.get("paymentDescription")))) {
                return Reply.error(404, 404, "no such trace");
            }
            body.put("paymentMethod", "CREDIT_CARD");
            return Reply.ok(body);
        });
        backend.route("POST", "/api/prepaid/payment/v1/card/setup", r -> {
            String traceId = between(r.body, "<traceID>", "</traceID>");
            String pan = between(r.body, "<cardNumber>", "</cardNumber>");
            boolean approved = billing.isCardPaymentsApproved();
            String xml = "<MSCAppSetupResponse><resultCode>" + (approved ? "0" : "51") + "</resultCode>"
                    + "<traceID>" + (traceId == null ? "" : traceId) + "</traceID>"
                    + "<maskedPan>" + (pan == null || pan.length() < 4 ? "" : "XXXXXXXXXXXX" + pan.substring(pan.length() - 4)) + "</maskedPan>"
                    + "</MSCAppSetupResponse>";
            if (approved) RechargeEndpoints.of(store).cardSetUp(traceId, pan == null || pan.length() < 4 ? null : "XXXXXXXXXXXX" + pan.substring(pan.length() - 4));
            return Reply.bytes("application/xml", xml.getBytes(StandardCharsets.UTF_8));
        });

        // --- payment extension and reported payments (FinancialService) ---
        backend.route("GET", "/api/moa/fin/v2/paymentextension/billingAccountNumber/{ban}/serviceId/{serviceId}",
                r -> withAccount(store, billing, r, a -> Reply.ok(extension(a))));
        backend.route("POST", "/api/moa/fin/v2/paymentextensionacceptance/billingAccountNumber/{ban}/serviceId/{serviceId}/accept/{accept}",
                r -> withAccount(store, billing, r, a -> {
                    Map<String, Object> offer = extension(a);
                    String messageId;
                    if (!"PAY_EXT_001".equals(offer.get("messageId"))) {
                        messageId = "PAY_EXT_005";
                    } else if (!Boolean.parseBoolean(r.params.get("accept"))) {
                        messageId = "PAY_EXT_002";
                    } else {
                        a.extendedDueDate = new Date(a.dueDate.getTime() + 14 * DAY);
                        messageId = "NONE".equals(a.directDebitType) ? "PAY_EXT_003" : "PAY_EXT_DD_001";
                    }
                    return Reply.ok(Collections.singletonMap("messageId", messageId));
                }));
        backend.route("POST", "/api/moa/fin/paymentacceptance/verifydate/billingaccount/{ban}/service/{serviceId}",
                r -> withAccount(store, billing, r, a -> {
                    Map<String, Object> body = new LinkedHashMap<>();
                    Date date = parseDay((String) r.json().get("dueDate"));
                    boolean inRange = date != null && a.balance.signum() > 0 && a.extendedDueDate == null
                            && !date.before(a.dueDate) && !date.after(new Date(a.dueDate.getTime() + 30 * DAY));
                    if (inRange) {
                        a.extendedDueDate = date;
                    }
                    body.put("messageId", inRange ? "PAY_EXT_003" : "PAY_EXT_005");
                    body.put("extensionDate", r.json().get("dueDate"));
                    body.put("dateInRange", inRange);
                    return Reply.ok(body);
                }));
        backend.route("POST", "/api/moa/fin/v2/paymentadvice/billingAccountNumber/{ban}/serviceId/{serviceId}",
                r -> withAccount(store, billing, r, a -> {
                    String messageId;
                    if (a.balance.signum() <= 0) {
                        messageId = "PAY_ADVICE_008";
                    } else if (!a.reportedPayments.isEmpty()) {
                        messageId = "PAY_ADVICE_004";
                    } else {
                        Map<String, Object> report = new LinkedHashMap<>(r.json());
                        report.put("reportedAt", new Date().getTime());
                        a.reportedPayments.add(report);
                        messageId = "PAY_ADVICE_001";
                    }
                    return Reply.ok(Collections.singletonMap("messageId", messageId));
                }));

        // --- direct debit (DirectDebitService) ---
        backend.route("GET", "/api/billing/directdebit-mgmt/v1/billing-account/{ban}", r -> withAccount(store, billing, r, a -> Reply.ok(directDebit(a))));
        backend.route("DELETE", "/api/billing/directdebit-mgmt/v1/billing-account/{ban}", r -> withAccount(store, billing, r, a -> {
            if ("NONE".equals(a.directDebitType)) {
                return Reply.error(404, 404, "no direct debit");
            }
            setDirectDebit(a, "NONE", null);
            return Reply.noContent();
        }));
        backend.route("POST", "/api/billing/directdebit-mgmt/v1/billing-account/{ban}", r -> withAccount(store, billing, r, a -> {
            Object dd = r.json().get("directDebit");
            Map<?, ?> debit = dd instanceof Map ? (Map<?, ?>) dd : Collections.emptyMap();
            String type = String.valueOf(debit.get("paymentType"));
            Object means = "CC".equals(type) ? debit.get("creditCard") : "BANK".equals(type) ? debit.get("bankAccount") : null;
            if (!(means instanceof Map)) {
                return Reply.error(400, 400, "a direct debit needs a card or a bank account");
            }
            Map<String, Object> kept = keep(a, type, (Map<?, ?>) means);
            if (kept == null) {
                return Reply.error(400, 400, "unknown card");
            }
            setDirectDebit(a, type, kept);
            return Reply.ok(directDebit(a));
        }));
        backend.route("DELETE", "/api/billing/directdebit-mgmt/v1/pay-mean/{cardId}/billing-account/{ban}", r -> withAccount(store, billing, r, a -> {
            Map<String, Object> card = find(a.cards, r.params.get("cardId"));
            if (card == null) {
                return Reply.error(404, 404, "no card " + r.params.get("cardId"));
            }
            if (card == a.directDebitMeans) {
                return Reply.error(409, 409, "the card pays the direct debit");
            }
            a.cards.remove(card);
            return Reply.noContent();
        }));
        backend.route("PUT", "/api/billing/directdebit-mgmt/v1/update/expiry/billing-account/{ban}", r -> withAccount(store, billing, r, a -> {
            Map<String, Object> body = r.json();
            Map<String, Object> card = find(a.cards, (String) body.get("cardId"));
            if (card == null) {
                return Reply.error(404, 404, "no card " + body.get("cardId"));
            }
            card.put("expiryMonth", body.get("newMonth"));
            card.put("expiryYear", body.get("newYear"));
            card.put("expiryDate", body.get("newMonth") + "/" + body.get("newYear"));
            card.put("expired", false);
            return Reply.ok(Collections.singletonMap("status", "SUCCESS"));
        }));
        backend.route("POST", "/api/billing/upfront-payment/v1/customer/{customerId}/account/{ban}", r -> upfront(store, billing, r));
        backend.route("POST", "/api/billing/upfront-payment/v1/customer/{customerId}/account/{ban}/savedcard", r -> upfront(store, billing, r));

        // --- subscription payments (SubscriptionPaymentService) ---
        backend.route("GET", "/api/billing/payment-estimate/v2/customer/{customerId}/account/{ban}/estimated-charges",
                r -> withAccount(store, billing, r, a -> Reply.ok(estimate(a))));
        backend.route("GET", "/api/billing/payment/payments-receipts/v2/customer/{customerId}/billing-account/{ban}",
                r -> withAccount(store, billing, r, a -> Reply.ok(receipts(a, a.payments))));
        backend.route("GET", "/api/billed/usage/v1/customer/{customerId}/billing-account/{ban}/retrieve-usage-list",
                r -> withAccount(store, billing, r, a -> {
                    List<Object> documents = new ArrayList<>();
                    for (Bill bill : a.bills) {
                        Map<String, Object> doc = new LinkedHashMap<>();
                        doc.put("documentId", bill.billNumber);
                        doc.put("startDate", day(new Date(bill.billDate.getTime() - 30 * DAY)));
                        doc.put("endDate", day(bill.billDate));
                        documents.add(doc);
                    }
                    return Reply.ok(Collections.singletonMap("documentList", documents));
                }));
        backend.route("GET", "/api/billed/usage/v1/customer/{customerId}/billing-account/{ban}/usage/document/{documentId}",
                r -> withAccount(store, billing, r, a -> {
                    Bill bill = bill(a, r.params.get("documentId"));
                    return bill == null ? Reply.error(404, 404, "no usage document")
                            : Reply.bytes("application/pdf", pdf("Usage to " + day(bill.billDate) + " for account " + a.billingAccountNumber));
                }));

        // --- a service's plan summary (ProfileService.postpaidCisPdf) ---
        backend.route("GET", "/api/moa/accounts/profile/cis/billingaccount/{ban}/serviceid/{serviceId}",
                r -> withAccount(store, billing, r, a -> {
                    Service s = store.services.get(r.params.get("serviceId"));
                    return s == null || !a.billingAccountNumber.equals(s.billingAccountNumber) ? Reply.error(404, 404, "no service " + r.params.get("serviceId"))
                            : Reply.bytes("application/pdf", pdf("Plan summary of service " + s.serviceId + ": " + s.planDescription));
                }));
    }

    private interface AccountHandler {
        Reply handle(Account account) throws Exception;
    }

    private interface ContentHandler {
        Reply handle(Map<String, Object> content) throws Exception;
    }

    /** Third-party content is kept on the billing account, or on the service itself when it has no bills (prepaid). */
    private static Reply withThirdPartyContent(Store store, Billing billing, Request r, ContentHandler handler) throws Exception {
        Service service = store.services.get(r.params.get("serviceId"));
        if (service == null || !service.isPrepaid()) {
            return withAccount(store, billing, r, a -> handler.handle(a.thirdPartyContent));
        }
        Store.Token token = store.valid(r.bearer());
        if (token == null) {
            return Reply.error(401, 401, store.isExpired(r.bearer()) ? "token expired" : "invalid access token");
        }
        Store.Contact caller = token.serviceId == null ? null : store.contactOf(token.serviceId);
        if (!service.serviceId.equals(token.serviceId) && (caller == null || !caller.contactId.equals(service.contactId))) {
            return Reply.error(403, 403, "not your service");
        }
        return handler.handle(billing.serviceThirdPartyContent.computeIfAbsent(service.serviceId, id -> premiumSmsOff()));
    }

    /** Third-party content as it starts for an account or a service: premium SMS off. */
    private static Map<String, Object> premiumSmsOff() {
        return new ConcurrentHashMap<>(Collections.singletonMap("PSMS", Collections.singletonMap("status", false)));
    }

    /** Checks the caller's token and that it may see the account named by the path (ban, or serviceId). */
    private static Reply withAccount(Store store, Billing billing, Request r, AccountHandler handler) throws Exception {
        Store.Token token = store.valid(r.bearer());
        if (token == null) {
            return Reply.error(401, 401, store.isExpired(r.bearer()) ? "token expired" : "invalid access token");
        }
        String ban = r.params.get("ban");
        if (ban == null) {
            Service service = store.services.get(r.params.get("serviceId"));
            ban = service == null ? null : service.billingAccountNumber;
        }
        // The caller's token decides which accounts it may see; a customer id in the path is not checked.
        Account account = billing.account(ban);
        if (account == null) {
            return Reply.error(404, 404, "no billing account " + ban);
        }
        Store.Contact caller = token.serviceId == null ? null : store.contactOf(token.serviceId);
        boolean allowed = false;
        for (Service s : store.services.values()) {
            if (account.billingAccountNumber.equals(s.billingAccountNumber)
                    && (s.serviceId.equals(token.serviceId) || (caller != null && caller.contactId.equals(s.contactId)))) {
                allowed = true;
            }
        }
        return allowed ? handler.handle(account) : Reply.error(403, 403, "not your account");
    }

    private static void seed(Store store, Billing billing) {
        for (Service s : store.services.values()) {
            if (s.billingAccountNumber == null || s.isPrepaid() || billing.accounts.containsKey(s.billingAccountNumber)) {
                continue;
            }
            Account a = new Account(s.billingAccountNumber, "C" + s.billingAccountNumber);
            long now = System.currentTimeMillis();
            Bill previous = new Bill("B" + s.billingAccountNumber + "01", new Date(now - 46 * DAY), new BigDecimal("79.00"));
            previous.charges.put(s.serviceId, charges("Plan charge", "79.00"));
            Bill current = new Bill("B" + s.billingAccountNumber + "02", new Date(now - 16 * DAY), new BigDecimal("85.40"));
            current.charges.put(s.serviceId, charges("Plan charge", "79.00", "Calls to 1300 numbers", "6.40"));
            a.bills.add(current);
            a.bills.add(previous);
            a.balance = current.amount;
            a.dueDate = new Date(now + 14 * DAY);
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("id", "CC" + s.billingAccountNumber);
            card.put("name", "J CITIZEN");
            card.put("number", "XXXXXXXXXXXX4242");
            card.put("type", "VISA");
            card.put("expiryMonth", "08");
            card.put("expiryYear", "2030");
            card.put("expiryDate", "08/2030");
            card.put("nickname", "Visa 4242");
            card.put("expired", false);
            card.put("inDirectDebit", false);
            a.cards.add(card);
            Map<String, Object> paid = new LinkedHashMap<>();
            paid.put("amount", "79.00");
            paid.put("paymentMethod", "Credit Card");
            paid.put("paymentSourceType", "CREDIT_CARD");
            paid.put("ccLast4Digits", "4242");
            paid.put("payMeanBrand", "Credit Card");
            paid.put("paymentDate", day(new Date(now - 40 * DAY)));
            paid.put("invoiceId", previous.billNumber);
            paid.put("receiptNo", "R" + s.billingAccountNumber + "01");
            a.payments.add(paid);
            billing.accounts.put(a.billingAccountNumber, a);
        }
    }

    private static Map<String, BigDecimal> charges(String... descriptionAndAmount) {
        Map<String, BigDecimal> charges = new LinkedHashMap<>();
        for (int i = 0; i + 1 < descriptionAndAmount.length; i += 2) {
            charges.put(descriptionAndAmount[i], new BigDecimal(descriptionAndAmount[i + 1]));
        }
        return charges;
    }

    private static Bill bill(Account a, String billNumber) {
        for (Bill bill : a.bills) {
            if (bill.billNumber.equals(billNumber)) {
                return bill;
            }
        }
        return null;
    }

    private static Map<String, Object> payment(Account a, String receiptNo) {
        for (Map<String, Object> p : a.payments) {
            if (String.valueOf(p.get("receiptNo")).equals(receiptNo)) {
                return p;
            }
        }
        return null;
    }

    private static Map<String, Object> find(List<Map<String, Object>> means, String id) {
        for (Map<String, Object> m : means) {
            if (String.valueOf(m.get("id")).equals(id)) {
                return m;
            }
        }
        return null;
    }

    /** Records a payment: the balance goes down, the payment heads the history. */
    private static Map<String, Object> pay(Account a, BigDecimal amount, String method, String last4) {
        a.balance = a.balance.subtract(amount);
        if (a.balance.signum() <= 0) {
            a.extendedDueDate = null;
            a.reportedPayments.clear();
        }
        Map<String, Object> payment = new LinkedHashMap<>();
        payment.put("amount", amount.setScale(2).toPlainString());
        payment.put("paymentMethod", method);
        payment.put("paymentSourceType", "CREDIT_CARD");
        payment.put("ccLast4Digits", last4);
        payment.put("payMeanBrand", "Credit Card");
        payment.put("paymentDate", day(new Date()));
        payment.put("invoiceId", a.bills.isEmpty() ? null : a.bills.get(0).billNumber);
        payment.put("receiptNo", "R" + UUID.randomUUID().toString().substring(0, 8).toUpperCase(Locale.ROOT));
        a.payments.add(0, payment);
        return payment;
    }

    private static Reply payWithStoredCard(Billing billing, Account a, Map<String, Object> request) {
        Map<String, Object> card = find(a.cards, (String) request.get("ccid"));
        if (card == null) {
            return Reply.error(404, 404, "no card " + request.get("ccid"));
        }
        if (!billing.isCardPaymentsApproved()) {
            return Reply.error(402, 402, "card declined");
        }
        BigDecimal amount = new BigDecimal(String.valueOf(request.get("amount")));
        String number = String.valueOf(card.get("number"));
        Map<String, Object> payment = pay(a, amount, "Credit Card", number.substring(number.length() - 4));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("referenceNumber", payment.get("receiptNo"));
        body.put("accountNumber", a.billingAccountNumber);
        body.put("amount", amount.floatValue());
        body.put("nickName", request.get("nickName"));
        body.put("creditCardId", card.get("id"));
        body.put("message", "Payment approved");
        return Reply.ok(body);
    }

    private static Reply upfront(Store store, Billing billing, Request r) throws Exception {
        return withAccount(store, billing, r, a -> {
            Map<String, Object> body = r.json();
            Map<String, Object> card = find(a.cards, (String) body.get("paymeanId"));
            if (card == null) {
                return Reply.error(404, 404, "no card " + body.get("paymeanId"));
            }
            Map<String, Object> result = new LinkedHashMap<>();
            if (!billing.isCardPaymentsApproved()) {
                result.put("paymentStatus", "DECLINED");
                result.put("ddUpdateStatus", "NOT_UPDATED");
                return Reply.ok(result);
            }
            String number = String.valueOf(card.get("number"));
            Map<String, Object> payment = pay(a, new BigDecimal(String.valueOf(body.get("amount"))), "Credit Card", number.substring(number.length() - 4));
            setDirectDebit(a, "CC", card);
            result.put("receipt", payment.get("receiptNo"));
            result.put("paymentStatus", "SUCCESS");
            result.put("ddUpdateStatus", "SUCCESS");
            return Reply.ok(result);
        });
    }

    /** The card or bank account the request names, added to the account's means when new. */
    private static Map<String, Object> keep(Account a, String type, Map<?, ?> means) {
        List<Map<String, Object>> list = "CC".equals(type) ? a.cards : a.bankAccounts;
        Object id = means.get("id");
        if (id != null) {
            return find(list, String.valueOf(id));
        }
        Map<String, Object> added = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : means.entrySet()) {
            added.put(String.valueOf(e.getKey()), e.getValue());
        }
        added.put("id", type + UUID.randomUUID().toString().substring(0, 8));
        Object number = added.get("CC".equals(type) ? "number" : "accountNumber");
        if (number != null && number.toString().length() > 4) {
            String n = number.toString();
            added.put("CC".equals(type) ? "number" : "accountNumber", "XXXXXXXX" + n.substring(n.length() - 4));
        }
        list.add(added);
        return added;
    }

    private static void setDirectDebit(Account a, String type, Map<String, Object> means) {
        for (Map<String, Object> m : a.cards) {
            m.put("inDirectDebit", m == means);
        }
        for (Map<String, Object> m : a.bankAccounts) {
            m.put("inDirectDebit", m == means);
        }
        a.directDebitType = type;
        a.directDebitMeans = means;
    }

    private static Map<String, Object> directDebit(Account a) {
        Map<String, Object> debit = new LinkedHashMap<>();
        debit.put("paymentType", a.directDebitType);
        debit.put("creditCard", "CC".equals(a.directDebitType) ? a.directDebitMeans : null);
        debit.put("bankAccount", "BANK".equals(a.directDebitType) ? a.directDebitMeans : null);
        Map<String, Object> means = new LinkedHashMap<>();
        means.put("creditCardList", a.cards);
        means.put("bankAccountList", a.bankAccounts);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("accountNumber", a.billingAccountNumber);
        body.put("directDebit", debit);
        body.put("paymentMeans", means);
        return body;
    }

    private static Map<String, Object> summary(Account a) {
        Date due = a.extendedDueDate != null ? a.extendedDueDate : a.dueDate;
        long days = Math.max(0, (due.getTime() - System.currentTimeMillis() + DAY - 1) / DAY);
        String amount = a.balance.abs().setScale(2).toPlainString();
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("billingAccountNumber", a.billingAccountNumber);
        body.put("dueDate", stamp(due));
        body.put("currentAmountDue", amount);
        body.put("currentOverdueAmount", "0.00");
        body.put("daysRemaining", String.valueOf(days));
        body.put("amountDue", amount);
        body.put("totalAmountDue", amount);
        body.put("inCredit", a.balance.signum() < 0);
        body.put("overDue", a.balance.signum() > 0 && due.getTime() < System.currentTimeMillis());
        body.put("dueDateExpired", due.getTime() < System.currentTimeMillis());
        body.put("billPaid", a.balance.signum() <= 0);
        body.put("paymentMethod", "NONE".equals(a.directDebitType) ? "MANUAL" : "DIRECT_DEBIT");
        List<Object> bills = new ArrayList<>();
        for (Bill bill : a.bills) {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("accountNum", a.billingAccountNumber);
            b.put("billNumber", bill.billNumber);
            b.put("billDate", stamp(bill.billDate));
            b.put("system", "BCC");
            b.put("totalCharges", bill.amount.toPlainString());
            b.put("totalAmountDue", bill.amount.toPlainString());
            bills.add(b);
        }
        body.put("currentBillsList", bills);
        return body;
    }

    private static Map<String, Object> detailedBill(Store store, Account a, Bill bill) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("billingAccountNo", a.billingAccountNumber);
        body.put("billStartDate", day(new Date(bill.billDate.getTime() - 30 * DAY)));
        body.put("billEndDate", day(bill.billDate));
        body.put("paymentDueDate", day(new Date(bill.billDate.getTime() + 30 * DAY)));
        body.put("totalAmountDue", billAmount(a.balance));
        body.put("totalForThisBill", bill.amount.toPlainString());
        body.put("billNo", bill.billNumber);
        body.put("invoiceNo", bill.billNumber);
        body.put("invoiceDate", day(bill.billDate));
        List<Object> services = new ArrayList<>();
        for (Map.Entry<String, Map<String, BigDecimal>> e : bill.charges.entrySet()) {
            Service s = store.services.get(e.getKey());
            Map<String, Object> service = new LinkedHashMap<>();
            service.put("serviceId", e.getKey());
            service.put("serviceName", s == null ? e.getKey() : s.planDescription);
            service.put("serviceCategory", s == null ? null : s.serviceCategory);
            service.put("nickname", s == null ? null : s.planDescription);
            service.put("total", billAmount(total(e.getValue())));
            services.add(service);
        }
        body.put("serviceCharges", services);
        return body;
    }

    private static Map<String, Object> serviceCharges(Store store, String serviceId, Bill bill, Map<String, BigDecimal> charges) {
        Service s = store.services.get(serviceId);
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, BigDecimal> c : charges.entrySet()) {
            Map<String, Object> charge = new LinkedHashMap<>();
            charge.put("description", c.getKey());
            charge.put("chargeDate", bill.billDate.getTime());
            charge.put("amount", c.getValue());
            list.add(charge);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("serviceId", serviceId);
        body.put("nickname", s == null ? serviceId : s.planDescription);
        body.put("totalAmount", total(charges).toPlainString());
        body.put("serviceCharges", list);
        return body;
    }

    private static BigDecimal total(Map<String, BigDecimal> charges) {
        BigDecimal total = BigDecimal.ZERO;
        for (BigDecimal c : charges.values()) {
            total = total.add(c);
        }
        return total;
    }

    private static Map<String, Object> delivery(Store store, Account a, boolean verified) {
        Store.Contact contact = null;
        for (Service s : store.services.values()) {
            if (a.billingAccountNumber.equals(s.billingAccountNumber)) {
                contact = store.contacts.get(s.contactId);
            }
        }
        List<Object> options = new ArrayList<>();
        String[][] methods = {{"EMAIL", contact == null ? null : contact.username}, {"SMS", contact == null || contact.services.isEmpty() ? null : contact.services.get(0)},
                {"PAPER", contact == null ? null : contact.address}};
        for (String[] m : methods) {
            Map<String, Object> option = new LinkedHashMap<>();
            option.put("deliveryMethod", m[0]);
            option.put("deliveryValue", verified ? m[1] : null);
            option.put("maskedDeliveryValue", m[1] == null ? null : m[1].replaceAll("(?<=.{3}).(?=.{4})", "*"));
            option.put("editable", verified);
            options.add(option);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("billingAccountNumber", a.billingAccountNumber);
        body.put("selectedDeliveryMethod", a.deliveryMethod);
        body.put("selectable", true);
        body.put("primaryBarContact", verified);
        body.put("billDeliveryOptionsList", options);
        return body;
    }

    private static Map<String, Object> history(Account a, Request r) {
        int start = Math.max(0, intOr(r.query.get("startIndex"), 0));
        int size = Math.max(1, intOr(r.query.get("pageSize"), 10));
        List<Map<String, Object>> page = start >= a.payments.size() ? Collections.emptyList()
                : a.payments.subList(start, Math.min(a.payments.size(), start + size));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("totalResults", a.payments.size());
        body.put("startIndex", start);
        body.put("pageSize", size);
        body.put("hasMore", start + size < a.payments.size());
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> p : page) {
            // The history gives its dates as yyyy/MM/dd.
            Map<String, Object> item = new LinkedHashMap<>(p);
            item.put("paymentDate", String.valueOf(p.get("paymentDate")).replace('-', '/'));
            list.add(item);
        }
        body.put("paymentHistoryList", list);
        return body;
    }

    private static Map<String, Object> receipts(Account a, List<Map<String, Object>> payments) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> p : payments) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("paymentReceiptId", p.get("receiptNo"));
            item.put("ecmDocumentId", p.get("receiptNo"));
            item.put("invoiceId", p.get("invoiceId"));
            item.put("paymentAmount", p.get("amount"));
            item.put("paymentAmountDisplay", "$" + p.get("amount"));
            item.put("paymentDateTime", p.get("paymentDate"));
            item.put("issueDateTime", p.get("paymentDate"));
            item.put("requestStatus", "UPLOADED");
            item.put("cyclePaymentStatus", "SUCCESSFUL");
            item.put("receiptItemList", receiptItems(bill(a, String.valueOf(p.get("invoiceId")))));
            items.add(item);
        }
        return Collections.singletonMap("receiptItems", items);
    }

    /**
     * The charges of the bill a payment paid, each with its amount as the receipt shows it (a credit
     * with the suffix "CR"); a service's first charge is its plan's recurring charge (planRCInd "PLAN").
     */
    private static List<Object> receiptItems(Bill bill) {
        List<Object> items = new ArrayList<>();
        if (bill == null) {
            items.add(Collections.singletonMap("chargeDescription", "Payment"));
            return items;
        }
        for (Map<String, BigDecimal> charges : bill.charges.values()) {
            boolean plan = true;
            for (Map.Entry<String, BigDecimal> c : charges.entrySet()) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("planRCInd", plan ? "PLAN" : "OTHER");
                item.put("chargeDescription", c.getKey());
                item.put("chargeAmountDisplay", amountDisplay(c.getValue()));
                items.add(item);
                plan = false;
            }
        }
        return items;
    }

    /** An amount as a bill's detail gives it: "12.50", or "12.50 CR" for a credit. */
    private static String billAmount(BigDecimal amount) {
        return amount.abs().setScale(2).toPlainString() + (amount.signum() < 0 ? " CR" : "");
    }

    /** An amount as a receipt shows it: "$12.50", or "$12.50 CR" for a credit. */
    private static String amountDisplay(BigDecimal amount) {
        return "$" + billAmount(amount);
    }

    private static Map<String, Object> extension(Account a) {
        Map<String, Object> body = new LinkedHashMap<>();
        if (a.extendedDueDate != null) {
            body.put("messageId", "PAY_EXT_004");
        } else if (a.balance.signum() <= 0) {
            body.put("messageId", "PAY_EXT_002");
        } else {
            body.put("messageId", "PAY_EXT_001");
            body.put("extensionDate", stamp(new Date(a.dueDate.getTime() + 14 * DAY)));
            body.put("policyCode", "EXT14");
            body.put("dueAmount", a.balance.setScale(2).toPlainString());
        }
        body.put("inCollection", false);
        return body;
    }

    private static Map<String, Object> estimate(Account a) {
        List<Object> items = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        if (!a.bills.isEmpty()) {
            for (Map<String, BigDecimal> charges : a.bills.get(0).charges.values()) {
                for (Map.Entry<String, BigDecimal> c : charges.entrySet()) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("chargeDescription", c.getKey());
                    item.put("amount", c.getValue().toPlainString());
                    item.put("chargeType", items.isEmpty() ? "PLAN" : "OTHERS");
                    items.add(item);
                    total = total.add(c.getValue());
                }
            }
        }
        long days = Math.max(0, (a.dueDate.getTime() - System.currentTimeMillis()) / DAY);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("totalEstimatedPayment", total.toPlainString());
        body.put("totalChargeAmount", total.toPlainString());
        body.put("remainingDays", String.valueOf(days));
        body.put("estimatedChargesInfo", items);
        return body;
    }

    /** A one-page PDF that shows the given line. */
    static byte[] pdf(String line) {
        String text = line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String stream = "BT /F1 12 Tf 50 750 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The date format of the app's Gson (Factory). */
    private static String stamp(Date date) {
        return new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a", Locale.US).format(date);
    }

    private static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(date);
    }

    private static Date parseDay(String text) {
        for (String pattern : new String[]{"yyyy-MM-dd", "dd/MM/yyyy", "dd-MM-yyyy"}) {
            try {
                return text == null ? null : new SimpleDateFormat(pattern, Locale.ROOT).parse(text);
            } catch (java.text.ParseException ignored) {
                // try the next form
            }
        }
        return null;
    }

    private static int intOr(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String last4(Object card) {
        Object number = card instanceof Map ? ((Map<?, ?>) card).get("number") : null;
        String n = number == null ? "" : number.toString();
        return n.length() < 4 ? n : n.substring(n.length() - 4);
    }

    private static String between(String text, String open, String close) {
        int a = text.indexOf(open);
        int b = a < 0 ? -1 : text.indexOf(close, a + open.length());
        return b < 0 ? null : text.substring(a + open.length(), b);
    }
}
