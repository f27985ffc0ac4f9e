/*
 * Carries one required OrderConfirmationArgs to a confirmation destination under the Bundle key
 * data, and converts it in both directions. fromBundle validates an incoming Bundle, and Builder
 * validates a value passed in code. Both throw IllegalArgumentException on null, and fromBundle
 * also throws on a missing key, so getData never returns null on any instance. toBundle writes the
 * value back under the same key, with Parcelable taking precedence over Serializable. A Bundle
 * built by ActionChooserToOrder, which uses the key orderConfirmationArgs, would fail here with
 * the missing-argument error.
 */
package au.com.velnelor.express.moa.entertainment.datapacks.allinone;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import au.com.velnelor.express.moa.entertainment.datapacks.allinone.model.OrderConfirmationArgs;

import java.io.Serializable;
import java.util.HashMap;

public class DataBoostOrderConfirmationFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static DataBoostOrderConfirmationFragmentArgs fromBundle(Bundle bundle) {
        DataBoostOrderConfirmationFragmentArgs __result = new DataBoostOrderConfirmationFragmentArgs();
        // The class loader must be set before bundle.get so that the argument's own class can be
        // unmarshalled.
        bundle.setClassLoader(DataBoostOrderConfirmationFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("data")) {
            if (!Parcelable.class.isAssignableFrom(OrderConfirmationArgs.class) && !Serializable.class.isAssignableFrom(OrderConfirmationArgs.class)) {
                throw new UnsupportedOperationException(OrderConfirmationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            OrderConfirmationArgs data = (OrderConfirmationArgs) bundle.get("data");
            // A key that is present but holds null is rejected just like an absent key, only with
            // a different message.
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("data", data);
        } else {
            throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public OrderConfirmationArgs getData() {
        return (OrderConfirmationArgs) this.arguments.get("data");
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("data")) {
            OrderConfirmationArgs data = (OrderConfirmationArgs) this.arguments.get("data");
            // The declared type decides the branch: Parcelable first, then Serializable. A null
            // value would go to putParcelable, because casting null succeeds.
            if (Parcelable.class.isAssignableFrom(OrderConfirmationArgs.class) || data == null) {
                __result.putParcelable("data", (Parcelable) Parcelable.class.cast(data));
            } else if (Serializable.class.isAssignableFrom(OrderConfirmationArgs.class)) {
                __result.putSerializable("data", (Serializable) Serializable.class.cast(data));
            } else {
                throw new UnsupportedOperationException(OrderConfirmationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        DataBoostOrderConfirmationFragmentArgs that = (DataBoostOrderConfirmationFragmentArgs) other;
        // containsKey is compared first. When both maps were filled by fromBundle or Builder the
        // keys always match, so the value comparison below decides the result.
        if (this.arguments.containsKey("data") != that.arguments.containsKey("data")) {
            return false;
        }
        if (getData() != null) {
            if (!getData().equals(that.getData())) {
                return false;
            }
            return true;
        } else if (that.getData() != null) {
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Worked example: data whose hashCode is 10 gives 10 + 31 = 41.
        return (getData() != null ? getData().hashCode() : 0) + 31;
    }

    public String toString() {
        return "DataBoostOrderConfirmationFragmentArgs{data=" + getData() + "}";
    }

    private DataBoostOrderConfirmationFragmentArgs() {
    }

    private DataBoostOrderConfirmationFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Applies the same null rule as fromBundle, so an instance built in code cannot hold a
         * null value either.
         */
        public Builder(OrderConfirmationArgs data) {
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("data", data);
        }

        public DataBoostOrderConfirmationFragmentArgs build() {
            return new DataBoostOrderConfirmationFragmentArgs(this.arguments);
        }
    }
}
