/*
 * Holds the four arguments the service list screen needs, billingAccount, formattedBAN, screenInfo
 * and type, in a map keyed by bundle name. fromBundle is the strict entry point: every key must be
 * present and type must be non-null, which matches the Bundle that
 * AccountListToServiceListDirections produces. toBundle writes the same keys back using the same
 * Parcelable-or-Serializable rule. The Builder takes all four values at once, so an instance made
 * either way holds all four keys, and equals and hashCode reduce to comparing values.
 */
package au.com.velnelor.express.moa.serviceswitcher;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import au.com.velnelor.portal.express.mobileapi.model.profile.BillingAccount;

import java.io.Serializable;
import java.util.HashMap;

public class ServiceListFragmentArgs implements NavArgs {
    /**
     * A raw map from bundle key to value, written only during construction and in fromBundle and
     * never changed afterwards.
     */
    private final HashMap arguments = new HashMap();

    private ServiceListFragmentArgs() {
    }

    /**
     * Copies the Builder's map, so each build() yields an independent instance, even from the same
     * Builder.
     */
    private ServiceListFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static ServiceListFragmentArgs fromBundle(Bundle bundle) {
        ServiceListFragmentArgs __result = new ServiceListFragmentArgs();
        // The class loader is set first so that BillingAccount and DisplayType values can be
        // unmarshalled with the app's classes.
        bundle.setClassLoader(ServiceListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("billingAccount")) {
            // This checks the declared class, not the value: if BillingAccount is neither
            // Parcelable nor Serializable, even a present key throws
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(BillingAccount.class) || Serializable.class.isAssignableFrom(BillingAccount.class)) {
                // The value itself may be null, because only the key's presence is required; a key
                // mapped to null gives a null getBillingAccount().
                BillingAccount billingAccount = (BillingAccount) bundle.get("billingAccount");
                __result.arguments.put("billingAccount", billingAccount);
            } else {
                throw new UnsupportedOperationException(BillingAccount.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // A missing required key fails at once, checked in the order billingAccount,
            // formattedBAN, screenInfo, type, so an empty Bundle reports billingAccount.
            throw new IllegalArgumentException("Required argument \"billingAccount\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("formattedBAN")) {
            // formattedBAN and screenInfo accept null values; only a missing key throws.
            String formattedBAN = bundle.getString("formattedBAN");
            __result.arguments.put("formattedBAN", formattedBAN);
        } else {
            throw new IllegalArgumentException("Required argument \"formattedBAN\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("screenInfo")) {
            String screenInfo = bundle.getString("screenInfo");
            __result.arguments.put("screenInfo", screenInfo);
        } else {
            throw new IllegalArgumentException("Required argument \"screenInfo\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("type")) {
            if (Parcelable.class.isAssignableFrom(DisplayType.class) || Serializable.class.isAssignableFrom(DisplayType.class)) {
                DisplayType type = (DisplayType) bundle.get("type");
                // type is the only argument whose value must be non-null, both here and in the
                // Builder.
                if (type == null) {
                    throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("type", type);
            } else {
                throw new UnsupportedOperationException(DisplayType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public BillingAccount getBillingAccount() {
        return (BillingAccount) arguments.get("billingAccount");
    }

    public String getFormattedBan() {
        return (String) arguments.get("formattedBAN");
    }

    public String getScreenInfo() {
        return (String) arguments.get("screenInfo");
    }

    public DisplayType getType() {
        return (DisplayType) arguments.get("type");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("billingAccount")) {
            BillingAccount billingAccount = (BillingAccount) arguments.get("billingAccount");
            // A null billingAccount goes through putParcelable and is stored as null, so
            // fromBundle on the result still finds the key and accepts it.
            if (Parcelable.class.isAssignableFrom(BillingAccount.class) || billingAccount == null) {
                __result.putParcelable("billingAccount", (Parcelable) Parcelable.class.cast(billingAccount));
            } else if (Serializable.class.isAssignableFrom(BillingAccount.class)) {
                __result.putSerializable("billingAccount", (Serializable) Serializable.class.cast(billingAccount));
            } else {
                throw new UnsupportedOperationException(BillingAccount.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("formattedBAN")) {
            String formattedBAN = (String) arguments.get("formattedBAN");
            __result.putString("formattedBAN", formattedBAN);
        }
        if (arguments.containsKey("screenInfo")) {
            String screenInfo = (String) arguments.get("screenInfo");
            __result.putString("screenInfo", screenInfo);
        }
        if (arguments.containsKey("type")) {
            DisplayType type = (DisplayType) arguments.get("type");
            // Same selection as for billingAccount: Parcelable wins when DisplayType implements
            // both interfaces.
            if (Parcelable.class.isAssignableFrom(DisplayType.class) || type == null) {
                __result.putParcelable("type", (Parcelable) Parcelable.class.cast(type));
            } else if (Serializable.class.isAssignableFrom(DisplayType.class)) {
                __result.putSerializable("type", (Serializable) Serializable.class.cast(type));
            } else {
                throw new UnsupportedOperationException(DisplayType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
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
        ServiceListFragmentArgs that = (ServiceListFragmentArgs) object;
        // Both sides always hold all four keys, so these presence checks never decide the result;
        // the null-safe value comparisons do.
        if (arguments.containsKey("billingAccount") != that.arguments.containsKey("billingAccount")) {
            return false;
        }
        if (getBillingAccount() != null ? !getBillingAccount().equals(that.getBillingAccount()) : that.getBillingAccount() != null) {
            return false;
        }
        if (arguments.containsKey("formattedBAN") != that.arguments.containsKey("formattedBAN")) {
            return false;
        }
        if (getFormattedBan() != null ? !getFormattedBan().equals(that.getFormattedBan()) : that.getFormattedBan() != null) {
            return false;
        }
        if (arguments.containsKey("screenInfo") != that.arguments.containsKey("screenInfo")) {
            return false;
        }
        if (getScreenInfo() != null ? !getScreenInfo().equals(that.getScreenInfo()) : that.getScreenInfo() != null) {
            return false;
        }
        if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
            return false;
        }
        if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Worked example: with billingAccount, formattedBAN and screenInfo all null, the result is
        // 31, then 961, then 29791, and finally 923521 plus the hash of type.
        result = 31 * result + (getBillingAccount() != null ? getBillingAccount().hashCode() : 0);
        result = 31 * result + (getFormattedBan() != null ? getFormattedBan().hashCode() : 0);
        result = 31 * result + (getScreenInfo() != null ? getScreenInfo().hashCode() : 0);
        result = 31 * result + (getType() != null ? getType().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists all four values in declaration order, the same order that equals and hashCode use.
        return "ServiceListFragmentArgs{"
                + "billingAccount=" + getBillingAccount()
                + ", formattedBAN=" + getFormattedBan()
                + ", screenInfo=" + getScreenInfo()
                + ", type=" + getType()
                + "}";
    }

    /**
     * The Builder requires every argument at construction and has no setters, so the values it
     * holds are fixed once it is created.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(BillingAccount billingAccount, String formattedBan, String screenInfo, DisplayType type) {
            this.arguments.put("billingAccount", billingAccount);
            this.arguments.put("formattedBAN", formattedBan);
            this.arguments.put("screenInfo", screenInfo);
            // This check runs after the other three puts, but the exception aborts the Builder, so
            // no Builder is left holding a partial map.
            if (type == null) {
                throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("type", type);
        }

        public ServiceListFragmentArgs build() {
            ServiceListFragmentArgs result = new ServiceListFragmentArgs(arguments);
            return result;
        }
    }
}
