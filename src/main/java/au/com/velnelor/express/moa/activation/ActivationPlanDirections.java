/*
 * Builds navigation requests for two actions, each as a NavDirections object that holds the action
 * id and the arguments for its destination. A static factory passes the arguments to a private
 * constructor, which rejects nulls in required arguments and stores every value in a HashMap keyed
 * by argument name. The getters, equals, hashCode, toString and getArguments all read that one
 * map. getArguments turns the map into a Bundle, choosing putParcelable, putSerializable or a
 * typed put for each argument from its declared type. The card update direction also has an
 * optional flag that a chained setter adds to the map after construction, so that call must come
 * before the Bundle is built if the flag is to be carried.
 */
package au.com.velnelor.express.moa.activation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import au.com.velnelor.express.moa.activation.model.ActivationPlan;
import au.com.velnelor.express.moa.flex.FlexManageType;
import au.com.velnelor.express.moa.flex.model.AutoRechargeResponse;
import au.com.velnelor.express.moa.flex.model.crimson.RechargeCrimsonModel;
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRecharge;
import au.com.velnelor.express.moa.recharge.creditcard.model.RechargeModel;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Only static factory methods live at this level; each call returns a new direction object,
 * because the nested constructors are private and cannot be reached from outside this class.
 */
public class ActivationPlanDirections {
    /**
     * Passes cardDetails through to the constructor, which files it under the rechargeModel key,
     * so it comes back from getRechargeModel and reaches the Bundle as rechargeModel. A null
     * selectedPlan or flexType throws IllegalArgumentException at run time, since the annotations
     * alone do not stop a null being passed.
     */
    @NonNull
    public static ActionPlanSelectionToConfirmation actionPlanSelectionToConfirmation(@NonNull ActivationPlan selectedPlan, @NonNull FlexManageType flexType, @Nullable AutoRecharge autoRecharge, @Nullable RechargeModel cardDetails) {
        return new ActionPlanSelectionToConfirmation(selectedPlan, flexType, autoRecharge, cardDetails);
    }

    /**
     * Takes five non-null objects, the primitive isUpdate and a nullable autoRecharge. The
     * optional updateCardWithoutPlanChanged flag is not a parameter here and has to be set
     * afterwards with setUpdateCardWithoutPlanChanged on the returned object.
     */
    @NonNull
    public static ActionPlanSelectionToFlexCardUpdateFragment actionPlanSelectionToFlexCardUpdateFragment(boolean isUpdate, @NonNull ActivationPlan selectedPlan, @Nullable AutoRecharge autoRecharge, @NonNull PrepaidBalance prepaidBalance, @NonNull FlexManageType flexType, @NonNull String planStatus, @NonNull String autoRechargeStatus) {
        return new ActionPlanSelectionToFlexCardUpdateFragment(isUpdate, selectedPlan, autoRecharge, prepaidBalance, flexType, planStatus, autoRechargeStatus);
    }

    /**
     * Direction for the confirmation action. Its getters read six argument keys, but the
     * constructor fills only four, and this class has no setter for rechargeCrimsonModel or
     * autoRechargeResponse. Those two therefore read as null and are written to the Bundle as null
     * entries.
     */
    public static class ActionPlanSelectionToConfirmation implements NavDirections {
        /**
         * Maps argument name to value; the same key strings become the Bundle keys in
         * getArguments. The final reference is never replaced, and equals compares both whether
         * each key is present and what value it holds.
         */
        private final HashMap values;

        /**
         * Fixed resource id of the navigation action; it is also folded into hashCode and compared
         * last in equals.
         */
        @Override
        public int getActionId() {
            return R.id.action_planSelection_to_confirmation;
        }

        /**
         * Holds whatever was passed as autoRecharge, including null, since the constructor stores
         * that key without a check.
         */
        @Nullable
        public AutoRecharge getAutoRecharge() {
            return (AutoRecharge) values.get("autoRecharge");
        }

        /**
         * Returns null for every instance built here, since nothing in this class puts the
         * autoRechargeResponse key.
         */
        @Nullable
        public AutoRechargeResponse getAutoRechargeResponse() {
            return (AutoRechargeResponse) values.get("autoRechargeResponse");
        }

        /**
         * The non-null annotation holds because the constructor throws before storing a null
         * flexType.
         */
        @NonNull
        public FlexManageType getFlexType() {
            return (FlexManageType) values.get("flexType");
        }

        /**
         * Returns null for every instance built here, since no code in this class stores
         * rechargeCrimsonModel.
         */
        @Nullable
        public RechargeCrimsonModel getRechargeCrimsonModel() {
            return (RechargeCrimsonModel) values.get("rechargeCrimsonModel");
        }

        /**
         * Returns the value the factory received as cardDetails, which may be null.
         */
        @Nullable
        public RechargeModel getRechargeModel() {
            return (RechargeModel) values.get("rechargeModel");
        }

        /**
         * Never null for a constructed instance, because the constructor rejects a null plan
         * before storing it.
         */
        @NonNull
        public ActivationPlan getSelectedPlan() {
            return (ActivationPlan) values.get("selectedPlan");
        }

        /**
         * Builds a new Bundle on each call from the map. For each object argument, the declared
         * class decides the put method. A Parcelable type, or any null value, goes through
         * putParcelable. A non-null value of a non-Parcelable type goes through putSerializable if
         * the type is Serializable, and otherwise UnsupportedOperationException is thrown while
         * the Bundle is being built.
         */
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // Only keys present in the map are written; selectedPlan is always present once the
            // constructor has returned.
            if (values.containsKey("selectedPlan")) {
                ActivationPlan selectedPlan = (ActivationPlan) values.get("selectedPlan");
                // The test uses the declared class ActivationPlan, not the runtime class of the
                // value, so a subclass that implements Parcelable does not change which branch
                // runs. A null value skips the Serializable branch and falls through to
                // putParcelable.
                if (!Parcelable.class.isAssignableFrom(ActivationPlan.class) && selectedPlan != null) {
                    if (Serializable.class.isAssignableFrom(ActivationPlan.class)) {
                        result.putSerializable("selectedPlan", (Serializable) Serializable.class.cast(selectedPlan));
                    } else {
                        throw new UnsupportedOperationException(ActivationPlan.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    // Reached both for a Parcelable type and for a null value; in the null case
                    // the Bundle gets the key with a null value.
                    result.putParcelable("selectedPlan", (Parcelable) Parcelable.class.cast(selectedPlan));
                }
            }

            if (values.containsKey("flexType")) {
                FlexManageType flexType = (FlexManageType) values.get("flexType");
                if (!Parcelable.class.isAssignableFrom(FlexManageType.class) && flexType != null) {
                    if (Serializable.class.isAssignableFrom(FlexManageType.class)) {
                        result.putSerializable("flexType", (Serializable) Serializable.class.cast(flexType));
                    } else {
                        throw new UnsupportedOperationException(FlexManageType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    // The same branching as for selectedPlan, keyed on FlexManageType's declared
                    // class.
                    result.putParcelable("flexType", (Parcelable) Parcelable.class.cast(flexType));
                }
            }

            // The autoRecharge key is always in the map, even when its value is null. A null value
            // is therefore written through putParcelable as an explicit null entry rather than
            // being left out.
            if (values.containsKey("autoRecharge")) {
                AutoRecharge autoRecharge = (AutoRecharge) values.get("autoRecharge");
                if (!Parcelable.class.isAssignableFrom(AutoRecharge.class) && autoRecharge != null) {
                    if (Serializable.class.isAssignableFrom(AutoRecharge.class)) {
                        result.putSerializable("autoRecharge", (Serializable) Serializable.class.cast(autoRecharge));
                    } else {
                        throw new UnsupportedOperationException(AutoRecharge.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    result.putParcelable("autoRecharge", (Parcelable) Parcelable.class.cast(autoRecharge));
                }
            }

            // The rechargeModel key holds the factory's cardDetails argument, and a null card is
            // written as a null entry in the same way.
            if (values.containsKey("rechargeModel")) {
                RechargeModel rechargeModel = (RechargeModel) values.get("rechargeModel");
                if (!Parcelable.class.isAssignableFrom(RechargeModel.class) && rechargeModel != null) {
                    if (Serializable.class.isAssignableFrom(RechargeModel.class)) {
                        result.putSerializable("rechargeModel", (Serializable) Serializable.class.cast(rechargeModel));
                    } else {
                        throw new UnsupportedOperationException(RechargeModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    result.putParcelable("rechargeModel", (Parcelable) Parcelable.class.cast(rechargeModel));
                }
            }

            // Nothing in this class puts rechargeCrimsonModel, so for every instance the else
            // branch runs instead.
            if (values.containsKey("rechargeCrimsonModel")) {
                RechargeCrimsonModel rechargeCrimsonModel = (RechargeCrimsonModel) values.get("rechargeCrimsonModel");
                if (!Parcelable.class.isAssignableFrom(RechargeCrimsonModel.class) && rechargeCrimsonModel != null) {
                    if (Serializable.class.isAssignableFrom(RechargeCrimsonModel.class)) {
                        result.putSerializable("rechargeCrimsonModel", (Serializable) Serializable.class.cast(rechargeCrimsonModel));
                    } else {
                        throw new UnsupportedOperationException(RechargeCrimsonModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    result.putParcelable("rechargeCrimsonModel", (Parcelable) Parcelable.class.cast(rechargeCrimsonModel));
                }
            } else {
                // Putting null still records the key in the Bundle, so Bundle.containsKey reports
                // it as present, with a null value.
                result.putSerializable("rechargeCrimsonModel", null);
            }

            // autoRechargeResponse is never in the map either, so this also ends in the else
            // branch and a null entry.
            if (values.containsKey("autoRechargeResponse")) {
                AutoRechargeResponse autoRechargeResponse = (AutoRechargeResponse) values.get("autoRechargeResponse");
                if (!Parcelable.class.isAssignableFrom(AutoRechargeResponse.class) && autoRechargeResponse != null) {
                    if (Serializable.class.isAssignableFrom(AutoRechargeResponse.class)) {
                        result.putSerializable("autoRechargeResponse", (Serializable) Serializable.class.cast(autoRechargeResponse));
                    } else {
                        throw new UnsupportedOperationException(AutoRechargeResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    result.putParcelable("autoRechargeResponse", (Parcelable) Parcelable.class.cast(autoRechargeResponse));
                }
            } else {
                result.putSerializable("autoRechargeResponse", null);
            }

            return result;
        }

        /**
         * Folds each argument's hash into the result in a fixed order, with multiplier 31 and 0
         * for a null value, then adds the action id. Int arithmetic wraps silently on overflow.
         * With two arguments hashing to a and b and action id n, the result is ((31 + a) * 31 + b)
         * * 31 + n; here the same chain runs over six arguments. The two arguments that are never
         * stored always contribute 0.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getSelectedPlan() != null ? this.getSelectedPlan().hashCode() : 0);
            result = 31 * result + (this.getFlexType() != null ? this.getFlexType().hashCode() : 0);
            result = 31 * result + (this.getAutoRecharge() != null ? this.getAutoRecharge().hashCode() : 0);
            result = 31 * result + (this.getRechargeModel() != null ? this.getRechargeModel().hashCode() : 0);
            result = 31 * result + (this.getRechargeCrimsonModel() != null ? this.getRechargeCrimsonModel().hashCode() : 0);
            result = 31 * result + (this.getAutoRechargeResponse() != null ? this.getAutoRechargeResponse().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        /**
         * Reads every argument through its getter, so the two that are never stored print as null.
         */
        @NonNull
        @Override
        public String toString() {
            return "ActionPlanSelectionToConfirmation(actionId=" + this.getActionId() + "){selectedPlan=" + this.getSelectedPlan() + ", flexType=" + this.getFlexType() + ", autoRecharge=" + this.getAutoRecharge() + ", rechargeModel=" + this.getRechargeModel() + ", rechargeCrimsonModel=" + this.getRechargeCrimsonModel() + ", autoRechargeResponse=" + this.getAutoRechargeResponse() + "}";
        }

        /**
         * Checks selectedPlan before flexType, so when both are null the message names
         * selectedPlan. A throw discards the half-filled object, so no instance ever lacks a
         * required key. The two nullable arguments are stored without a check, which keeps their
         * keys present even when the value is null.
         */
        private ActionPlanSelectionToConfirmation(@NonNull ActivationPlan selectedPlan, @NonNull FlexManageType flexType, @Nullable AutoRecharge autoRecharge, @Nullable RechargeModel cardDetails) {
            this.values = new HashMap();
            if (selectedPlan == null) {
                throw new IllegalArgumentException("Argument \"selectedPlan\" is marked as non-null but was passed a null value.");
            } else {
                this.values.put("selectedPlan", selectedPlan);
                if (flexType == null) {
                    throw new IllegalArgumentException("Argument \"flexType\" is marked as non-null but was passed a null value.");
                } else {
                    this.values.put("flexType", flexType);
                    this.values.put("autoRecharge", autoRecharge);
                    this.values.put("rechargeModel", cardDetails);
                }
            }
        }

        /**
         * Requires exactly the same class, so a subclass instance never compares equal. For each
         * of the six keys, the key must be present in both maps or in neither, and the values must
         * be both null or equal by their own equals. The action id is compared last. Every
         * instance holds the same four keys, so between factory-built instances the presence
         * checks never fail and the result depends on the values.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            } else if (obj != null && this.getClass() == obj.getClass()) {
                ActionPlanSelectionToConfirmation that = (ActionPlanSelectionToConfirmation) obj;
                if (this.values.containsKey("selectedPlan") != that.values.containsKey("selectedPlan")) {
                    return false;
                } else if (this.getSelectedPlan() != null) {
                    if (!this.getSelectedPlan().equals(that.getSelectedPlan())) {
                        return false;
                    }
                } else if (that.getSelectedPlan() != null) {
                    return false;
                }

                if (this.values.containsKey("flexType") != that.values.containsKey("flexType")) {
                    return false;
                } else if (this.getFlexType() != null) {
                    if (!this.getFlexType().equals(that.getFlexType())) {
                        return false;
                    }
                } else if (that.getFlexType() != null) {
                    return false;
                }

                if (this.values.containsKey("autoRecharge") != that.values.containsKey("autoRecharge")) {
                    return false;
                } else if (this.getAutoRecharge() != null) {
                    if (!this.getAutoRecharge().equals(that.getAutoRecharge())) {
                        return false;
                    }
                } else if (that.getAutoRecharge() != null) {
                    return false;
                }

                if (this.values.containsKey("rechargeModel") != that.values.containsKey("rechargeModel")) {
                    return false;
                } else if (this.getRechargeModel() != null) {
                    if (!this.getRechargeModel().equals(that.getRechargeModel())) {
                        return false;
                    }
                } else if (that.getRechargeModel() != null) {
                    return false;
                }

                // Both sides lack this key for factory-built instances, so both getters return
                // null and neither branch returns false.
                if (this.values.containsKey("rechargeCrimsonModel") != that.values.containsKey("rechargeCrimsonModel")) {
                    return false;
                } else if (this.getRechargeCrimsonModel() != null) {
                    if (!this.getRechargeCrimsonModel().equals(that.getRechargeCrimsonModel())) {
                        return false;
                    }
                } else if (that.getRechargeCrimsonModel() != null) {
                    return false;
                }

                if (this.values.containsKey("autoRechargeResponse") != that.values.containsKey("autoRechargeResponse")) {
                    return false;
                } else if (this.getAutoRechargeResponse() != null) {
                    if (!this.getAutoRechargeResponse().equals(that.getAutoRechargeResponse())) {
                        return false;
                    }
                } else if (that.getAutoRechargeResponse() != null) {
                    return false;
                }

                return this.getActionId() == that.getActionId();
            } else {
                return false;
            }
        }
    }

    /**
     * Direction for the card update action. It carries an optional flag,
     * updateCardWithoutPlanChanged, which its setter adds to the shared map after construction.
     * That means equals, hashCode and getArguments can give different results before and after the
     * setter call. rechargeCrimsonModel is read the same way but has no setter here, so it stays
     * absent.
     */
    public static class ActionPlanSelectionToFlexCardUpdateFragment implements NavDirections {
        /**
         * Maps argument name to value. The constructor fills isUpdate, the five non-null objects
         * and autoRecharge; updateCardWithoutPlanChanged enters only through the setter.
         */
        private final HashMap values;

        /**
         * Fixed action id, included in equals and hashCode alongside the arguments.
         */
        @Override
        public int getActionId() {
            return R.id.action_planSelection_to_flexCardUpdateFragment;
        }

        @Nullable
        public AutoRecharge getAutoRecharge() {
            return (AutoRecharge) values.get("autoRecharge");
        }

        @NonNull
        public String getAutoRechargeStatus() {
            return (String) values.get("autoRechargeStatus");
        }

        /**
         * Non-null for a constructed instance, because the constructor throws on a null flexType.
         */
        @NonNull
        public FlexManageType getFlexType() {
            return (FlexManageType) values.get("flexType");
        }

        /**
         * Unboxes the stored Boolean. The constructor always stores it from a primitive, so the
         * cast never meets null.
         */
        public boolean isUpdate() {
            return (Boolean) values.get("isUpdate");
        }

        /**
         * Uses the same scheme as the confirmation direction over nine keys. For each key,
         * presence must match, then the values must match with null handled, and the action id is
         * compared at the end. Any mismatch returns false at once, so later keys are not read.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            } else if (obj != null && this.getClass() == obj.getClass()) {
                ActionPlanSelectionToFlexCardUpdateFragment that = (ActionPlanSelectionToFlexCardUpdateFragment) obj;
                if (this.values.containsKey("isUpdate") != that.values.containsKey("isUpdate")) {
                    return false;
                } else if (this.isUpdate() != that.isUpdate()) {
                    return false;
                } else if (this.values.containsKey("selectedPlan") != that.values.containsKey("selectedPlan")) {
                    return false;
                } else if (this.getSelectedPlan() != null) {
                    if (!this.getSelectedPlan().equals(that.getSelectedPlan())) {
                        return false;
                    }
                } else if (that.getSelectedPlan() != null) {
                    return false;
                }

                if (this.values.containsKey("autoRecharge") != that.values.containsKey("autoRecharge")) {
                    return false;
                } else if (this.getAutoRecharge() != null) {
                    if (!this.getAutoRecharge().equals(that.getAutoRecharge())) {
                        return false;
                    }
                } else if (that.getAutoRecharge() != null) {
                    return false;
                }

                if (this.values.containsKey("prepaidBalance") != that.values.containsKey("prepaidBalance")) {
                    return false;
                } else if (this.getPrepaidBalance() != null) {
                    if (!this.getPrepaidBalance().equals(that.getPrepaidBalance())) {
                        return false;
                    }
                } else if (that.getPrepaidBalance() != null) {
                    return false;
                }

                if (this.values.containsKey("flexType") != that.values.containsKey("flexType")) {
                    return false;
                } else if (this.getFlexType() != null) {
                    if (!this.getFlexType().equals(that.getFlexType())) {
                        return false;
                    }
                } else if (that.getFlexType() != null) {
                    return false;
                }

                if (this.values.containsKey("planStatus") != that.values.containsKey("planStatus")) {
                    return false;
                } else if (this.getPlanStatus() != null) {
                    if (!this.getPlanStatus().equals(that.getPlanStatus())) {
                        return false;
                    }
                } else if (that.getPlanStatus() != null) {
                    return false;
                }

                if (this.values.containsKey("autoRechargeStatus") != that.values.containsKey("autoRechargeStatus")) {
                    return false;
                } else if (this.getAutoRechargeStatus() != null) {
                    if (!this.getAutoRechargeStatus().equals(that.getAutoRechargeStatus())) {
                        return false;
                    }
                } else if (that.getAutoRechargeStatus() != null) {
                    return false;
                }

                // Presence is checked before value. An instance whose setter was given false
                // therefore differs from one whose setter was never called, even though both write
                // false into the Bundle and give the same hashCode.
                if (this.values.containsKey("updateCardWithoutPlanChanged") != that.values.containsKey("updateCardWithoutPlanChanged")) {
                    return false;
                } else if (this.isUpdateCardWithoutPlanChanged() != that.isUpdateCardWithoutPlanChanged()) {
                    return false;
                } else if (this.values.containsKey("rechargeCrimsonModel") != that.values.containsKey("rechargeCrimsonModel")) {
                    return false;
                } else if (this.getRechargeCrimsonModel() != null) {
                    if (!this.getRechargeCrimsonModel().equals(that.getRechargeCrimsonModel())) {
                        return false;
                    }
                } else if (that.getRechargeCrimsonModel() != null) {
                    return false;
                }

                return this.getActionId() == that.getActionId();
            } else {
                return false;
            }
        }

        @NonNull
        public PrepaidBalance getPrepaidBalance() {
            return (PrepaidBalance) values.get("prepaidBalance");
        }

        @NonNull
        public String getPlanStatus() {
            return (String) values.get("planStatus");
        }

        /**
         * Rebuilds the Bundle from the current map on each call, so
         * setUpdateCardWithoutPlanChanged must be called before this if the flag is to be carried.
         * Booleans and strings use the typed put methods. Object arguments choose putParcelable or
         * putSerializable from their declared class, as in the confirmation direction.
         */
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (values.containsKey("isUpdate")) {
                // The unboxing cast relies on the constructor having stored a non-null Boolean for
                // isUpdate.
                result.putBoolean("isUpdate", (Boolean) this.values.get("isUpdate"));
            }

            if (this.values.containsKey("selectedPlan")) {
                ActivationPlan selectedPlan = (ActivationPlan)this.values.get("selectedPlan");
                // A non-null plan whose declared class is neither Parcelable nor Serializable
                // throws UnsupportedOperationException here, before any later argument is written.
                if (!Parcelable.class.isAssignableFrom(ActivationPlan.class) && selectedPlan != null) {
                    if (Serializable.class.isAssignableFrom(ActivationPlan.class)) {
                        result.putSerializable("selectedPlan", (Serializable) Serializable.class.cast(selectedPlan));
                    } else {
                        throw new UnsupportedOperationException(ActivationPlan.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    result.putParcelable("selectedPlan", (Parcelable)Parcelable.class.cast(selectedPlan));
                }
            }

            // autoRecharge is always a key after construction, so a null value is written as an
            // explicit null entry through putParcelable.
            if (this.values.containsKey("autoRecharge")) {
                AutoRecharge autoRecharge = (AutoRecharge)this.values.get("autoRecharge");
                if (!Parcelable.class.isAssignableFrom(AutoRecharge.class) && autoRecharge != null) {
                    if (Serializable.class.isAssignableFrom(AutoRecharge.class)) {
                        result.putSerializable("autoRecharge", (Serializable)Serializable.class.cast(autoRecharge));
                    } else {
                        throw new UnsupportedOperationException(AutoRecharge.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    result.putParcelable("autoRecharge", (Parcelable)Parcelable.class.cast(autoRecharge));
                }
            }

            // prepaidBalance is non-null after construction, so this branch runs only on the
            // declared type and never on a null value.
            if (this.values.containsKey("prepaidBalance")) {
                PrepaidBalance prepaidBalance = (PrepaidBalance)this.values.get("prepaidBalance");
                if (!Parcelable.class.isAssignableFrom(PrepaidBalance.class) && prepaidBalance != null) {
                    if (Serializable.class.isAssignableFrom(PrepaidBalance.class)) {
                        result.putSerializable("prepaidBalance", (Serializable)Serializable.class.cast(prepaidBalance));
                    } else {
                        throw new UnsupportedOperationException(PrepaidBalance.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    result.putParcelable("prepaidBalance", (Parcelable)Parcelable.class.cast(prepaidBalance));
                }
            }

            if (this.values.containsKey("flexType")) {
                FlexManageType flexType = (FlexManageType)this.values.get("flexType");
                if (!Parcelable.class.isAssignableFrom(FlexManageType.class) && flexType != null) {
                    if (Serializable.class.isAssignableFrom(FlexManageType.class)) {
                        result.putSerializable("flexType", (Serializable)Serializable.class.cast(flexType));
                    } else {
                        throw new UnsupportedOperationException(FlexManageType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    result.putParcelable("flexType", (Parcelable)Parcelable.class.cast(flexType));
                }
            }

            // planStatus and autoRechargeStatus go in as plain strings; the constructor has
            // already rejected null for both.
            if (this.values.containsKey("planStatus")) {
                result.putString("planStatus", (String)this.values.get("planStatus"));
            }

            if (this.values.containsKey("autoRechargeStatus")) {
                result.putString("autoRechargeStatus", (String)this.values.get("autoRechargeStatus"));
            }

            // The flag is written whether or not the setter ran, so the Bundle always contains
            // this key. When the setter never ran, the value falls back to false.
            if (this.values.containsKey("updateCardWithoutPlanChanged")) {
                result.putBoolean("updateCardWithoutPlanChanged", (Boolean)this.values.get("updateCardWithoutPlanChanged"));
            } else {
                result.putBoolean("updateCardWithoutPlanChanged", false);
            }

            // No code in this class stores rechargeCrimsonModel, so the else branch writes a null
            // entry for every instance.
            if (this.values.containsKey("rechargeCrimsonModel")) {
                RechargeCrimsonModel rechargeCrimsonModel = (RechargeCrimsonModel)this.values.get("rechargeCrimsonModel");
                if (!Parcelable.class.isAssignableFrom(RechargeCrimsonModel.class) && rechargeCrimsonModel != null) {
                    if (Serializable.class.isAssignableFrom(RechargeCrimsonModel.class)) {
                        result.putSerializable("rechargeCrimsonModel", (Serializable)Serializable.class.cast(rechargeCrimsonModel));
                    } else {
                        throw new UnsupportedOperationException(RechargeCrimsonModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    result.putParcelable("rechargeCrimsonModel", (Parcelable)Parcelable.class.cast(rechargeCrimsonModel));
                }
            } else {
                result.putSerializable("rechargeCrimsonModel", null);
            }

            return result;
        }

        /**
         * Uses the same 31-multiplier chain over nine arguments, then the action id, with each
         * boolean adding 1 for true and 0 for false. For example, starting from 1, isUpdate true
         * gives 31 * 1 + 1 = 32 after the first step, and false gives 31. Calling the setter with
         * true changes the result, so an instance should not be changed while it is a key in a
         * hash-based collection.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.isUpdate() ? 1 : 0);
            result = 31 * result + (this.getSelectedPlan() != null ? this.getSelectedPlan().hashCode() : 0);
            result = 31 * result + (this.getAutoRecharge() != null ? this.getAutoRecharge().hashCode() : 0);
            result = 31 * result + (this.getPrepaidBalance() != null ? this.getPrepaidBalance().hashCode() : 0);
            result = 31 * result + (this.getFlexType() != null ? this.getFlexType().hashCode() : 0);
            result = 31 * result + (this.getPlanStatus() != null ? this.getPlanStatus().hashCode() : 0);
            result = 31 * result + (this.getAutoRechargeStatus() != null ? this.getAutoRechargeStatus().hashCode() : 0);
            result = 31 * result + (this.isUpdateCardWithoutPlanChanged() ? 1 : 0);
            result = 31 * result + (this.getRechargeCrimsonModel() != null ? this.getRechargeCrimsonModel().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        /**
         * Returns the value stored by the setter. Like getArguments, this getter gives false when
         * the key is absent.
         */
        public boolean isUpdateCardWithoutPlanChanged() {
            // Boolean.TRUE.equals returns false for a missing key, where a plain (Boolean) cast
            // and unboxing would throw NullPointerException.
            return Boolean.TRUE.equals(values.get("updateCardWithoutPlanChanged"));
        }

        /**
         * Returns null for every instance, since nothing in this class puts this key.
         */
        @Nullable
        public RechargeCrimsonModel getRechargeCrimsonModel() {
            return (RechargeCrimsonModel) values.get("rechargeCrimsonModel");
        }

        @NonNull
        public ActivationPlan getSelectedPlan() {
            return (ActivationPlan) values.get("selectedPlan");
        }

        /**
         * Stores the flag in the shared map and returns the same object for chaining, as in
         * actionPlanSelectionToFlexCardUpdateFragment(...).setUpdateCardWithoutPlanChanged(true).
         * Later calls to getArguments, equals and hashCode see the change, and a second call
         * overwrites the first.
         */
        @NonNull
        public ActionPlanSelectionToFlexCardUpdateFragment setUpdateCardWithoutPlanChanged(boolean updateCardWithoutPlanChanged) {
            this.values.put("updateCardWithoutPlanChanged", updateCardWithoutPlanChanged);
            return this;
        }

        /**
         * Shows updateCardWithoutPlanChanged as false when the setter was never called, so the
         * text does not show whether the key is present.
         */
        @NonNull
        @Override
        public String toString() {
            return "ActionPlanSelectionToFlexCardUpdateFragment(actionId=" + this.getActionId() + "){isUpdate=" + this.isUpdate() + ", selectedPlan=" + this.getSelectedPlan() + ", autoRecharge=" + this.getAutoRecharge() + ", prepaidBalance=" + this.getPrepaidBalance() + ", flexType=" + this.getFlexType() + ", planStatus=" + this.getPlanStatus() + ", autoRechargeStatus=" + this.getAutoRechargeStatus() + ", updateCardWithoutPlanChanged=" + this.isUpdateCardWithoutPlanChanged() + ", rechargeCrimsonModel=" + this.getRechargeCrimsonModel() + "}";
        }

        /**
         * Stores isUpdate first with no check, since a primitive cannot be null. It then validates
         * and stores the rest in parameter order, and the first null among selectedPlan,
         * prepaidBalance, flexType, planStatus and autoRechargeStatus ends construction with an
         * IllegalArgumentException naming that argument. autoRecharge is stored even when null, so
         * its key is always present.
         */
        private ActionPlanSelectionToFlexCardUpdateFragment(boolean isUpdate, @NonNull ActivationPlan selectedPlan, @Nullable AutoRecharge autoRecharge, @NonNull PrepaidBalance prepaidBalance, @NonNull FlexManageType flexType, @NonNull String planStatus, @NonNull String autoRechargeStatus) {
            this.values = new HashMap();
            this.values.put("isUpdate", isUpdate);
            if (selectedPlan == null) {
                throw new IllegalArgumentException("Argument \"selectedPlan\" is marked as non-null but was passed a null value.");
            } else {
                this.values.put("selectedPlan", selectedPlan);
                this.values.put("autoRecharge", autoRecharge);
                if (prepaidBalance == null) {
                    throw new IllegalArgumentException("Argument \"prepaidBalance\" is marked as non-null but was passed a null value.");
                } else {
                    this.values.put("prepaidBalance", prepaidBalance);
                    if (flexType == null) {
                        throw new IllegalArgumentException("Argument \"flexType\" is marked as non-null but was passed a null value.");
                    } else {
                        this.values.put("flexType", flexType);
                        if (planStatus == null) {
                            throw new IllegalArgumentException("Argument \"planStatus\" is marked as non-null but was passed a null value.");
                        } else {
                            this.values.put("planStatus", planStatus);
                            if (autoRechargeStatus == null) {
                                throw new IllegalArgumentException("Argument \"autoRechargeStatus\" is marked as non-null but was passed a null value.");
                            } else {
                                this.values.put("autoRechargeStatus", autoRechargeStatus);
                            }
                        }
                    }
                }
            }
        }
    }
}
