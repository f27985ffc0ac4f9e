/*
 * Reads the cost string and isAdd flag from a Bundle into a map keyed by name and exposes them
 * through getters, equality and hashing. Both keys are required: a missing key, or a cost mapped
 * to null, throws IllegalArgumentException, so every instance holds a non-null cost and a stored
 * boolean. Its keys match the Bundle built by ActionMainToOrder.getArguments.
 */
package au.com.velnelor.express.moa.entertainment.wifisecure;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WifiSecureOrderFragmentArgs implements NavArgs {
    private final HashMap arguments;

    @SuppressLint("ParcelClassLoader")
    public static WifiSecureOrderFragmentArgs fromBundle(@NonNull Bundle bundle) {
        WifiSecureOrderFragmentArgs _result = new WifiSecureOrderFragmentArgs();
        bundle.setClassLoader(WifiSecureOrderFragmentArgs.class.getClassLoader());
        // cost is checked before isAdd, so when both are wrong the caller sees the cost error
        // first.
        if (bundle.containsKey("cost")) {
            String cost;
            cost = bundle.getString("cost");
            if (cost == null) {
                throw new IllegalArgumentException("Argument \"cost\" is marked as non-null but was passed a null value.");
            }
            _result.arguments.put("cost", cost);
        } else {
            throw new IllegalArgumentException("Required argument \"cost\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("isAdd")) {
            boolean isAdd;
            // getBoolean gives false when the key holds something other than a boolean, so only
            // the key's presence is checked, not its type.
            isAdd = bundle.getBoolean("isAdd");
            _result.arguments.put("isAdd", isAdd);
        } else {
            throw new IllegalArgumentException("Required argument \"isAdd\" is missing and does not have an android:defaultValue");
        }
        return _result;
    }

    private WifiSecureOrderFragmentArgs() {
        this.arguments = new HashMap<>();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCost() {
        return (String) arguments.get("cost");
    }

    @SuppressWarnings("unchecked")
    public boolean isAdd() {
        // The unboxing cast always has a Boolean to read, because fromBundle, the only creator,
        // stores isAdd or throws.
        return (boolean) arguments.get("isAdd");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        WifiSecureOrderFragmentArgs that = (WifiSecureOrderFragmentArgs) object;
        if (arguments.containsKey("cost") != that.arguments.containsKey("cost")) {
            return false;
        }
        if (getCost() != null ? !getCost().equals(that.getCost()) : that.getCost() != null) {
            return false;
        }
        if (arguments.containsKey("isAdd") != that.arguments.containsKey("isAdd")) {
            return false;
        }
        // Compared as primitives after the key-presence check, so a true and a false instance are
        // never equal.
        if (isAdd() != that.isAdd()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getCost() != null ? getCost().hashCode() : 0);
        // With cost "a" (hash 97) and isAdd false the result is 31*(31*1+97)+0 = 3968; setting
        // isAdd to true gives 3969.
        result = 31 * result + (isAdd() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WifiSecureOrderFragmentArgs{"
                + "cost=" + getCost()
                + ", isAdd=" + isAdd()
                + "}";
    }
}
