/*
 * Holds the amount due and due date given to the payment extension screen. They come either from a
 * navigation Bundle through fromBundle or from the nested builder. Both keys are required in a
 * Bundle: fromBundle throws IllegalArgumentException naming the first one that is absent. toBundle
 * writes the same keys back, so fromBundle(args.toBundle()) restores an object equal to args.
 */
package au.com.velnelor.express.moa.bill.paymentextension;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PaymentExtensionFragmentArgs implements NavArgs {

    /**
     * Raw map keyed by argument name; both ways of building an instance put both keys.
     */
    private final HashMap values = new HashMap();

    /**
     * Used only by fromBundle, which fills the map itself.
     */
    private PaymentExtensionFragmentArgs() {
    }

    /**
     * Copies the entries instead of keeping the builder's map.
     */
    private PaymentExtensionFragmentArgs(HashMap iArguments) {
        this.values.putAll(iArguments);
    }

    @SuppressWarnings("unchecked")
    public static PaymentExtensionFragmentArgs fromBundle(Bundle bundle) {
        PaymentExtensionFragmentArgs __result = new PaymentExtensionFragmentArgs();
        bundle.setClassLoader(PaymentExtensionFragmentArgs.class.getClassLoader());
        // A key that is present but mapped to null passes this check, so getAmountDue can still
        // return null.
        if (bundle.containsKey("amountDue")) {
            String amountDue;
            amountDue = bundle.getString("amountDue");
            __result.values.put("amountDue", amountDue);
        } else {
            throw new IllegalArgumentException("Required argument \"amountDue\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("dueDate")) {
            String dueDate;
            dueDate = bundle.getString("dueDate");
            __result.values.put("dueDate", dueDate);
        } else {
            throw new IllegalArgumentException("Required argument \"dueDate\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public String getAmountDue() {
        return (String) values.get("amountDue");
    }

    public String getDueDate() {
        return (String) values.get("dueDate");
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (values.containsKey("amountDue")) {
            String amountDue = (String) values.get("amountDue");
            __result.putString("amountDue", amountDue);
        }
        if (values.containsKey("dueDate")) {
            String dueDate = (String) values.get("dueDate");
            __result.putString("dueDate", dueDate);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PaymentExtensionFragmentArgs that = (PaymentExtensionFragmentArgs) object;
        // Presence is checked before the value because get returns null both for a missing key and
        // for a stored null.
        if (values.containsKey("amountDue") != that.values.containsKey("amountDue")) {
            return false;
        }
        if (getAmountDue() != null ? !getAmountDue().equals(that.getAmountDue()) : that.getAmountDue() != null) {
            return false;
        }
        if (values.containsKey("dueDate") != that.values.containsKey("dueDate")) {
            return false;
        }
        if (getDueDate() != null ? !getDueDate().equals(that.getDueDate()) : that.getDueDate() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Nulls contribute 0, so two instances that both hold nulls hash to 961.
        int result = 1;
        result = 31 * result + (getAmountDue() != null ? getAmountDue().hashCode() : 0);
        result = 31 * result + (getDueDate() != null ? getDueDate().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PaymentExtensionFragmentArgs{" +
                "amountDue=" + getAmountDue() +
                ", dueDate=" + getDueDate() +
                "}";
    }

    /**
     * Takes both required values up front; each call to build returns a new args object copied
     * from them.
     */
    public static final class PaymentExtensionFragmentArgsBuilder {

        private final HashMap values = new HashMap();

        public PaymentExtensionFragmentArgsBuilder(String amountDue, String dueDate) {
            values.put("amountDue", amountDue);
            values.put("dueDate", dueDate);
        }

        public PaymentExtensionFragmentArgs build() {
            PaymentExtensionFragmentArgs __result = new PaymentExtensionFragmentArgs(values);
            return __result;
        }
    }
}
