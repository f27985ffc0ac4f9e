/*
 * Provides the two navigation actions leaving this screen, each as a NavDirections object that
 * pairs a fixed action resource id with its arguments. The static factories are the only way to
 * create them, since both constructors are private. The navigation library reads getActionId to
 * pick the target and getArguments to get a Bundle whose keys match what
 * WifiSecureInsightsFragmentArgs and WifiSecureOrderFragmentArgs read. ActionMainToInsights
 * carries a linkageId string; ActionMainToOrder carries a cost string and an isAdd flag.
 */
package au.com.velnelor.express.moa.entertainment.wifisecure;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import au.com.velnelor.express.moa.R;

import java.util.HashMap;

public class WifiSecureFragmentDirections {
    @NonNull
    public static ActionMainToInsights actionMainToInsights(@NonNull String linkageId) {
        return new ActionMainToInsights(linkageId);
    }

    @NonNull
    public static ActionMainToOrder actionMainToOrder(@NonNull String cost, boolean isAdd) {
        return new ActionMainToOrder(cost, isAdd);
    }

    public static class ActionMainToInsights implements androidx.navigation.NavDirections {
        /**
         * Filled once in the constructor with the single linkageId entry and not changed
         * afterwards.
         */
        private final HashMap arguments = new HashMap<>();

        private ActionMainToInsights(@NonNull String linkageId) {
            if (linkageId == null) {
                throw new IllegalArgumentException("Argument \"linkageId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("linkageId", linkageId);
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on each call, so a caller can change the one it gets without
            // affecting this object.
            Bundle __result = new Bundle();
            if (arguments.containsKey("linkageId")) {
                __result.putString("linkageId", (String) arguments.get("linkageId"));
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            // Fixed for this class, so two instances can differ only in their arguments.
            return R.id.action_main_to_insights;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getLinkageId() {
            return (String) arguments.get("linkageId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionMainToInsights that = (ActionMainToInsights) object;
            if (arguments.containsKey("linkageId") != that.arguments.containsKey("linkageId")) {
                return false;
            }
            if (getLinkageId() != null ? !getLinkageId().equals(that.getLinkageId()) : that.getLinkageId() != null) {
                return false;
            }
            // Action ids are compared as well as arguments; within this class both sides return
            // the same resource id.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getLinkageId() != null ? getLinkageId().hashCode() : 0);
            // The action id is added after the argument hash; with linkageId "a" (hash 97) the
            // result is 31*(31*1+97)+id = 3968+id, and int overflow wraps silently.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionMainToInsights(actionId=" + getActionId() + "){"
                    + "linkageId=" + getLinkageId()
                    + "}";
        }
    }

    public static class ActionMainToOrder implements androidx.navigation.NavDirections {
        /**
         * Receives cost and a boxed Boolean for isAdd in the constructor; nothing changes them
         * afterwards.
         */
        private final HashMap arguments = new HashMap<>();

        private ActionMainToOrder(@NonNull String cost, boolean isAdd) {
            if (cost == null) {
                throw new IllegalArgumentException("Argument \"cost\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("cost", cost);
            // Stored boxed as a Boolean; getArguments and isAdd unbox it with a cast, which always
            // finds a value because the constructor puts it unconditionally.
            this.arguments.put("isAdd", isAdd);
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("cost")) {
                __result.putString("cost", (String) arguments.get("cost"));
            }
            if (arguments.containsKey("isAdd")) {
                // Written with putBoolean, matching the getBoolean read in
                // WifiSecureOrderFragmentArgs.fromBundle.
                __result.putBoolean("isAdd", (boolean) arguments.get("isAdd"));
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_main_to_order;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getCost() {
            return (String) arguments.get("cost");
        }

        @SuppressWarnings("unchecked")
        public boolean isAdd() {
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
            ActionMainToOrder that = (ActionMainToOrder) object;
            if (arguments.containsKey("cost") != that.arguments.containsKey("cost")) {
                return false;
            }
            if (getCost() != null ? !getCost().equals(that.getCost()) : that.getCost() != null) {
                return false;
            }
            if (arguments.containsKey("isAdd") != that.arguments.containsKey("isAdd")) {
                return false;
            }
            // Compared as unboxed primitives once both sides are known to hold the key.
            if (isAdd() != that.isAdd()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getCost() != null ? getCost().hashCode() : 0);
            // true adds 1 and false adds 0; with cost "a" and isAdd true the arguments give
            // 31*(31*(31+97)+1) = 123039, and the action id is added after that.
            result = 31 * result + (isAdd() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionMainToOrder(actionId=" + getActionId() + "){"
                    + "cost=" + getCost()
                    + ", isAdd=" + isAdd()
                    + "}";
        }
    }
}
