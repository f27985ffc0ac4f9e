/*
 * Builds the navigation action that leads from the account list to the service list. The static
 * factory creates an ActionAccountListToServiceList that holds billingAccount, formattedBAN,
 * screenInfo and type in a map. getArguments turns these into a Bundle with the same four keys
 * that ServiceListFragmentArgs.fromBundle requires, and getActionId names the action. The only
 * constructor puts all four keys, so the presence checks in getArguments and equals always pass.
 */
package au.com.velnelor.express.moa.serviceswitcher;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import au.com.velnelor.express.moa.R;
import au.com.velnelor.portal.express.mobileapi.model.profile.BillingAccount;

import java.io.Serializable;
import java.util.HashMap;

public class AccountListToServiceListDirections {

    /**
     * Only type must be non-null; the other three values may be null and are still stored and
     * written to the Bundle.
     */
    public static ActionAccountListToServiceList accountListToServiceList(BillingAccount billingAccount, String formattedBan, String screenInfo, DisplayType type) {
        return new ActionAccountListToServiceList(billingAccount, formattedBan, screenInfo, type);
    }

    public static class ActionAccountListToServiceList implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionAccountListToServiceList(BillingAccount billingAccount, String formattedBan, String screenInfo, DisplayType type) {
            this.arguments.put("billingAccount", billingAccount);
            this.arguments.put("formattedBAN", formattedBan);
            this.arguments.put("screenInfo", screenInfo);
            // This check runs after the other three puts, but the exception aborts construction,
            // so no partly filled action escapes.
            if (type == null) {
                throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("type", type);
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("billingAccount")) {
                BillingAccount billingAccount = (BillingAccount) arguments.get("billingAccount");
                // The choice depends on the declared class, not on the value. A null value always
                // goes through putParcelable, which stores null under the key. Otherwise a
                // Parcelable class takes precedence over a Serializable one.
                if (Parcelable.class.isAssignableFrom(BillingAccount.class) || billingAccount == null) {
                    __result.putParcelable("billingAccount", (Parcelable) Parcelable.class.cast(billingAccount));
                } else if (Serializable.class.isAssignableFrom(BillingAccount.class)) {
                    __result.putSerializable("billingAccount", (Serializable) Serializable.class.cast(billingAccount));
                } else {
                    // Reached only when BillingAccount implements neither interface, so every call
                    // with a non-null account then throws.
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
                // Same rule as for billingAccount, so a DisplayType that is both Parcelable and
                // Serializable is stored as Parcelable.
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
        public int getActionId() {
            // The resource id of the navigation action; equals and hashCode include it, unlike in
            // ServiceListFragmentArgs.
            return R.id.accountListToServiceList;
        }

        @SuppressWarnings("unchecked")
        public BillingAccount getBillingAccount() {
            return (BillingAccount) arguments.get("billingAccount");
        }

        @SuppressWarnings("unchecked")
        public String getFormattedBan() {
            return (String) arguments.get("formattedBAN");
        }

        @SuppressWarnings("unchecked")
        public String getScreenInfo() {
            return (String) arguments.get("screenInfo");
        }

        @SuppressWarnings("unchecked")
        public DisplayType getType() {
            return (DisplayType) arguments.get("type");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionAccountListToServiceList that = (ActionAccountListToServiceList) object;
            // Fields are compared in declaration order with null-safe equals. Since both sides
            // always hold all four keys, only the value comparisons can fail.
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
            // Two actions with equal arguments are equal only if they also carry the same action
            // id.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getBillingAccount() != null ? getBillingAccount().hashCode() : 0);
            result = 31 * result + (getFormattedBan() != null ? getFormattedBan().hashCode() : 0);
            result = 31 * result + (getScreenInfo() != null ? getScreenInfo().hashCode() : 0);
            result = 31 * result + (getType() != null ? getType().hashCode() : 0);
            // The action id is folded in last. With all four values null, the result goes 31, 961,
            // 29791, 923521, then 28629151 plus the action id, wrapping as int arithmetic if it
            // overflows.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the action id followed by each argument's toString, with a null value shown
            // as null.
            return "ActionAccountListToServiceList(actionId=" + getActionId() + "){"
                    + "billingAccount=" + getBillingAccount()
                    + ", formattedBAN=" + getFormattedBan()
                    + ", screenInfo=" + getScreenInfo()
                    + ", type=" + getType()
                    + "}";
        }
    }
}
