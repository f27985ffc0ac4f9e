// Stand-in for the carrier's back end: device upgrade eligibility (check upgrade cost).
// Each postpaid service keeps a contract (start date, term, monthly handset repayment, early
// upgrade fee per remaining month); the answer is worked out from it: a contract that has run its
// term may upgrade (TRUE), one still running may upgrade by paying out what is left
// (CONDITIONAL), a prepaid service may not (FALSE). A test changes a contract through
// UpgradeEndpoints.of(backend).setContract(...), and names its handset (Contract.device), which
// the plan's contract and its charges (UsageEndpoints) then list with the repayments left, and its
// insurance (UsageEndpoints' device insurance) with the charge the test gives it.
package backend;

import backend.Backend.Reply;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class UpgradeEndpoints {

    /** One service's device contract. */
    public static final class Contract {
        public LocalDate start;
        public int termMonths;
        public BigDecimal monthlyRepayment;
        public BigDecimal feePerMonthLeft;
        /** The handset the repayments are for, which the plan's contract lists; null: none. */
        public String device;
        /** A second handset on the same contract (its term and repayments), which the plan's contract lists after the first; null: none. */
        public String otherDevice;
        /** The handset's monthly insurance charge (device insurance); null: not insured. */
        public String insuranceCharge;

        Contract(LocalDate start, int termMonths, BigDecimal monthlyRepayment, BigDecimal feePerMonthLeft) {
            this.start = start;
            this.termMonths = termMonths;
            this.monthlyRepayment = monthlyRepayment;
            this.feePerMonthLeft = feePerMonthLeft;
        }

        long monthsLeft(LocalDate today) {
            long elapsed = ChronoUnit.MONTHS.between(start, today);
            return Math.max(0, termMonths - elapsed);
        }
    }

    /** The contracts of a running back end, by service id. */
    public static final class Contracts {
        final Map<String, Contract> byService = new ConcurrentHashMap<>();

        public Contract setContract(String serviceId, LocalDate start, int termMonths, BigDecimal monthlyRepayment, BigDecimal feePerMonthLeft) {
            Contract contract = new Contract(start, termMonths, monthlyRepayment, feePerMonthLeft);
            byService.put(serviceId, contract);
            return contract;
        }

        /** The contract set for the service (by a test), else null. */
        Contract set(String serviceId) {
            return byService.get(serviceId);
        }

        Contract contract(String serviceId) {
            // A service with no contract set has a 24-month one that started 18 months ago.
            return byService.computeIfAbsent(serviceId, id -> new Contract(LocalDate.now().withDayOfMonth(1).minusMonths(18),
                    24, new BigDecimal("45.00"), new BigDecimal("10.00")));
        }
    }

    private static final Map<Backend, Contracts> CONTRACTS = Collections.synchronizedMap(new WeakHashMap<>());
    private static final DateTimeFormatter SERVICE_DATETIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");

    private UpgradeEndpoints() {
    }

    public static Contracts of(Backend backend) {
        return CONTRACTS.get(backend);
    }

    public static void register(Backend backend) {
        Store store = backend.store();
        Contracts contracts = new Contracts();
        CONTRACTS.put(backend, contracts);

        backend.route("GET", "/api/moa/acc/accounts/upgrade/eligibility/service/{serviceId}", r -> Backend.withService(store, r, s -> {
            Contract contract = contracts.contract(s.serviceId);
            long left = contract.monthsLeft(LocalDate.now());
            BigDecimal repayment = contract.monthlyRepayment.multiply(BigDecimal.valueOf(left));
            BigDecimal fee = contract.feePerMonthLeft.multiply(BigDecimal.valueOf(left));
            BigDecimal payout = repayment.add(fee);

            Map<String, Object> body = new LinkedHashMap<>();
            body.put("serviceId", s.serviceId);
            body.put("planDescription", s.planDescription);
            body.put("upgradeEligibility", s.isPrepaid() ? "FALSE" : left == 0 ? "TRUE" : "CONDITIONAL");
            body.put("contractStartDate", s.isPrepaid() ? null : contract.start.atStartOfDay().format(SERVICE_DATETIME));
            body.put("monthsRemaining", String.valueOf(left));
            body.put("handsetRepaymentInstallment", contract.monthlyRepayment.toPlainString());
            body.put("handsetRepaymentInstallmentDisplay", money(contract.monthlyRepayment));
            body.put("handsetRepaymentFee", repayment.toPlainString());
            body.put("handsetRepaymentFeeDisplay", money(repayment));
            body.put("feeValue", fee.toPlainString());
            body.put("feeValueDisplay", money(fee));
            body.put("totalPayoutFee", payout.toPlainString());
            body.put("totalPayoutFeeDisplay", money(payout));
            return Reply.ok(body);
        }));
    }

    static String money(BigDecimal amount) {
        return "$" + amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }
}
