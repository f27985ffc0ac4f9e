/*
 * Reads the amount due and due date given to the payment extension notes screen out of a
 * navigation Bundle. fromBundle is the only way to get an instance, since the constructor is
 * private. It throws IllegalArgumentException naming the first missing key, checking amountDue
 * before dueDate. Unlike PaymentExtensionFragmentArgs, it has no toBundle and no builder.
 */
package au.com.velnelor.express.moa.bill.paymentextension;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PaymentExtensionNotesFragmentArgs implements NavArgs {

    private final HashMap values = new HashMap();

    private PaymentExtensionNotesFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static PaymentExtensionNotesFragmentArgs fromBundle(Bundle bundle) {
        PaymentExtensionNotesFragmentArgs __result = new PaymentExtensionNotesFragmentArgs();
        bundle.setClassLoader(PaymentExtensionNotesFragmentArgs.class.getClassLoader());
        // Only the key's presence is checked; a key mapped to null is accepted, and its getter
        // then returns null.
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

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PaymentExtensionNotesFragmentArgs that = (PaymentExtensionNotesFragmentArgs) object;
        // Presence and value are compared separately, because get returns null both for an absent
        // key and for a stored null.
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
        // Nulls contribute 0, so two instances holding only nulls hash to 961.
        int result = 1;
        result = 31 * result + (getAmountDue() != null ? getAmountDue().hashCode() : 0);
        result = 31 * result + (getDueDate() != null ? getDueDate().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PaymentExtensionNotesFragmentArgs{" +
                "amountDue=" + getAmountDue() +
                ", dueDate=" + getDueDate() +
                "}";
    }
}
