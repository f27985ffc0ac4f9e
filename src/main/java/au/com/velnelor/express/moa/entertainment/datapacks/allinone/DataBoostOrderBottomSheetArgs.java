/*
 * Reads the one required argument of a bottom-sheet destination out of an Android Bundle: an
 * OrderConfirmationArgs stored under the key orderConfirmationArgs. The sole constructor is
 * private and empty, so fromBundle is the only way to obtain an instance. fromBundle throws
 * IllegalArgumentException when the key is absent or maps to null, so getOrderConfirmationArgs on
 * a returned object never gives null. equals and hashCode compare that one value.
 */
package au.com.velnelor.express.moa.entertainment.datapacks.allinone;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import au.com.velnelor.express.moa.entertainment.datapacks.allinone.model.OrderConfirmationArgs;

import java.io.Serializable;
import java.util.HashMap;

public class DataBoostOrderBottomSheetArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static DataBoostOrderBottomSheetArgs fromBundle(Bundle bundle) {
        DataBoostOrderBottomSheetArgs __result = new DataBoostOrderBottomSheetArgs();
        // Sets the class loader before reading, so the app's own argument class can be rebuilt
        // from the Bundle.
        bundle.setClassLoader(DataBoostOrderBottomSheetArgs.class.getClassLoader());
        if (bundle.containsKey("orderConfirmationArgs")) {
            // Throws UnsupportedOperationException before any value is read when the declared type
            // implements neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(OrderConfirmationArgs.class) && !Serializable.class.isAssignableFrom(OrderConfirmationArgs.class)) {
                throw new UnsupportedOperationException(OrderConfirmationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            OrderConfirmationArgs orderConfirmationArgs = (OrderConfirmationArgs) bundle.get("orderConfirmationArgs");
            if (orderConfirmationArgs == null) {
                throw new IllegalArgumentException("Argument \"orderConfirmationArgs\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("orderConfirmationArgs", orderConfirmationArgs);
        } else {
            throw new IllegalArgumentException("Required argument \"orderConfirmationArgs\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public OrderConfirmationArgs getOrderConfirmationArgs() {
        return (OrderConfirmationArgs) this.arguments.get("orderConfirmationArgs");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        DataBoostOrderBottomSheetArgs that = (DataBoostOrderBottomSheetArgs) other;
        if (this.arguments.containsKey("orderConfirmationArgs") != that.arguments.containsKey("orderConfirmationArgs")) {
            return false;
        }
        if (getOrderConfirmationArgs() != null) {
            if (!getOrderConfirmationArgs().equals(that.getOrderConfirmationArgs())) {
                return false;
            }
            return true;
        } else if (that.getOrderConfirmationArgs() != null) {
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Worked example: an argument whose hashCode is 5 gives 5 + 31 = 36.
        return (getOrderConfirmationArgs() != null ? getOrderConfirmationArgs().hashCode() : 0) + 31;
    }

    public String toString() {
        return "DataBoostOrderBottomSheetArgs{orderConfirmationArgs=" + getOrderConfirmationArgs() + "}";
    }

    private DataBoostOrderBottomSheetArgs() {
    }
}
