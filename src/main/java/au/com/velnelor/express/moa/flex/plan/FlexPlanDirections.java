/*
 * Builds the navigation action that opens flex plan management and packs its arguments into a
 * Bundle. The caller goes through toFlexManagePlan with the required values, may add
 * rechargeCrimsonModel with withRechargeCrimsonModel, and then navigation reads getActionId and
 * getArguments. getArguments writes the same four keys that
 * FlexPlanManagementActivityArgs.fromBundle reads, so the two classes must keep matching key names
 * and null rules. Values live in one mutable map that the getters, equals and hashCode all read.
 */
package au.com.velnelor.express.moa.flex.plan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import au.com.velnelor.express.moa.flex.FlexManageType;
import au.com.velnelor.express.moa.flex.model.crimson.RechargeCrimsonModel;
import au.com.velnelor.express.moa.recharge.creditcard.model.RechargeModel;

import java.io.Serializable;
import java.util.HashMap;

public class FlexPlanDirections {

    /**
     * Entry point for callers. The null checks run in the constructor, so a bad flexType or
     * planStatus throws here, before any navigation happens.
     */
    public static ActionNavPlanManagementToActivityFlexManagePlan toFlexManagePlan(RechargeModel rechargeModel, FlexManageType flexType, String planStatus) {
        return new ActionNavPlanManagementToActivityFlexManagePlan(rechargeModel, flexType, planStatus);
    }

    public static class ActionNavPlanManagementToActivityFlexManagePlan implements NavDirections {
        /**
         * Holds rechargeModel, flexType and planStatus from construction. rechargeCrimsonModel is
         * present only after withRechargeCrimsonModel has been called.
         */
        private final HashMap arguments;

        /**
         * rechargeModel is stored without a check, so null is allowed. flexType is checked before
         * planStatus, so if both are null the flexType message is the one thrown.
         */
        private ActionNavPlanManagementToActivityFlexManagePlan(RechargeModel rechargeModel, FlexManageType flexType, String planStatus) {
            this.arguments = new HashMap();
            this.arguments.put("rechargeModel", rechargeModel);
            if (flexType == null) {
                throw new IllegalArgumentException("Argument \"flexType\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("flexType", flexType);
                if (planStatus == null) {
                    throw new IllegalArgumentException("Argument \"planStatus\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("planStatus", planStatus);
                }
            }
        }

        @Override
        public int getActionId() {
            // Fixed action id from the generated resources. equals and hashCode include it
            // alongside the argument values.
            return R.id.to_flex_manage_plan;
        }

        public FlexManageType getFlexType() {
            return (FlexManageType) this.arguments.get("flexType");
        }

        public String getPlanStatus() {
            return (String) this.arguments.get("planStatus");
        }

        /**
         * Returns null both when the key is absent and when it was set to null; only equals can
         * tell these cases apart.
         */
        public RechargeCrimsonModel getRechargeCrimsonModel() {
            return (RechargeCrimsonModel) this.arguments.get("rechargeCrimsonModel");
        }

        public RechargeModel getRechargeModel() {
            return (RechargeModel) this.arguments.get("rechargeModel");
        }

        /**
         * Two actions match only if each key is present in both or absent in both, the values are
         * equal, and the action ids match. For example, an action given
         * withRechargeCrimsonModel(null) is not equal to one that never called it, even though
         * their hashCodes match.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ActionNavPlanManagementToActivityFlexManagePlan that = (ActionNavPlanManagementToActivityFlexManagePlan) object;
                if (this.arguments.containsKey("rechargeModel") != that.arguments.containsKey("rechargeModel")) {
                    return false;
                } else if (this.getRechargeModel() != null ? !this.getRechargeModel().equals(that.getRechargeModel()) : that.getRechargeModel() != null) {
                    return false;
                } else if (this.arguments.containsKey("rechargeCrimsonModel") != that.arguments.containsKey("rechargeCrimsonModel")) {
                    return false;
                } else if (this.getRechargeCrimsonModel() != null ? !this.getRechargeCrimsonModel().equals(that.getRechargeCrimsonModel()) : that.getRechargeCrimsonModel() != null) {
                    return false;
                } else if (this.arguments.containsKey("flexType") != that.arguments.containsKey("flexType")) {
                    return false;
                } else if (this.getFlexType() != null ? !this.getFlexType().equals(that.getFlexType()) : that.getFlexType() != null) {
                    return false;
                } else if (this.arguments.containsKey("planStatus") != that.arguments.containsKey("planStatus")) {
                    return false;
                } else if (this.getPlanStatus() != null ? !this.getPlanStatus().equals(that.getPlanStatus()) : that.getPlanStatus() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * Changes this instance in place and returns it for chaining. Any holder of the same
         * object sees the new value, and its hashCode changes, which matters if it is stored in a
         * hash-based collection.
         */
        public ActionNavPlanManagementToActivityFlexManagePlan withRechargeCrimsonModel(RechargeCrimsonModel rechargeCrimsonModel) {
            this.arguments.put("rechargeCrimsonModel", rechargeCrimsonModel);
            return this;
        }

        @Override
        public Bundle getArguments() {
            // Builds a new Bundle on each call from the current map, so a later
            // withRechargeCrimsonModel call is reflected in the next call.
            Bundle bundle = new Bundle();
            RechargeModel rechargeModel;
            if (this.arguments.containsKey("rechargeModel")) {
                rechargeModel = (RechargeModel) this.arguments.get("rechargeModel");
                // Chooses putParcelable when the class is Parcelable or the value is null. A null
                // rechargeModel is still written, under the key, as a null entry.
                if (!Parcelable.class.isAssignableFrom(RechargeModel.class) && rechargeModel != null) {
                    if (Serializable.class.isAssignableFrom(RechargeModel.class)) {
                        // Reached only when the class is Serializable but not Parcelable and the
                        // value is non-null.
                        bundle.putSerializable("rechargeModel", (Serializable) Serializable.class.cast(rechargeModel));
                    } else {
                        throw new UnsupportedOperationException(RechargeModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    bundle.putParcelable("rechargeModel", (Parcelable) Parcelable.class.cast(rechargeModel));
                }
            }

            RechargeCrimsonModel rechargeCrimsonModel;
            if (this.arguments.containsKey("rechargeCrimsonModel")) {
                rechargeCrimsonModel = (RechargeCrimsonModel) this.arguments.get("rechargeCrimsonModel");
                if (!Parcelable.class.isAssignableFrom(RechargeCrimsonModel.class) && rechargeCrimsonModel != null) {
                    if (Serializable.class.isAssignableFrom(RechargeCrimsonModel.class)) {
                        bundle.putSerializable("rechargeCrimsonModel", (Serializable) Serializable.class.cast(rechargeCrimsonModel));
                    } else {
                        throw new UnsupportedOperationException(RechargeCrimsonModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    bundle.putParcelable("rechargeCrimsonModel", (Parcelable) Parcelable.class.cast(rechargeCrimsonModel));
                }
            } else {
                // When no crimson model was set, the key is still written with a null value.
                // fromBundle then takes its present-key branch and casts null to null instead of
                // using its absent-key default.
                bundle.putSerializable("rechargeCrimsonModel", null);
            }

            FlexManageType flexType;
            if (this.arguments.containsKey("flexType")) {
                flexType = (FlexManageType) this.arguments.get("flexType");
                // Same rule as rechargeModel. flexType is never null here because the constructor
                // rejected null.
                if (!Parcelable.class.isAssignableFrom(FlexManageType.class) && flexType != null) {
                    if (Serializable.class.isAssignableFrom(FlexManageType.class)) {
                        bundle.putSerializable("flexType", (Serializable) Serializable.class.cast(flexType));
                    } else {
                        throw new UnsupportedOperationException(FlexManageType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    bundle.putParcelable("flexType", (Parcelable) Parcelable.class.cast(flexType));
                }
            }

            if (this.arguments.containsKey("planStatus")) {
                // planStatus is non-null from the constructor, so fromBundle's null check will
                // pass on this value.
                bundle.putString("planStatus", (String) this.arguments.get("planStatus"));
            }

            return bundle;
        }

        /**
         * Same 31-based folding as FlexPlanManagementActivityArgs, with one extra step that mixes
         * in the action id.
         */
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getRechargeModel() != null ? this.getRechargeModel().hashCode() : 0);
            result = 31 * result + (this.getRechargeCrimsonModel() != null ? this.getRechargeCrimsonModel().hashCode() : 0);
            result = 31 * result + (this.getFlexType() != null ? this.getFlexType().hashCode() : 0);
            result = 31 * result + (this.getPlanStatus() != null ? this.getPlanStatus().hashCode() : 0);
            return 31 * result + this.getActionId();
        }

        public String toString() {
            // Prints the action id before the arguments, in the same order that getArguments
            // writes them.
            return "ActionNavPlanManagementToActivityFlexManagePlan(actionId=" + this.getActionId() + "){rechargeModel=" + this.getRechargeModel() + ", rechargeCrimsonModel=" + this.getRechargeCrimsonModel() + ", flexType=" + this.getFlexType() + ", planStatus=" + this.getPlanStatus() + "}";
        }
    }
}
