/*
 * Defines the navigation arguments received by the flex plan management screen and rebuilds them
 * from a Bundle in fromBundle, the only way to create an instance because the constructor is
 * private. The arguments are rechargeModel, rechargeCrimsonModel, flexType and planStatus. All
 * four values go into one map that the getters, equals, hashCode and toString read by the same
 * string keys. fromBundle rejects a missing required key, and rejects null for flexType and
 * planStatus. It fills the one optional key with null, so every instance holds all four keys.
 */
package au.com.velnelor.express.moa.flex.manage;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import au.com.velnelor.express.moa.flex.FlexManageType;
import au.com.velnelor.express.moa.flex.model.crimson.RechargeCrimsonModel;
import au.com.velnelor.express.moa.recharge.creditcard.model.RechargeModel;

import java.io.Serializable;
import java.util.HashMap;

public class FlexPlanManagementActivityArgs implements NavArgs {

    /**
     * Raw map keyed by argument name. Its keys must match the strings used in fromBundle and the
     * getters, because a misspelt key makes a getter quietly return null.
     */
    private final HashMap arguments = new HashMap();

    private FlexPlanManagementActivityArgs() {
    }

    /**
     * Reads each key in a fixed order: rechargeModel, rechargeCrimsonModel, flexType, planStatus.
     * It throws at the first required key that is missing or invalid, so later keys are never
     * checked.
     */
    public static FlexPlanManagementActivityArgs fromBundle(Bundle bundle) {
        FlexPlanManagementActivityArgs args = new FlexPlanManagementActivityArgs();
        // Lets the Bundle unmarshal app-defined Parcelable or Serializable classes; without it,
        // bundle.get could fail to find those classes.
        bundle.setClassLoader(FlexPlanManagementActivityArgs.class.getClassLoader());
        if (bundle.containsKey("rechargeModel")) {
            // The check tests the declared class, not the value, so for a given build it always
            // passes or always fails.
            if (Parcelable.class.isAssignableFrom(RechargeModel.class) || Serializable.class.isAssignableFrom(RechargeModel.class)) {
                // Unlike flexType and planStatus there is no null check, so a key that is present
                // but maps to null yields a null rechargeModel.
                RechargeModel rechargeModel = (RechargeModel) bundle.get("rechargeModel");
                args.arguments.put("rechargeModel", rechargeModel);
            } else {
                throw new UnsupportedOperationException(RechargeModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"rechargeModel\" is missing and does not have an android:defaultValue");
        }

        if (bundle.containsKey("rechargeCrimsonModel")) {
            if (Parcelable.class.isAssignableFrom(RechargeCrimsonModel.class) || Serializable.class.isAssignableFrom(RechargeCrimsonModel.class)) {
                RechargeCrimsonModel rechargeCrimsonModel = (RechargeCrimsonModel) bundle.get("rechargeCrimsonModel");
                args.arguments.put("rechargeCrimsonModel", rechargeCrimsonModel);
            } else {
                throw new UnsupportedOperationException(RechargeCrimsonModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // The only optional argument. An absent key is stored as null so
            // getRechargeCrimsonModel returns null and equals still finds the key.
            args.arguments.put("rechargeCrimsonModel", null);
        }

        if (bundle.containsKey("flexType")) {
            if (Parcelable.class.isAssignableFrom(FlexManageType.class) || Serializable.class.isAssignableFrom(FlexManageType.class)) {
                FlexManageType flexType = (FlexManageType) bundle.get("flexType");
                // A present key holding null is rejected here, so getFlexType never returns null
                // on an instance built by fromBundle.
                if (flexType == null) {
                    throw new IllegalArgumentException("Argument \"flexType\" is marked as non-null but was passed a null value.");
                }

                args.arguments.put("flexType", flexType);
            } else {
                throw new UnsupportedOperationException(FlexManageType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"flexType\" is missing and does not have an android:defaultValue");
        }

        if (bundle.containsKey("planStatus")) {
            // Bundle.getString gives null both for a stored null and for a value that is not a
            // String, so the check below rejects either case.
            String planStatus = bundle.getString("planStatus");
            if (planStatus == null) {
                throw new IllegalArgumentException("Argument \"planStatus\" is marked as non-null but was passed a null value.");
            }

            args.arguments.put("planStatus", planStatus);
        } else {
            throw new IllegalArgumentException("Required argument \"planStatus\" is missing and does not have an android:defaultValue");
        }

        return args;
    }

    public FlexManageType getFlexType() {
        return (FlexManageType) this.arguments.get("flexType");
    }

    public String getPlanStatus() {
        return (String) this.arguments.get("planStatus");
    }

    public RechargeCrimsonModel getRechargeCrimsonModel() {
        return (RechargeCrimsonModel) this.arguments.get("rechargeCrimsonModel");
    }

    public RechargeModel getRechargeModel() {
        return (RechargeModel) this.arguments.get("rechargeModel");
    }

    /**
     * Compares key presence first and then values with null-safe equals, field by field in the
     * same order as fromBundle. Instances from fromBundle always hold all four keys, so in
     * practice only the values decide.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            FlexPlanManagementActivityArgs that = (FlexPlanManagementActivityArgs) object;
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
            } else {
                return this.getPlanStatus() != null ? this.getPlanStatus().equals(that.getPlanStatus()) : that.getPlanStatus() == null;
            }
        } else {
            return false;
        }
    }

    /**
     * Folds the four values with multiplier 31, using 0 for null. For example, if all four were
     * null the result would be 31 × 31 × 31 × 31 = 923521; equal objects give equal hashes because
     * both methods use the same getters.
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + (this.getRechargeModel() != null ? this.getRechargeModel().hashCode() : 0);
        result = 31 * result + (this.getRechargeCrimsonModel() != null ? this.getRechargeCrimsonModel().hashCode() : 0);
        result = 31 * result + (this.getFlexType() != null ? this.getFlexType().hashCode() : 0);
        return 31 * result + (this.getPlanStatus() != null ? this.getPlanStatus().hashCode() : 0);
    }

    /**
     * Shows every argument, including nulls, so the output reflects exactly what the map holds.
     */
    public String toString() {
        return "FlexPlanManagementActivityArgs{rechargeModel=" + this.getRechargeModel() + ", rechargeCrimsonModel=" + this.getRechargeCrimsonModel() + ", flexType=" + this.getFlexType() + ", planStatus=" + this.getPlanStatus() + "}";
    }
}
