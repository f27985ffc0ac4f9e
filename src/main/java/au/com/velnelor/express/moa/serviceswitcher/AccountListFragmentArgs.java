/*
 * Holds the single optional navigation argument, screenInfo, for the account list screen in a map
 * keyed by its bundle name. fromBundle reads it from a Bundle, toBundle writes it back, and the
 * Builder sets it directly. equals, hashCode and toString all work from the same map.
 */
package au.com.velnelor.express.moa.serviceswitcher;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AccountListFragmentArgs implements NavArgs {
    /**
     * A raw map keyed by the bundle key. A missing key and a key mapped to null are different
     * states, and equals checks them separately.
     */
    private final HashMap arguments = new HashMap();

    private AccountListFragmentArgs() {
    }

    private AccountListFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static AccountListFragmentArgs fromBundle(Bundle bundle) {
        AccountListFragmentArgs __result = new AccountListFragmentArgs();
        // The class loader is set before reading so that stored values unmarshal with the app's
        // classes.
        bundle.setClassLoader(AccountListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("screenInfo")) {
            String screenInfo = bundle.getString("screenInfo");
            __result.arguments.put("screenInfo", screenInfo);
        } else {
            // An absent key is stored as an explicit null, so after fromBundle the key is always
            // present.
            __result.arguments.put("screenInfo", null);
        }
        return __result;
    }

    public String getScreenInfo() {
        return (String) arguments.get("screenInfo");
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("screenInfo")) {
            String screenInfo = (String) arguments.get("screenInfo");
            __result.putString("screenInfo", screenInfo);
        } else {
            __result.putString("screenInfo", null);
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
        AccountListFragmentArgs that = (AccountListFragmentArgs) object;
        // Key presence counts here. An instance built by the Builder without setScreenInfo has no
        // key, while fromBundle on an empty Bundle stores null, so the two are unequal even though
        // both getters return null.
        if (arguments.containsKey("screenInfo") != that.arguments.containsKey("screenInfo")) {
            return false;
        }
        if (getScreenInfo() != null ? !getScreenInfo().equals(that.getScreenInfo()) : that.getScreenInfo() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For a null screenInfo the hash is 31 * 1 + 0 = 31.
        result = 31 * result + (getScreenInfo() != null ? getScreenInfo().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AccountListFragmentArgs{"
                + "screenInfo=" + getScreenInfo()
                + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        public AccountListFragmentArgs build() {
            AccountListFragmentArgs result = new AccountListFragmentArgs(arguments);
            return result;
        }

        public Builder setScreenInfo(String screenInfo) {
            this.arguments.put("screenInfo", screenInfo);
            return this;
        }
    }
}
