/*
 * Builds the navigation actions that leave the chooser screen. Four static factories wrap a fixed
 * action id in an ActionOnlyNavDirections that carries no arguments. actionChooserToOrder instead
 * returns an ActionChooserToOrder, which also carries an OrderConfirmationArgs. The caller passes
 * the returned NavDirections to the navigation controller, which reads getActionId to pick the
 * destination and getArguments to build the Bundle the destination receives. The order value is
 * checked for null when the action is built, so getArguments always finds it under the key
 * orderConfirmationArgs.
 */
package au.com.velnelor.express.moa.entertainment.datapacks.allinone;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.entertainment.datapacks.allinone.model.OrderConfirmationArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ChooserDirections {
    public static NavDirections actionToChooser() {
        return new ActionOnlyNavDirections(R.id.action_to_chooser);
    }

    /**
     * Throws IllegalArgumentException on a null argument, so a missing order is reported where the
     * action is built and not later at the destination.
     */
    public static ActionChooserToOrder actionChooserToOrder(OrderConfirmationArgs orderConfirmationArgs) {
        return new ActionChooserToOrder(orderConfirmationArgs);
    }

    public static NavDirections actionChooserToSuccess() {
        return new ActionOnlyNavDirections(R.id.action_chooser_to_success);
    }

    public static NavDirections actionChooserToUddSuccess() {
        return new ActionOnlyNavDirections(R.id.action_chooser_to_udd_success);
    }

    public static NavDirections actionToOrderConfirmation() {
        return new ActionOnlyNavDirections(R.id.action_to_order_confirmation);
    }

    /**
     * Action with one required argument. The map is filled once in the private constructor and
     * never changed after that, so equals, hashCode and the Bundle all see the same value.
     */
    public static class ActionChooserToOrder implements NavDirections {
        private final HashMap arguments;

        private ActionChooserToOrder(OrderConfirmationArgs orderConfirmationArgs) {
            this.arguments = new HashMap();
            if (orderConfirmationArgs != null) {
                this.arguments.put("orderConfirmationArgs", orderConfirmationArgs);
                return;
            }
            throw new IllegalArgumentException("Argument \"orderConfirmationArgs\" is marked as non-null but was passed a null value.");
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("orderConfirmationArgs")) {
                OrderConfirmationArgs orderConfirmationArgs = (OrderConfirmationArgs) this.arguments.get("orderConfirmationArgs");
                // Parcelable is tested before Serializable, so a type that implements both travels
                // as a Parcelable. The test is made on the declared class, not on the instance, so
                // every call takes the same branch.
                if (Parcelable.class.isAssignableFrom(OrderConfirmationArgs.class) || orderConfirmationArgs == null) {
                    __result.putParcelable("orderConfirmationArgs", (Parcelable) Parcelable.class.cast(orderConfirmationArgs));
                } else if (Serializable.class.isAssignableFrom(OrderConfirmationArgs.class)) {
                    __result.putSerializable("orderConfirmationArgs", (Serializable) Serializable.class.cast(orderConfirmationArgs));
                } else {
                    throw new UnsupportedOperationException(OrderConfirmationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        public OrderConfirmationArgs getOrderConfirmationArgs() {
            return (OrderConfirmationArgs) this.arguments.get("orderConfirmationArgs");
        }

        @Override
        public int getActionId() {
            return R.id.action_chooser_to_order;
        }

        /**
         * Two actions are equal only when both hold equal order arguments, compared with the
         * argument's own equals, and share the same action id.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other == null || getClass() != other.getClass()) {
                return false;
            }
            ActionChooserToOrder that = (ActionChooserToOrder) other;
            if (this.arguments.containsKey("orderConfirmationArgs") != that.arguments.containsKey("orderConfirmationArgs")) {
                return false;
            }
            if (getOrderConfirmationArgs() != null) {
                if (!getOrderConfirmationArgs().equals(that.getOrderConfirmationArgs())) {
                    return false;
                }
            } else if (that.getOrderConfirmationArgs() != null) {
                return false;
            }
            if (getActionId() == that.getActionId()) {
                return true;
            }
            return false;
        }

        /**
         * Worked example: with a null argument the hash is (0 + 31) * 31 + actionId = 961 +
         * actionId. With a non-null argument, that argument's hash takes the place of the 0.
         */
        public int hashCode() {
            return (((getOrderConfirmationArgs() != null ? getOrderConfirmationArgs().hashCode() : 0) + 31) * 31) + getActionId();
        }

        public String toString() {
            return "ActionChooserToOrder(actionId=" + getActionId() + "){orderConfirmationArgs=" + getOrderConfirmationArgs() + "}";
        }
    }
}
