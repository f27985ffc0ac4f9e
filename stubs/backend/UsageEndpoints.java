// Stand-in for the carrier's back end: usage and plan. Each service keeps its data
// allowance (from its plan), the data it has used in the bill cycle by day and category, its data
// speed setting (ADT) and its changes, the roaming data it used (charged per megabyte, or a roam pass a day while the
// pass is on), its prepaid credit and top-ups, its contract and its pause
// routine; the answers are computed from these and change as the app (or a test, through
// /stand-in/usage/{serviceId}) records usage, tops up, changes the speed or pauses the service.
// The pause page (/pause, SandBox velnelor.pause.weburl) starts and stops the routine of the signed-in service.
package backend;

import backend.Backend.Reply;
import backend.Backend.Request;
import backend.Store.Service;
import backend.Store.Token;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UsageEndpoints {

    /** What the back end keeps of one service. */
    static final class Usage {
        final long allowanceMb;
        /** Used megabytes by day of the cycle and category. */
        final Map<LocalDate, Map<String, Long>> used = new LinkedHashMap<>();
        /** Call minutes used in the cycle. */
        long callMinutes;
        String adtIndicator = "OFF";
        int adtChanges;
        String adtChangeDate;
        double credit;
        final List<Double> topUps = new ArrayList<>();
        final LocalDate contractStart = LocalDate.now().withDayOfMonth(1).minusMonths(6);
        String routineId;
        long routineStart;
        long routineStop;
        int routineMinutes;

        Usage(long allowanceMb) {
            this.allowanceMb = allowanceMb;
        }

        synchronized void topUp(double amount) {
            credit += amount;
            topUps.add(amount);
        }

        synchronized long totalMb() {
            long total = 0;
            for (Map<String, Long> day : used.values()) {
                for (long mb : day.values()) {
                    total += mb;
                }
            }
            return total;
        }

        boolean paused() {
            return routineId != null && System.currentTimeMillis() < routineStop;
        }
    }

    private static final Pattern GB = Pattern.compile("(\\d+)\\s*GB", Pattern.CASE_INSENSITIVE);
    /** Pay-as-you-go roaming data, per megabyte. */
    private static final double ROAMING_PER_MB = 3.00;
    /** The roam pass, a day. */
    private static final double ROAM_PASS_PER_DAY = 5.00;
    /** The app's Gson date format. */
    private static final String DATE_FORMAT = "MMM dd, yyyy hh:mm:ss a";

    private UsageEndpoints() {
    }

    /** Each back end's services, for the recharges that credit them (RechargeEndpoints). */
    private static final Map<Store, Map<String, Usage>> USAGES = new java.util.WeakHashMap<>();

    public static void register(Backend backend) {
        Store store = backend.store();
        Map<String, Usage> usages = new ConcurrentHashMap<>();
        synchronized (USAGES) {
            USAGES.put(store, usages);
        }

        // --- usage ---
        backend.route("GET", "/api/moa/usages/v2/serviceid/{serviceId}", r -> withService(store, usages, r, (s, u) -> {
            Map<String, Object> body = unbilled(s, u);
            body.put("onceOffDataUsage", store.onceOffData.getOrDefault(s.serviceId, List.of()));
            // a plan shares its data with the other services on its billing account (their pool: the shared data answer)
            body.put("isMyPlanSharedService", !accountMates(store, s).isEmpty());
            return Reply.ok(body);
        }));
        backend.route("GET", "/api/moa/acc/fixed/service/{serviceId}/unbilledusage", r -> withService(store, usages, r, (s, u) -> Reply.ok(fixed(s, u))));
        backend.route("POST", "/api/prepaid/balance/v1/serviceId/{serviceId}", r -> withService(store, usages, r, (s, u) -> {
            // the service and its product, which the recharge screens key their offers by
            Map<String, Object> body = prepaid(u);
            body.put("serviceId", s.serviceId);
            body.put("planName", s.planDescription);
            body.put("productId", RechargeEndpoints.of(store).productIds.computeIfAbsent(s.serviceId, id -> "170001"));
            return Reply.ok(body);
        }));
        backend.route("POST", "/api/moa/prp/recharge/apply", r -> {
            Map<String, Object> body = r.json();
            String serviceId = String.valueOf(body.get("serviceId"));
            Service service = store.services.get(serviceId);
            if (store.valid(r.bearer()) == null || service == null) {
                return Reply.error(401, 401, "not signed in to " + serviceId);
            }
            Usage usage = usage(usages, service);
            double amount = body.get("amount") instanceof Number ? ((Number) body.get("amount")).doubleValue() : Double.parseDouble(String.valueOf(body.get("amount")));
            usage.topUp(amount);
            return Reply.ok(prepaid(usage));
        });
        backend.route("GET", "/api/moa/usages/v2/shareddata/serviceid/{serviceId}", r -> withService(store, usages, r, (s, u) -> Reply.ok(shared(store, usages, s))));
        backend.route("GET", "/api/moa/acc/usages/v2/shareddata/serviceid/{serviceId}", r -> withService(store, usages, r, (s, u) -> Reply.ok(shared(store, usages, s))));
        backend.route("POST", "/api/moa/usages/v2/roaming/{serviceId}", r -> withService(store, usages, r, (s, u) -> {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("serviceId", s.serviceId);
            body.put("includedRoamingData", roaming(u));
            // the roaming data used on a travel pack's days is drawn from the pack, the rest is charged as it goes (pay as you go)
            List<Map<String, Object>> packs = store.travelPacks.getOrDefault(s.serviceId, List.of());
            body.put("travelPackUsage", travelPack(packs, u));
            body.put("pAYGUsage", payg(u, packs));
            body.put("roamPassUsage", roamPass(u, packs));
            return Reply.ok(body);
        }));
        // records usage of a service (the network's side): {"mb": 250, "category": "Video"}, {"minutes": 12}
        backend.route("POST", "/stand-in/usage/{serviceId}", r -> {
            Service service = store.services.get(r.params.get("serviceId"));
            if (service == null) {
                return Reply.error(404, 404, "no service " + r.params.get("serviceId"));
            }
            Map<String, Object> body = r.json();
            Usage usage = usage(usages, service);
            if (usage.paused()) {
                return Reply.ok(unbilled(service, usage));
            }
            long mb = body.get("mb") instanceof Number ? ((Number) body.get("mb")).longValue() : 0;
            String category = body.get("category") != null ? String.valueOf(body.get("category")) : "Other";
            // roaming with the roam pass on is the pass's, not charged as it goes
            if ("Roaming".equals(category) && store.roamPasses.contains(service.serviceId)) {
                category = "RoamPass";
            }
            synchronized (usage) {
                if (body.get("minutes") instanceof Number) {
                    usage.callMinutes += ((Number) body.get("minutes")).longValue();
                }
                usage.used.computeIfAbsent(LocalDate.now(), d -> new LinkedHashMap<>()).merge(category, mb, Long::sum);
            }
            return Reply.ok(unbilled(service, usage));
        });

        // --- data insights ---
        backend.route("GET", "/api/moa/insights/v1/service/{serviceId}/categories", r -> withService(store, usages, r, (s, u) -> Reply.ok(categories(s, u, r))));
        backend.route("GET", "/api/moa/insights/v1/service/{serviceId}/daily", r -> withService(store, usages, r, (s, u) -> Reply.ok(daily(s, u, r))));
        backend.route("GET", "/api/moa/insights/v1/fixed/service/{serviceId}/daily", r -> withService(store, usages, r, (s, u) -> Reply.ok(daily(s, u, r))));

        // --- data control (ADT) ---
        backend.route("GET", "/api/moa/acc/adt/check/subscriptionplan/account/{baId}/service/{serviceId}", r -> withService(store, usages, r, (s, u) -> {
            Map<String, Object> body = new LinkedHashMap<>();
            // a subscription plan (its name says so) on the account keeps data control away
            body.put("subscriptionPlanExist", !s.isPrepaid() && Objects.equals(s.billingAccountNumber, r.params.get("baId"))
                    && s.planDescription != null && s.planDescription.toLowerCase(Locale.ROOT).contains("subscription"));
            return Reply.ok(body);
        }));
        backend.route("PUT", "/api/moa/acc/adt/change/account/{faId}/service/{serviceId}/status", r -> withService(store, usages, r, (s, u) -> {
            String indicator = String.valueOf(r.json().get("adtIndicator"));
            Map<String, Object> body = new LinkedHashMap<>();
            synchronized (u) {
                if (indicator.equals(u.adtIndicator)) {
                    body.put("activityStatus", "FAILED");
                    body.put("errorCode", "ADT_UNCHANGED");
                    body.put("errorMessage", "the speed is already " + indicator);
                    return Reply.ok(body);
                }
                u.adtIndicator = indicator;
                u.adtChanges++;
                u.adtChangeDate = LocalDate.now().toString();
            }
            body.put("activityStatus", "SUCCESS");
            return Reply.ok(body);
        }));

        // --- plan ---
        backend.route("GET", "/api/moa/accounts/v3/profile/contract/service/{serviceId}", r -> withService(store, usages, r, (s, u) -> {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("planName", s.planDescription);
            body.put("service", s.serviceId);
            body.put("planVariant", "STANDARD");
            List<Map<String, Object>> devices = new ArrayList<>();
            UpgradeEndpoints.Contract handset = UpgradeEndpoints.of(backend).set(s.serviceId);
            for (String name : handset == null ? new String[0] : new String[] {handset.device, handset.otherDevice}) {
                if (name == null) {
                    continue;
                }
                String id = (devices.isEmpty() ? "D" : "E") + s.serviceId;
                Map<String, Object> device = new LinkedHashMap<>();
                device.put("name", name);
                device.put("deviceId", id);
                device.put("term", handset.termMonths + " months");
                device.put("startDate", handset.start.toString());
                device.put("endDate", handset.start.plusMonths(handset.termMonths).toString());
                device.put("chargeDetail", Map.of("billingOfferName", name, "cost", handset.monthlyRepayment.toPlainString(),
                        "recurring", "true", "componentId", id));
                devices.add(device);
            }
            body.put("devices", devices);
            body.put("accessories", new ArrayList<>());
            body.put("simInfos", new ArrayList<>());
            return Reply.ok(body);
        }));
        backend.route("GET", "/api/moa/acc/accounts/profile/contract/charges/service/{serviceId}", r -> withService(store, usages, r, (s, u) -> {
            Map<String, Object> body = new LinkedHashMap<>();
            LocalDate end = u.contractStart.plusMonths(24);
            body.put("contractEndDate", end.toString());
            body.put("totalOneTime", "0.00");
            body.put("totalRecurring", "0.00");
            body.put("cancellationCost", "0.00");
            body.put("terminationFees", "0.00");
            List<Map<String, Object>> deviceCosts = new ArrayList<>();
            UpgradeEndpoints.Contract handset = UpgradeEndpoints.of(backend).set(s.serviceId);
            if (handset != null && handset.device != null) {
                // what is left to repay on the handset
                java.math.BigDecimal left = handset.monthlyRepayment.multiply(java.math.BigDecimal.valueOf(handset.monthsLeft(LocalDate.now())));
                deviceCosts.add(Map.of("billingOfferName", handset.device, "cost", UpgradeEndpoints.money(left), "componentId", "D" + s.serviceId));
            }
            body.put("deviceCosts", deviceCosts);
            body.put("accessoriesCost", new ArrayList<>());
            return Reply.ok(body);
        }));
        backend.route("GET", "/api/moa/acc/accounts/device/insurance/service/{serviceId}", r -> withService(store, usages, r, (s, u) -> {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("serviceId", s.serviceId);
            List<Map<String, Object>> insurance = new ArrayList<>();
            UpgradeEndpoints.Contract handset = UpgradeEndpoints.of(backend).set(s.serviceId);
            if (handset != null && handset.device != null) {
                Map<String, Object> device = new LinkedHashMap<>();
                device.put("deviceId", "D" + s.serviceId);
                device.put("deviceName", handset.device);
                device.put("insured", handset.insuranceCharge != null);
                if (handset.insuranceCharge != null) {
                    device.put("insuranceCharge", handset.insuranceCharge);
                }
                insurance.add(device);
            }
            body.put("insuranceDetails", insurance);
            return Reply.ok(body);
        }));

        // --- pause ---
        backend.route("GET", "/api/moa/pause/v1/service/{serviceId}/routine", r -> withService(store, usages, r, (s, u) -> Reply.ok(routine(s, u))));
        backend.route("GET", "/api/moa/pause/v1/account/{accountNumber}/routine", r -> {
            if (store.valid(r.bearer()) == null) {
                return Reply.error(401, 401, "not signed in");
            }
            for (Service service : store.services.values()) {
                if (Objects.equals(service.billingAccountNumber, r.params.get("accountNumber")) && usage(usages, service).paused()) {
                    return Reply.ok(routine(service, usage(usages, service)));
                }
            }
            return Reply.error(404, 404, "no routine for account " + r.params.get("accountNumber"));
        });
        backend.route("POST", "/api/moa/pause/v1/routine", r -> {
            Token token = store.valid(r.bearer());
            Service service = token != null && token.serviceId != null ? store.services.get(token.serviceId) : null;
            if (service == null) {
                return Reply.error(401, 401, "not signed in");
            }
            Usage usage = usage(usages, service);
            int minutes = ((Number) r.json().getOrDefault("duration", 60)).intValue();
            synchronized (usage) {
                usage.routineId = UUID.randomUUID().toString();
                usage.routineStart = System.currentTimeMillis();
                usage.routineStop = usage.routineStart + minutes * 60_000L;
                usage.routineMinutes = minutes;
            }
            return Reply.ok(routine(service, usage));
        });
        backend.route("DELETE", "/api/moa/pause/v1/routine", r -> {
            Token token = store.valid(r.bearer());
            Service service = token != null && token.serviceId != null ? store.services.get(token.serviceId) : null;
            if (service == null) {
                return Reply.error(401, 401, "not signed in");
            }
            Usage usage = usage(usages, service);
            synchronized (usage) {
                usage.routineStop = System.currentTimeMillis();
            }
            return Reply.ok(routine(service, usage));
        });
        backend.route("GET", "/pause", r -> Reply.html(PAUSE_PAGE));
    }

    interface ServiceHandler {
        Reply handle(Service service, Usage usage) throws Exception;
    }

    private static Reply withService(Store store, Map<String, Usage> usages, Request r, ServiceHandler handler) throws Exception {
        return Backend.withService(store, r, service -> handler.handle(service, usage(usages, service)));
    }

    /** A voucher or card recharge adds to the service's prepaid credit. */
    static void credit(Store store, String serviceId, double amount) {
        Map<String, Usage> usages;
        synchronized (USAGES) {
            usages = USAGES.get(store);
        }
        Service service = serviceId == null ? null : store.services.get(serviceId);
        if (usages == null || service == null) return;
        usage(usages, service).topUp(amount);
    }

    /** The speed setting (ADT) the back end keeps for the service and its changes, as the profile's billing account gives them. */
    static void putAdt(Store store, Service service, Map<String, Object> account) {
        Map<String, Usage> usages;
        synchronized (USAGES) {
            usages = USAGES.get(store);
        }
        if (usages == null || service == null) return;
        Usage u = usage(usages, service);
        synchronized (u) {
            account.put("adtIndicator", u.adtIndicator);
            account.put("adtStatusChangeDate", u.adtChangeDate);
            account.put("adtStatusChangeCount", u.adtChanges);
        }
    }

    private static Usage usage(Map<String, Usage> usages, Service service) {
        return usages.computeIfAbsent(service.serviceId, id -> {
            Matcher m = service.planDescription != null ? GB.matcher(service.planDescription) : null;
            return new Usage(m != null && m.find() ? Long.parseLong(m.group(1)) * 1024 : 0);
        });
    }

    /** The amount and its unit, apart (the tier plan page's ring popup shows them on their own). */
    private static String gb(long mb) {
        return String.format(Locale.ROOT, "%.2f GB", mb / 1024.0);
    }

    private static Map<String, Object> unbilled(Service service, Usage usage) {
        LocalDate today = LocalDate.now();
        LocalDate start = today.withDayOfMonth(1);
        LocalDate end = start.plusMonths(1).minusDays(1);
        long total = end.getDayOfMonth();
        long remaining = end.getDayOfMonth() - today.getDayOfMonth();
        long used = usage.totalMb();
        boolean unlimited = usage.allowanceMb == 0;
        long percent = unlimited ? 0 : Math.min(100, used * 100 / usage.allowanceMb);

        Map<String, Object> tier = new LinkedHashMap<>();
        tier.put("tierName", service.planDescription);
        tier.put("tierAllowanceDisplay", unlimited ? "Unlimited" : gb(usage.allowanceMb));
        tier.put("isUnlimited", unlimited);
        tier.put("isExtraTier", false);

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("totalDataUsed", String.valueOf(used));
        data.put("unitType", "MB");
        data.put("totalPercentageUsed", String.valueOf(percent));
        data.put("totalPercentageRemaining", String.valueOf(100 - percent));
        data.put("upperQuantity", String.valueOf(usage.allowanceMb));
        data.put("upperQuantityDisplay", unlimited ? "Unlimited" : gb(usage.allowanceMb));
        data.put("totalDataUsedDisplay", gb(used));
        data.put("totalDataRemaining", String.valueOf(Math.max(0, usage.allowanceMb - used)));
        data.put("totalDataRemainingDisplay", unlimited ? "Unlimited" : gb(Math.max(0, usage.allowanceMb - used)));
        data.put("isFinal", true);
        data.put("isThrottled", "LIMITED".equals(usage.adtIndicator));
        data.put("tiers", List.of(tier));

        Map<String, Object> throttled = new LinkedHashMap<>();
        throttled.put("throttleUsageTier", "LIMITED".equals(usage.adtIndicator));
        throttled.put("throttlingIndicator", "LIMITED".equals(usage.adtIndicator) || (!unlimited && used >= usage.allowanceMb));

        // talk is unlimited on the plans kept here
        Map<String, Object> talkTier = new LinkedHashMap<>();
        talkTier.put("tierName", service.planDescription);
        talkTier.put("isUnlimited", true);
        Map<String, Object> voice = new LinkedHashMap<>();
        voice.put("totalCallUsed", String.valueOf(usage.callMinutes));
        voice.put("totalCallUsedDisplay", usage.callMinutes + " mins");
        voice.put("isUnlimited", true);
        voice.put("isFinal", true);
        voice.put("tiers", List.of(talkTier));

        Map<String, Object> body = new LinkedHashMap<>();
        body.put("serviceId", service.serviceId);
        body.put("planName", service.planDescription);
        body.put("tierVoiceUsage", voice);
        // the app shows a usage page for each kind of plan (PostpaidPlanType): data tiers (the "my plan" page), a capped
        // plan's included data (AGGREGATED), a legacy plan's data used and charges (LEGACY)
        body.put("planType", service.planType);
        body.put("daysRemaining", remaining);
        body.put("daysTotal", total);
        body.put("daysPercentRemaining", (int) (remaining * 100 / total));
        // the app's full date format, yyyy-MM-dd'T'HH:mm:ss
        body.put("billStartDate", start + "T00:00:00");
        body.put("billEndDate", end + "T23:59:59");
        body.put("tierDataUsage", data);
        body.put("sharedTierDataUsage", data);
        body.put("throttledDataUsage", throttled);
        body.put("includedRoamingData", roaming(usage));
        Map<String, Object> included = new LinkedHashMap<>();
        included.put("currentUsage", String.valueOf(used));
        included.put("currentUsageDisplay", gb(used));
        included.put("allocatedUsage", unlimited ? "" : String.valueOf(usage.allowanceMb));
        included.put("allocatedUsageDisplay", unlimited ? "Unlimited" : gb(usage.allowanceMb));
        included.put("remainingUsageDisplay", unlimited ? "Unlimited" : gb(Math.max(0, usage.allowanceMb - used)));
        included.put("percentage", String.valueOf(percent));
        body.put("includedData", included);
        // a capped plan's page draws its plan data bar from the same figures
        if ("AGGREGATED".equals(service.planType)) {
            body.put("cappedValue", included);
        }
        // data past the allowance is slowed (throttled), not charged, so the data used costs nothing beyond the plan
        Map<String, Object> charged = new LinkedHashMap<>();
        charged.put("amount", used);
        charged.put("amountDisplay", gb(used));
        charged.put("cost", 0);
        charged.put("costDisplay", "$0.00");
        body.put("dataUsage", charged);
        body.put("usageComponentList", List.of(Map.of("description", "Data", "amountDisplay", gb(used)),
                Map.of("description", "Calls", "amountDisplay", usage.callMinutes + " mins")));
        readNow(body, "lastUpdated");
        return body;
    }

    /** A fixed (home internet) service's usage in the bill cycle (the app's FixedUnbilledUsage). */
    private static Map<String, Object> fixed(Service service, Usage usage) {
        Map<String, Object> mobile = unbilled(service, usage);
        @SuppressWarnings("unchecked")
        Map<String, Object> data = (Map<String, Object>) mobile.get("tierDataUsage");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("serviceId", service.serviceId);
        body.put("planName", service.planDescription);
        body.put("billStartDate", mobile.get("billStartDate"));
        body.put("billEndDate", mobile.get("billEndDate"));
        body.put("daysRemaining", mobile.get("daysRemaining"));
        body.put("daysTotal", mobile.get("daysTotal"));
        body.put("daysPercentRemaining", mobile.get("daysPercentRemaining"));
        body.put("totalDataUsage", data.get("totalDataUsed"));
        body.put("totalDownloadDataUsage", data.get("totalDataUsed"));
        body.put("totalUploadDataUsage", "0");
        body.put("totalDataRemaining", data.get("totalDataRemaining"));
        body.put("totalDataUsedDisplay", data.get("totalDataUsedDisplay"));
        body.put("totalDataRemainingDisplay", data.get("totalDataRemainingDisplay"));
        body.put("totalPercentageUsed", data.get("totalPercentageUsed"));
        body.put("upperQuantityDisplay", data.get("upperQuantityDisplay"));
        body.put("dataResetAllowed", false);
        return body;
    }

    /** The roaming data of the given kinds (Roaming, RoamPass) used on the days that pass the test. */
    private static long roamingMb(Usage usage, Predicate<LocalDate> days, String... kinds) {
        synchronized (usage) {
            return usage.used.entrySet().stream().filter(day -> days.test(day.getKey()))
                    .mapToLong(day -> Arrays.stream(kinds).mapToLong(kind -> day.getValue().getOrDefault(kind, 0L)).sum()).sum();
        }
    }

    private static LocalDate packStart(Map<String, Object> pack) {
        return LocalDate.parse(String.valueOf(pack.get("aestDate")).substring(0, 10));
    }

    private static LocalDate packEnd(Map<String, Object> pack) {
        return packStart(pack).plusDays(Long.parseLong(String.valueOf(pack.get("duration"))) - 1);
    }

    /** Whether the day is one of no pack's. */
    private static boolean offPacks(List<Map<String, Object>> packs, LocalDate day) {
        return packs.stream().noneMatch(pack -> onPack(pack, day));
    }

    /** The bill cycle's first and last days, as the roaming usage's kinds give them. */
    private static void putCycle(Map<String, Object> body) {
        LocalDate start = LocalDate.now().withDayOfMonth(1);
        body.put("startDate", start + " 00:00:00");
        body.put("endDate", start.plusMonths(1).minusDays(1) + " 23:59:59");
    }

    /** Whether the day is one of the pack's. */
    private static boolean onPack(Map<String, Object> pack, LocalDate day) {
        return !day.isBefore(packStart(pack)) && !day.isAfter(packEnd(pack));
    }

    /**
     * The travel pack whose days hold today, else the next to start (the first by start date that
     * has not ended): the roaming data used on its days against its data allowance, its dates and
     * the days left; none without one. No roaming calls or texts are recorded, so its voice and SMS
     * use is left out (none used).
     */
    private static Map<String, Object> travelPack(List<Map<String, Object>> packs, Usage usage) {
        LocalDate today = LocalDate.now();
        List<Map<String, Object>> byStart = new ArrayList<>(packs);
        byStart.sort(Comparator.comparing(UsageEndpoints::packStart));
        for (Map<String, Object> pack : byStart) {
            LocalDate start = packStart(pack);
            LocalDate end = packEnd(pack);
            if (end.isBefore(today)) {
                continue;
            }
            String allowance = String.valueOf(pack.get("data"));
            long allowanceMb = Long.parseLong(allowance.replaceAll("\\D", "")) * (allowance.endsWith("GB") ? 1024 : 1);
            long used = roamingMb(usage, day -> onPack(pack, day), "Roaming", "RoamPass");
            long days = end.toEpochDay() - start.toEpochDay() + 1;
            long left = end.toEpochDay() - (today.isAfter(start) ? today : start).toEpochDay() + 1;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("totalUsedDisplay", used + "MB");
            data.put("upperQuantityDisplay", allowance);
            data.put("totalPercentageUsed", String.valueOf(Math.min(100, used * 100 / allowanceMb)));
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("name", pack.get("text"));
            body.put("type", "TRAVEL_PACK");
            body.put("startDate", start + " 00:00:00");
            body.put("endDate", end + " 23:59:59");
            body.put("numberOfDaysLeft", String.valueOf(left));
            body.put("percentOfDaysRemaining", String.valueOf(left * 100 / days));
            body.put("dataUsage", data);
            return body;
        }
        return null;
    }

    /**
     * The service's pay-as-you-go roaming in the bill cycle: the roaming data used on no travel
     * pack's days, charged per megabyte; none while no such roaming data was used.
     */
    private static Map<String, Object> payg(Usage usage, List<Map<String, Object>> packs) {
        long used = roamingMb(usage, day -> offPacks(packs, day), "Roaming");
        if (used == 0) {
            return null;
        }
        String charge = String.format(Locale.ROOT, "$%.2f", used * ROAMING_PER_MB);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("totalUsedDisplay", used + "MB");
        data.put("totalCharge", charge);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("name", "Pay as you go");
        body.put("type", "PAYG");
        putCycle(body);
        body.put("totalCharge", charge);
        body.put("charge", used * ROAMING_PER_MB);
        body.put("dataUsage", data);
        return body;
    }

    /**
     * The roam passes in the bill cycle: one for each day roaming data was used with the pass on,
     * none on a travel pack's days; none while there is no such day.
     */
    private static Map<String, Object> roamPass(Usage usage, List<Map<String, Object>> packs) {
        long passes;
        synchronized (usage) {
            passes = usage.used.entrySet().stream().filter(day -> day.getValue().getOrDefault("RoamPass", 0L) > 0
                    && offPacks(packs, day.getKey())).count();
        }
        if (passes == 0) {
            return null;
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("totalCharge", String.format(Locale.ROOT, "$%.2f", passes * ROAM_PASS_PER_DAY));
        body.put("totalPasses", passes);
        putCycle(body);
        return body;
    }

    private static Map<String, Object> roaming(Usage usage) {
        long used = roamingMb(usage, day -> true, "Roaming", "RoamPass");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("totalUsedDisplay", gb(used));
        body.put("totalPercentageUsed", "0");
        return body;
    }

    private static Map<String, Object> prepaid(Usage usage) {
        LocalDate today = LocalDate.now();
        LocalDate end = today.withDayOfMonth(1).plusMonths(1);
        long days = end.toEpochDay() - today.toEpochDay();
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("timeRemainingPercentage", days * 100.0 / today.lengthOfMonth());
        body.put("timeRemainingDisplay", days + " days");
        body.put("creditBalance", String.format(Locale.ROOT, "%.2f", usage.credit));
        body.put("topUps", usage.topUps);
        // the app's model of the credit (PrepaidBalance.myCredit)
        Map<String, Object> amount = new LinkedHashMap<>();
        amount.put("amount", String.format(Locale.ROOT, "%.2f", usage.credit));
        amount.put("amountDisplay", String.format(Locale.ROOT, "$%.2f", usage.credit));
        amount.put("unit", "AUD");
        Map<String, Object> credit = new LinkedHashMap<>();
        credit.put("amount", amount);
        credit.put("expiry", end + " 23:59:59");
        credit.put("daysRemaining", days);
        credit.put("daysPercentageRemaining", (int) Math.round(days * 100.0 / today.lengthOfMonth()));
        // the credit left of all that was topped up (all of it while nothing was)
        double added = usage.topUps.stream().mapToDouble(Double::doubleValue).sum();
        credit.put("valuePercentageRemaining", added <= 0 ? 100 : (int) Math.min(100, Math.round(usage.credit * 100 / added)));
        body.put("myCredit", credit);
        // the plan's data (PrepaidBalance.myDataUsage): megabytes left of its allowance, until the credit's expiry
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("dataValue", String.valueOf(Math.max(0, usage.allowanceMb - usage.totalMb())));
        data.put("expiry", end + " 23:59:59");
        body.put("myDataUsage", data);
        // the plan's other allowances (PrepaidBalance.planPartitions): talk and text with no limit
        Map<String, Object> talk = new LinkedHashMap<>();
        talk.put("id", "talk");
        talk.put("partitionType", "MINUTES");
        talk.put("name", "Talk and text");
        talk.put("value", "Unlimited");
        talk.put("valuePercentageRemaining", 100);
        talk.put("daysRemaining", days);
        body.put("planPartitions", java.util.Collections.singletonList(talk));
        // an active service ("4" is an expired one; the stand-in's services do not expire)
        body.put("stateId", "2");
        readNow(body, "lastRefreshed");
        return body;
    }

    /**
     * When the answer was read, under the given key (the app's date form, Factory's Gson), and the
     * zone that time is in, as its short name.
     */
    private static void readNow(Map<String, Object> body, String key) {
        java.util.Date now = new java.util.Date();
        body.put(key, new java.text.SimpleDateFormat("MMM dd, yyyy hh:mm:ss a", Locale.US).format(now));
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        body.put("timezone", zone.getDisplayName(zone.inDaylightTime(now), java.util.TimeZone.SHORT, Locale.US));
    }

    /**
     * The account's shared data: what this service and each other service on its billing account
     * used, each as a share of the pool (the services' allowances together).
     */
    private static Map<String, Object> shared(Store store, Map<String, Usage> usages, Service service) {
        List<Service> account = accountMates(store, service);
        long pool = usage(usages, service).allowanceMb;
        for (Service other : account) {
            pool += usage(usages, other).allowanceMb;
        }
        List<Map<String, Object>> others = new ArrayList<>();
        long othersMb = 0;
        for (Service other : account) {
            long mb = usage(usages, other).totalMb();
            othersMb += mb;
            Map<String, Object> device = new LinkedHashMap<>();
            device.put("serviceId", other.serviceId);
            device.put("unitsUsedDisplay", gb(mb));
            device.put("percentageUsed", share(mb, pool));
            others.add(device);
        }
        long mine = usage(usages, service).totalMb();
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("dataUsedThisDeviceDisplay", gb(mine));
        body.put("percentageUsedThisDevice", share(mine, pool));
        body.put("dataUsedOthersDisplay", gb(othersMb));
        body.put("percentageUsedOthers", share(othersMb, pool));
        body.put("otherDevices", others);
        return body;
    }

    /** The other services on the service's billing account. */
    private static List<Service> accountMates(Store store, Service service) {
        List<Service> account = new ArrayList<>();
        for (Service other : store.services.values()) {
            if (other != service && service.billingAccountNumber != null && service.billingAccountNumber.equals(other.billingAccountNumber)) {
                account.add(other);
            }
        }
        return account;
    }

    private static String share(long mb, long pool) {
        return String.valueOf(pool == 0 ? 0 : Math.min(100, mb * 100 / pool));
    }

    private static LocalDate param(Request r, String name, LocalDate otherwise) {
        String value = r.query.get(name);
        return value == null || value.isEmpty() ? otherwise : LocalDate.parse(value);
    }

    private static Map<String, Object> period(LocalDate from, LocalDate to) {
        Map<String, Object> period = new LinkedHashMap<>();
        period.put("from", format(from));
        period.put("to", format(to));
        return period;
    }

    private static String format(LocalDate day) {
        return new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).format(Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant()));
    }

    private static Map<String, Object> categories(Service service, Usage usage, Request r) {
        LocalDate from = param(r, "from", LocalDate.now().withDayOfMonth(1));
        LocalDate to = param(r, "to", LocalDate.now());
        Map<String, Long> byCategory = new LinkedHashMap<>();
        long total = 0;
        synchronized (usage) {
            for (Map.Entry<LocalDate, Map<String, Long>> day : usage.used.entrySet()) {
                if (!day.getKey().isBefore(from) && !day.getKey().isAfter(to)) {
                    for (Map.Entry<String, Long> e : day.getValue().entrySet()) {
                        byCategory.merge(e.getKey(), e.getValue(), Long::sum);
                        total += e.getValue();
                    }
                }
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        long all = total;
        byCategory.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue())).forEach(e -> {
            Map<String, Object> category = new LinkedHashMap<>();
            category.put("name", e.getKey());
            category.put("description", gb(e.getValue()));
            category.put("percentage", e.getValue() * 100f / all);
            list.add(category);
        });
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("serviceId", service.serviceId);
        body.put("categories", list);
        body.put("period", period(from, to));
        body.put("totalUsageAmount", gb(total));
        return body;
    }

    private static Map<String, Object> daily(Service service, Usage usage, Request r) {
        LocalDate from = param(r, "from", LocalDate.now().withDayOfMonth(1));
        LocalDate to = param(r, "to", LocalDate.now());
        String category = r.query.get("category");
        Map<LocalDate, Long> byDay = new LinkedHashMap<>();
        long max = 0;
        long total = 0;
        synchronized (usage) {
            for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
                Map<String, Long> used = usage.used.getOrDefault(day, Map.of());
                long mb = category == null || category.isEmpty()
                        ? used.values().stream().mapToLong(Long::longValue).sum()
                        : used.getOrDefault(category, 0L);
                byDay.put(day, mb);
                max = Math.max(max, mb);
                total += mb;
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        long scale = max;
        byDay.forEach((day, mb) -> {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("date", format(day));
            entry.put("percentage", scale == 0 ? 0f : mb * 100f / scale);
            list.add(entry);
        });
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("serviceId", service.serviceId);
        body.put("dailyUsages", list);
        body.put("period", period(from, to));
        body.put("zeroScaleAmount", gb(0));
        body.put("middleScaleAmount", gb(max / 2));
        body.put("fullScaleAmount", gb(max));
        body.put("totalUsageAmount", gb(total));
        return body;
    }

    private static Map<String, Object> routine(Service service, Usage usage) {
        Map<String, Object> routine = new LinkedHashMap<>();
        synchronized (usage) {
            routine.put("routineId", usage.routineId != null ? usage.routineId : "");
            routine.put("subscriberId", service.serviceId);
            routine.put("routineName", "pause");
            routine.put("state", usage.paused() ? "1" : "0");
            routine.put("startTimestamp", usage.routineStart);
            routine.put("stopTimestamp", usage.routineStop);
            routine.put("duration", usage.routineMinutes);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("routine", routine);
        return body;
    }

    /** The pause page: starts or stops the routine of the signed-in service and tells the app. */
    private static final String PAUSE_PAGE = "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\">"
            + "<title>Pause</title></head><body><h1>Pause your data</h1>"
            + "<p id=\"state\">Checking...</p>"
            + "<button id=\"start\" onclick=\"send('POST', 'routineStartSuccess')\">Pause for 1 hour</button>"
            + "<button id=\"stop\" onclick=\"send('DELETE', 'routineStopSuccess')\">Resume</button>"
            + "<script>var token = null;"
            + "function tell(m) { if (window.JSBridge) JSBridge.postmessage(m); }"
            + "window.setAccessToken = function (t) { token = t; document.getElementById('state').textContent = 'Ready'; };"
            + "function send(method, done) {"
            + " var x = new XMLHttpRequest(); x.open(method, '/api/moa/pause/v1/routine');"
            + " x.setRequestHeader('Authorization', 'Bearer ' + token); x.setRequestHeader('Content-Type', 'application/json');"
            + " x.onload = function () { if (x.status == 401) tell('refreshAccessToken'); else if (x.status >= 300) tell('apiCallError');"
            + " else { document.getElementById('state').textContent = done; tell(done); } };"
            + " x.onerror = function () { tell('apiCallError'); }; x.send(JSON.stringify({duration: 60})); }"
            + "</script></body></html>";
}
