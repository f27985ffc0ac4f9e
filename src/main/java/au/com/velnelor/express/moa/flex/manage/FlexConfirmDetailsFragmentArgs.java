/*
 * Turns an Android Bundle into a read-only set of six named arguments for a flex confirm-details
 * screen, kept in one string-keyed map and read back through typed getters. fromBundle is the only
 * path that fills the map, because the constructor is private and nothing else calls it. It checks
 * the keys in a fixed order and throws on the first required argument that is missing, null where
 * forbidden, or of a type that cannot travel in a Bundle. equals, hashCode and toString all read
 * through the getters, so they agree on the same six values.
 */
package au.com.velnelor.express.moa.flex.manage;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import au.com.velnelor.express.moa.activation.model.ActivationPlan;
import au.com.velnelor.express.moa.flex.FlexManageType;
import au.com.velnelor.express.moa.flex.model.AutoRechargeResponse;
import au.com.velnelor.express.moa.flex.model.crimson.RechargeCrimsonModel;
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRecharge;
import au.com.velnelor.express.moa.recharge.creditcard.model.RechargeModel;

import java.io.Serializable;
import java.util.HashMap;

public class FlexConfirmDetailsFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value; after fromBundle returns it holds all six keys, some
     * possibly mapped to null.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private so that instances only come from fromBundle, which keeps the six-key rule on the
     * map.
     */
    private FlexConfirmDetailsFragmentArgs() {
    }

    public static FlexConfirmDetailsFragmentArgs fromBundle(Bundle bundle) {
        FlexConfirmDetailsFragmentArgs __result = new FlexConfirmDetailsFragmentArgs();
        // Sets the class loader before any get call so the custom Parcelable or Serializable model
        // classes can be rebuilt from the bundle; without it unmarshalling may fail to find them.
        bundle.setClassLoader(FlexConfirmDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("selectedPlan")) {
            // Decided by the class hierarchy alone, so for a given build this branch has the same
            // outcome on every call; the unsupported-type exception only fires if the model stops
            // being Parcelable or Serializable.
            if (Parcelable.class.isAssignableFrom(ActivationPlan.class) || Serializable.class.isAssignableFrom(ActivationPlan.class)) {
                // The cast throws ClassCastException if the key holds a value of another type,
                // before the null check runs.
                ActivationPlan selectedPlan = (ActivationPlan) bundle.get("selectedPlan");
                // selectedPlan must be present and non-null; a present key with a null value is
                // rejected just like a missing key, with its own message.
                if (selectedPlan == null) {
                    throw new IllegalArgumentException("Argument \"selectedPlan\" is marked as non-null but was passed a null value.");
                } else {
                    __result.arguments.put("selectedPlan", selectedPlan);
                }
            } else {
                throw new UnsupportedOperationException(ActivationPlan.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"selectedPlan\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("flexType")) {
            if (Parcelable.class.isAssignableFrom(FlexManageType.class) || Serializable.class.isAssignableFrom(FlexManageType.class)) {
                // Same rule as selectedPlan: flexType must be present and non-null.
                FlexManageType flexType = (FlexManageType) bundle.get("flexType");
                if (flexType == null) {
                    throw new IllegalArgumentException("Argument \"flexType\" is marked as non-null but was passed a null value.");
                } else {
                    __result.arguments.put("flexType", flexType);
                }
            } else {
                throw new UnsupportedOperationException(FlexManageType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"flexType\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("autoRecharge")) {
            if (Parcelable.class.isAssignableFrom(AutoRecharge.class) || Serializable.class.isAssignableFrom(AutoRecharge.class)) {
                // autoRecharge differs from the first two: the key must exist, but a null value is
                // stored as is, so getAutoRecharge can return null.
                AutoRecharge autoRecharge = (AutoRecharge) bundle.get("autoRecharge");
                __result.arguments.put("autoRecharge", autoRecharge);
            } else {
                throw new UnsupportedOperationException(AutoRecharge.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"autoRecharge\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("rechargeModel")) {
            if (Parcelable.class.isAssignableFrom(RechargeModel.class) || Serializable.class.isAssignableFrom(RechargeModel.class)) {
                // Like autoRecharge, the key is required but the stored value may be null.
                RechargeModel rechargeModel = (RechargeModel) bundle.get("rechargeModel");
                __result.arguments.put("rechargeModel", rechargeModel);
            } else {
                throw new UnsupportedOperationException(RechargeModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"rechargeModel\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("rechargeCrimsonModel")) {
            if (Parcelable.class.isAssignableFrom(RechargeCrimsonModel.class) || Serializable.class.isAssignableFrom(RechargeCrimsonModel.class)) {
                RechargeCrimsonModel rechargeCrimsonModel = (RechargeCrimsonModel) bundle.get("rechargeCrimsonModel");
                __result.arguments.put("rechargeCrimsonModel", rechargeCrimsonModel);
            } else {
                throw new UnsupportedOperationException(RechargeCrimsonModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // rechargeCrimsonModel is optional; a missing key is stored as null rather than left
            // out, so every built instance still holds all six keys.
            __result.arguments.put("rechargeCrimsonModel", null);
        }
        if (bundle.containsKey("autoRechargeResponse")) {
            if (Parcelable.class.isAssignableFrom(AutoRechargeResponse.class) || Serializable.class.isAssignableFrom(AutoRechargeResponse.class)) {
                AutoRechargeResponse autoRechargeResponse = (AutoRechargeResponse) bundle.get("autoRechargeResponse");
                __result.arguments.put("autoRechargeResponse", autoRechargeResponse);
            } else {
                throw new UnsupportedOperationException(AutoRechargeResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Optional like rechargeCrimsonModel; a missing key also maps to null here.
            __result.arguments.put("autoRechargeResponse", null);
        }
        // Reached only when every required key passed; any earlier throw discards the partly
        // filled object.
        return __result;
    }

    /**
     * May return null, because fromBundle accepts a present autoRecharge key holding null.
     */
    public AutoRecharge getAutoRecharge() {
        return (AutoRecharge) arguments.get("autoRecharge");
    }

    /**
     * Returns null both when the key was absent from the bundle and when it was present with null.
     */
    public AutoRechargeResponse getAutoRechargeResponse() {
        return (AutoRechargeResponse) arguments.get("autoRechargeResponse");
    }

    public FlexManageType getFlexType() {
        return (FlexManageType) arguments.get("flexType");
    }

    public RechargeCrimsonModel getRechargeCrimsonModel() {
        return (RechargeCrimsonModel) arguments.get("rechargeCrimsonModel");
    }

    public RechargeModel getRechargeModel() {
        return (RechargeModel) arguments.get("rechargeModel");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Exact class match, not instanceof, so a subclass instance never equals this one.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FlexConfirmDetailsFragmentArgs that = (FlexConfirmDetailsFragmentArgs) object;
        // Since fromBundle stores all six keys in every instance, these presence checks always
        // agree, and the value comparisons that follow decide the result.
        if (arguments.containsKey("selectedPlan") != that.arguments.containsKey("selectedPlan")) {
            return false;
        }
        // Null-safe comparison: two nulls count as equal, and a null on one side only makes the
        // objects unequal.
        if (getSelectedPlan() != null ? !getSelectedPlan().equals(that.getSelectedPlan()) : that.getSelectedPlan() != null) {
            return false;
        }
        if (arguments.containsKey("flexType") != that.arguments.containsKey("flexType")) {
            return false;
        }
        if (getFlexType() != null ? !getFlexType().equals(that.getFlexType()) : that.getFlexType() != null) {
            return false;
        }
        if (arguments.containsKey("autoRecharge") != that.arguments.containsKey("autoRecharge")) {
            return false;
        }
        if (getAutoRecharge() != null ? !getAutoRecharge().equals(that.getAutoRecharge()) : that.getAutoRecharge() != null) {
            return false;
        }
        if (arguments.containsKey("rechargeModel") != that.arguments.containsKey("rechargeModel")) {
            return false;
        }
        if (getRechargeModel() != null ? !getRechargeModel().equals(that.getRechargeModel()) : that.getRechargeModel() != null) {
            return false;
        }
        if (arguments.containsKey("rechargeCrimsonModel") != that.arguments.containsKey("rechargeCrimsonModel")) {
            return false;
        }
        if (getRechargeCrimsonModel() != null ? !getRechargeCrimsonModel().equals(that.getRechargeCrimsonModel()) : that.getRechargeCrimsonModel() != null) {
            return false;
        }
        if (arguments.containsKey("autoRechargeResponse") != that.arguments.containsKey("autoRechargeResponse")) {
            return false;
        }
        if (getAutoRechargeResponse() != null ? !getAutoRechargeResponse().equals(that.getAutoRechargeResponse()) : that.getAutoRechargeResponse() != null) {
            return false;
        }
        return true;
    }

    /**
     * Never null for an object from fromBundle, which rejects a null or missing selectedPlan.
     */
    public ActivationPlan getSelectedPlan() {
        return (ActivationPlan) arguments.get("selectedPlan");
    }

    @Override
    public int hashCode() {
        // Folds the six values in the same order equals compares them, each as 31 times the
        // running result plus the value's hash, with 0 for a null. This keeps equal objects'
        // hashes equal. For example, if all six were null the result would be 31 to the sixth
        // power, 887503681, which still fits in an int; real values can overflow and wrap, which
        // is harmless for a hash.
        int result = 1;
        result = 31 * result + (getSelectedPlan() != null ? getSelectedPlan().hashCode() : 0);
        result = 31 * result + (getFlexType() != null ? getFlexType().hashCode() : 0);
        result = 31 * result + (getAutoRecharge() != null ? getAutoRecharge().hashCode() : 0);
        result = 31 * result + (getRechargeModel() != null ? getRechargeModel().hashCode() : 0);
        result = 31 * result + (getRechargeCrimsonModel() != null ? getRechargeCrimsonModel().hashCode() : 0);
        result = 31 * result + (getAutoRechargeResponse() != null ? getAutoRechargeResponse().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // String concatenation prints a null argument as the word null, so optional values that
        // were absent still show up by name.
        return "FlexConfirmDetailsFragmentArgs{"
                + "selectedPlan=" + getSelectedPlan()
                + ", flexType=" + getFlexType()
                + ", autoRecharge=" + getAutoRecharge()
                + ", rechargeModel=" + getRechargeModel()
                + ", rechargeCrimsonModel=" + getRechargeCrimsonModel()
                + ", autoRechargeResponse=" + getAutoRechargeResponse()
                + "}";
    }
}
