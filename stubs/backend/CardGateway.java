// Stand-in for the card-payment (billing) gateway behind the app's card payments. Like any billing
// stand-in it answers unpaid: every charge is declined unless a test's own call approves charges.
package backend;

import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public final class CardGateway {

    private static final Map<Store, CardGateway> GATEWAYS = new WeakHashMap<>();

    private volatile boolean approving;
    private int charges;

    private CardGateway() {
    }

    /** The gateway of one back end (one per Store). */
    public static synchronized CardGateway of(Store store) {
        return GATEWAYS.computeIfAbsent(store, s -> new CardGateway());
    }

    /** Only a test calls this: from then on charges are approved (or declined again with false). */
    public void setApproving(boolean approving) {
        this.approving = approving;
    }

    /** Charges a card: a receipt number, or null when the charge is declined. */
    public synchronized String charge(String maskedPan, double amount) {
        if (!approving || maskedPan == null || amount <= 0) {
            return null;
        }
        charges++;
        return "R" + charges + "-" + UUID.randomUUID().toString().substring(0, 8);
    }
}
