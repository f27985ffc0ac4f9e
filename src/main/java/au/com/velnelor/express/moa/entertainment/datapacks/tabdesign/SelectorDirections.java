/*
 * Builds the navigation actions for the selector screen. Two factories return argument-free
 * ActionOnlyNavDirections for fixed action ids. actionToSelector returns an ActionToSelector
 * carrying an AddonInfo under the key FIRST and a flag under the key isOnceOff. The navigation
 * controller reads getActionId and getArguments from the returned object. The AddonInfo is not
 * checked for null, so a null value is written as a null Parcelable entry.
 */
package au.com.velnelor.express.moa.entertainment.datapacks.tabdesign;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.velnelor.express.moa.R;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo;

import java.io.Serializable;
import java.util.HashMap;

public class SelectorDirections {
    public static NavDirections actionToPurchaseHistory() {
        return new ActionOnlyNavDirections(R.id.action_to_purchase_history);
    }

    public static NavDirections actionCloseSelector() {
        return new ActionOnlyNavDirections(R.id.action_close_selector);
    }

    public static ActionToSelector actionToSelector(AddonInfo FIRST, boolean isOnceOff) {
        return new ActionToSelector(FIRST, isOnceOff);
    }

    public static class ActionToSelector implements NavDirections {
        private final HashMap arguments;

        /**
         * The boolean is boxed into the map and unboxed again by isOnceOff. Both keys are always
         * put here, so that unboxing never meets a missing entry.
         */
        private ActionToSelector(AddonInfo FIRST, boolean isOnceOff) {
            this.arguments = new HashMap();
            this.arguments.put("FIRST", FIRST);
            this.arguments.put("isOnceOff", Boolean.valueOf(isOnceOff));
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("FIRST")) {
                AddonInfo FIRST = (AddonInfo) this.arguments.get("FIRST");
                // The declared class picks Parcelable before Serializable, and a null FIRST also
                // takes the Parcelable branch.
                if (Parcelable.class.isAssignableFrom(AddonInfo.class) || FIRST == null) {
                    __result.putParcelable("FIRST", (Parcelable) Parcelable.class.cast(FIRST));
                } else if (Serializable.class.isAssignableFrom(AddonInfo.class)) {
                    __result.putSerializable("FIRST", (Serializable) Serializable.class.cast(FIRST));
                } else {
                    throw new UnsupportedOperationException(AddonInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // The flag is stored with putBoolean, so it lands in the Bundle as a primitive boolean
            // rather than a boxed object.
            if (this.arguments.containsKey("isOnceOff")) {
                __result.putBoolean("isOnceOff", ((Boolean) this.arguments.get("isOnceOff")).booleanValue());
            }
            return __result;
        }

        public AddonInfo getFIRST() {
            return (AddonInfo) this.arguments.get("FIRST");
        }

        public boolean isOnceOff() {
            return ((Boolean) this.arguments.get("isOnceOff")).booleanValue();
        }

        @Override
        public int getActionId() {
            return R.id.action_to_selector;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other == null || getClass() != other.getClass()) {
                return false;
            }
            ActionToSelector that = (ActionToSelector) other;
            if (this.arguments.containsKey("FIRST") != that.arguments.containsKey("FIRST")) {
                return false;
            }
            if (getFIRST() != null) {
                if (!getFIRST().equals(that.getFIRST())) {
                    return false;
                }
            } else if (that.getFIRST() != null) {
                return false;
            }
            // Equal only when the AddonInfo values are equal, both flags match and the action ids
            // match.
            if (this.arguments.containsKey("isOnceOff") != that.arguments.containsKey("isOnceOff") || isOnceOff() != that.isOnceOff()) {
                return false;
            }
            if (getActionId() == that.getActionId()) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            // Worked example: a null FIRST with isOnceOff true gives ((0 + 31) * 31 + 1) * 31 +
            // actionId = 29822 + actionId.
            return (((((getFIRST() != null ? getFIRST().hashCode() : 0) + 31) * 31) + (isOnceOff() ? 1 : 0)) * 31) + getActionId();
        }

        public String toString() {
            return "ActionToSelector(actionId=" + getActionId() + "){FIRST=" + getFIRST() + ", isOnceOff=" + isOnceOff() + "}";
        }
    }
}
