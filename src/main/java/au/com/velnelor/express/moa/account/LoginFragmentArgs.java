/*
 * Holds the navigation arguments for the log-in destination: one required boolean stored under the
 * key "SECOND". An instance is read from a Bundle with fromBundle or built in code with Builder,
 * and toBundle writes it back for navigation.
 */
package au.com.velnelor.express.moa.account;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LoginFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; "SECOND" is the only key used.
     */
    private final HashMap args = new HashMap();

    private LoginFragmentArgs() {
    }

    private LoginFragmentArgs(HashMap argumentsMap) {
        this.args.putAll(argumentsMap);
    }

    /**
     * Throws IllegalArgumentException when "SECOND" is absent, so every instance returned here
     * holds the key.
     */
    public static LoginFragmentArgs fromBundle(Bundle bundle) {
        LoginFragmentArgs __result = new LoginFragmentArgs();
        bundle.setClassLoader(LoginFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("SECOND")) {
            boolean __second = bundle.getBoolean("SECOND");
            __result.args.put("SECOND", Boolean.valueOf(__second));
        } else {
            throw new IllegalArgumentException("Required argument \"SECOND\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public boolean getSecond() {
        // Unboxes the stored Boolean; instances from fromBundle and Builder always contain it.
        return (Boolean) this.args.get("SECOND");
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.args.containsKey("SECOND")) {
            __result.putBoolean("SECOND", ((Boolean) this.args.get("SECOND")).booleanValue());
        }
        return __result;
    }

    /**
     * Two instances are equal when both have or both lack the key and their values match.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        LoginFragmentArgs that = (LoginFragmentArgs) object;
        if (this.args.containsKey("SECOND") != that.args.containsKey("SECOND")) {
            return false;
        }
        if (getSecond() != that.getSecond()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Gives 32 when the value is true and 31 when it is false.
        return 31 + (getSecond() ? 1 : 0);
    }

    public String toString() {
        return "LoginActivityArgs{SECOND=" + getSecond() + "}";
    }

    public static final class Builder {
        private final HashMap args = new HashMap();

        public Builder(boolean second) {
            this.args.put("SECOND", Boolean.valueOf(second));
        }

        public LoginFragmentArgs build() {
            // The constructor copies the builder's entries into the new instance's own map.
            LoginFragmentArgs result = new LoginFragmentArgs(this.args);
            return result;
        }
    }
}
