/*
 * Reads the amount due, due date and maximum extension date given to the payment extension
 * date-selection screen out of a navigation Bundle. All three keys are required, and fromBundle,
 * the only way to get an instance, throws IllegalArgumentException naming the first one absent.
 * The keys match those written by ActionSelectDate.getArguments. equals and hashCode compare all
 * three values.
 */
package au.com.velnelor.express.moa.bill.paymentextension;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PaymentExtensionSelectDateFragmentArgs implements NavArgs {

    private final HashMap values = new HashMap();

    private PaymentExtensionSelectDateFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static PaymentExtensionSelectDateFragmentArgs fromBundle(Bundle bundle) {
        PaymentExtensionSelectDateFragmentArgs __result = new PaymentExtensionSelectDateFragmentArgs();
        bundle.setClassLoader(PaymentExtensionSelectDateFragmentArgs.class.getClassLoader());
        // Keys are checked in order, amountDue, then dueDate, then maxExtensionDate. A Bundle
        // holding only amountDue therefore fails with the message about dueDate, and a null value
        // passes the check.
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
        // Without this key the whole read fails, even if the first two keys are present.
        if (bundle.containsKey("maxExtensionDate")) {
            String maxExtensionDate;
            maxExtensionDate = bundle.getString("maxExtensionDate");
            __result.values.put("maxExtensionDate", maxExtensionDate);
        } else {
            throw new IllegalArgumentException("Required argument \"maxExtensionDate\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public String getAmountDue() {
        return (String) values.get("amountDue");
    }

    public String getDueDate() {
        return (String) values.get("dueDate");
    }

    public String getMaxExtensionDate() {
        return (String) values.get("maxExtensionDate");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PaymentExtensionSelectDateFragmentArgs that = (PaymentExtensionSelectDateFragmentArgs) object;
        // Since fromBundle always puts all three keys, these presence checks match for any two
        // instances it produced, and the value comparisons decide the result.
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
        if (values.containsKey("maxExtensionDate") != that.values.containsKey("maxExtensionDate")) {
            return false;
        }
        if (getMaxExtensionDate() != null ? !getMaxExtensionDate().equals(that.getMaxExtensionDate()) : that.getMaxExtensionDate() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Nulls contribute 0. With all three values null the result is ((1*31)*31)*31, which is
        // 29791.
        int result = 1;
        result = 31 * result + (getAmountDue() != null ? getAmountDue().hashCode() : 0);
        result = 31 * result + (getDueDate() != null ? getDueDate().hashCode() : 0);
        result = 31 * result + (getMaxExtensionDate() != null ? getMaxExtensionDate().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PaymentExtensionSelectDateFragmentArgs{" +
                "amountDue=" + getAmountDue() +
                ", dueDate=" + getDueDate() +
                ", maxExtensionDate=" + getMaxExtensionDate() +
                "}";
    }
}
