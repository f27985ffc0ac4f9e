/*
 * Holds the four optional arguments of a direct debit screen (amount due, invoice id and two
 * failure flags) in a map keyed by argument name. fromBundle reads a Bundle and fills every key,
 * using null for a missing string and false for a missing flag. toBundle writes all four keys back
 * the same way, so a Bundle round trip keeps the values. The nested builder fills its own map, and
 * build hands it to the private constructor, which copies it with no validation or defaults.
 */
package au.com.velnelor.express.moa.subscription.directdebit;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SubscriptionDirectDebitFragmentArgs implements NavArgs {
    /**
     * Every instance from fromBundle has all four keys. One from the builder has only the keys
     * whose setters were called.
     */
    private final HashMap arguments = new HashMap();

    private SubscriptionDirectDebitFragmentArgs() {
    }

    private SubscriptionDirectDebitFragmentArgs(HashMap hashMap) {
        // putAll copies the builder's entries, so later builder calls do not change an instance
        // already built.
        this.arguments.putAll(hashMap);
    }

    public static SubscriptionDirectDebitFragmentArgs fromBundle(Bundle bundle) {
        SubscriptionDirectDebitFragmentArgs directDebitFragmentArgs = new SubscriptionDirectDebitFragmentArgs();
        // Sets this class's loader on the Bundle before any read, so its values are unmarshalled
        // with that loader.
        bundle.setClassLoader(SubscriptionDirectDebitFragmentArgs.class.getClassLoader());
        // Unlike the other args classes here, a missing string is not an error; it is stored as
        // null under the key.
        if (bundle.containsKey("amountDue")) {
            directDebitFragmentArgs.arguments.put("amountDue", bundle.getString("amountDue"));
        } else {
            directDebitFragmentArgs.arguments.put("amountDue", null);
        }
        if (bundle.containsKey("invoiceId")) {
            directDebitFragmentArgs.arguments.put("invoiceId", bundle.getString("invoiceId"));
        } else {
            directDebitFragmentArgs.arguments.put("invoiceId", null);
        }
        // A missing flag reads as false; a present one is read with getBoolean.
        if (bundle.containsKey("isSoftFailure")) {
            directDebitFragmentArgs.arguments.put("isSoftFailure", Boolean.valueOf(bundle.getBoolean("isSoftFailure")));
        } else {
            directDebitFragmentArgs.arguments.put("isSoftFailure", Boolean.valueOf(false));
        }
        if (bundle.containsKey("isHardFailure")) {
            directDebitFragmentArgs.arguments.put("isHardFailure", Boolean.valueOf(bundle.getBoolean("isHardFailure")));
        } else {
            directDebitFragmentArgs.arguments.put("isHardFailure", Boolean.valueOf(false));
        }
        return directDebitFragmentArgs;
    }

    public String getAmountDue() {
        return (String) this.arguments.get("amountDue");
    }

    public String getInvoiceId() {
        return (String) this.arguments.get("invoiceId");
    }

    /**
     * Unboxes the stored Boolean, so the key must be present. fromBundle always supplies it, but a
     * builder must have set the flag before build.
     */
    public boolean isHardFailure() {
        return ((Boolean) this.arguments.get("isHardFailure")).booleanValue();
    }

    public boolean isSoftFailure() {
        return ((Boolean) this.arguments.get("isSoftFailure")).booleanValue();
    }

    /**
     * Writes all four keys on every call, filling in null or false where the map lacks an entry,
     * so the result always carries the full set.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("amountDue")) {
            bundle.putString("amountDue", (String) this.arguments.get("amountDue"));
        } else {
            bundle.putString("amountDue", null);
        }
        if (this.arguments.containsKey("invoiceId")) {
            bundle.putString("invoiceId", (String) this.arguments.get("invoiceId"));
        } else {
            bundle.putString("invoiceId", null);
        }
        if (this.arguments.containsKey("isSoftFailure")) {
            bundle.putBoolean("isSoftFailure", ((Boolean) this.arguments.get("isSoftFailure")).booleanValue());
        } else {
            bundle.putBoolean("isSoftFailure", false);
        }
        if (this.arguments.containsKey("isHardFailure")) {
            bundle.putBoolean("isHardFailure", ((Boolean) this.arguments.get("isHardFailure")).booleanValue());
        } else {
            bundle.putBoolean("isHardFailure", false);
        }
        return bundle;
    }

    /**
     * Checks key presence and then value for each field in turn. The flag comparisons unbox, so
     * both instances need both flags present.
     */
    public boolean equals(Object object) {
        boolean result = true;
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SubscriptionDirectDebitFragmentArgs directDebitFragmentArgs = (SubscriptionDirectDebitFragmentArgs) object;
        if (this.arguments.containsKey("amountDue") != directDebitFragmentArgs.arguments.containsKey("amountDue")) {
            return false;
        }
        if (getAmountDue() != null) {
            if (!getAmountDue().equals(directDebitFragmentArgs.getAmountDue())) {
                return false;
            }
        } else if (directDebitFragmentArgs.getAmountDue() != null) {
            return false;
        }
        if (this.arguments.containsKey("invoiceId") != directDebitFragmentArgs.arguments.containsKey("invoiceId")) {
            return false;
        }
        if (getInvoiceId() != null) {
            if (!getInvoiceId().equals(directDebitFragmentArgs.getInvoiceId())) {
                return false;
            }
        } else if (directDebitFragmentArgs.getInvoiceId() != null) {
            return false;
        }
        if (this.arguments.containsKey("isSoftFailure") != directDebitFragmentArgs.arguments.containsKey("isSoftFailure")) {
            return false;
        }
        if (isSoftFailure() != directDebitFragmentArgs.isSoftFailure()) {
            return false;
        }
        if (this.arguments.containsKey("isHardFailure") != directDebitFragmentArgs.arguments.containsKey("isHardFailure")) {
            return false;
        }
        if (isHardFailure() != directDebitFragmentArgs.isHardFailure()) {
            result = false;
        }
        return result;
    }

    /**
     * Worked example, with null amount and invoice, isSoftFailure true and isHardFailure false.
     * First, (0 + 31) * 31 = 961. Then (961 + 0) * 31 + 1 = 29792, and 29792 * 31 = 923552. Adding
     * 0 for the hard flag gives 923552.
     */
    public int hashCode() {
        int amountDueHash;
        int invoiceIdHash;
        int hardFailureHash = 0;
        if (getAmountDue() != null) {
            amountDueHash = getAmountDue().hashCode();
        } else {
            amountDueHash = 0;
        }
        int hashCode = (amountDueHash + 31) * 31;
        if (getInvoiceId() != null) {
            invoiceIdHash = getInvoiceId().hashCode();
        } else {
            invoiceIdHash = 0;
        }
        int combined = (((hashCode + invoiceIdHash) * 31) + (isSoftFailure() ? 1 : 0)) * 31;
        if (isHardFailure()) {
            hardFailureHash = 1;
        }
        return combined + hardFailureHash;
    }

    public String toString() {
        return "SubscriptionDirectDebitFragmentArgs{amountDue=" + getAmountDue() + ", invoiceId=" + getInvoiceId() + ", isSoftFailure=" + isSoftFailure() + ", isHardFailure=" + isHardFailure() + "}";
    }

    /**
     * Starts from an empty map. Only the setters that are called add keys, and a repeated call for
     * the same key replaces the earlier value.
     */
    public static final class SubscriptionDirectDebitFragmentArgsBuilder {
        private final HashMap arguments;

        public SubscriptionDirectDebitFragmentArgsBuilder() {
            this.arguments = new HashMap();
        }

        /**
         * Nothing is checked or defaulted here: unset strings read back as null, and unset flags
         * stay absent.
         */
        public SubscriptionDirectDebitFragmentArgs build() {
            return new SubscriptionDirectDebitFragmentArgs(this.arguments);
        }

        public SubscriptionDirectDebitFragmentArgsBuilder setAmountDue(String amountDue) {
            this.arguments.put("amountDue", amountDue);
            return this;
        }

        public SubscriptionDirectDebitFragmentArgsBuilder setInvoiceId(String invoiceId) {
            this.arguments.put("invoiceId", invoiceId);
            return this;
        }

        public SubscriptionDirectDebitFragmentArgsBuilder isSoftFailure(boolean isSoftFailure) {
            this.arguments.put("isSoftFailure", Boolean.valueOf(isSoftFailure));
            return this;
        }

        public SubscriptionDirectDebitFragmentArgsBuilder setHardFailure(boolean isHardFailure) {
            this.arguments.put("isHardFailure", Boolean.valueOf(isHardFailure));
            return this;
        }
    }
}
