/*
 * Rebuilds a screen's typed arguments from a Bundle and exposes them through getters. fromBundle
 * is the only way to create an instance: it reads nine keys into the shared arguments map, rejects
 * missing required keys and nulls in non-null slots, and fills in defaults for the two optional
 * keys. The getters, equals, hashCode and toString all read back from that one map, so the key
 * strings here must match the ones used by whatever wrote the Bundle.
 */
package au.com.velnelor.express.moa.flex.manage;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import au.com.velnelor.express.moa.activation.model.ActivationPlan;
import au.com.velnelor.express.moa.flex.FlexManageType;
import au.com.velnelor.express.moa.flex.model.crimson.RechargeCrimsonModel;
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRecharge;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Arguments live in an untyped map keyed by argument name, and the getters cast on the way out, so
 * each key must always be stored with the type its getter expects.
 */
public class FlexCardUpdateFragmentArgs implements NavArgs {
  /**
   * Filled only by fromBundle; once it returns, all nine keys are present, and only autoRecharge
   * and rechargeCrimsonModel can hold null.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private so that instances come only from fromBundle, which guarantees that the map is fully
   * populated.
   */
  private FlexCardUpdateFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FlexCardUpdateFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FlexCardUpdateFragmentArgs __result = new FlexCardUpdateFragmentArgs();
    // Points the bundle at the app's class loader so that the get calls below can unmarshal
    // Parcelable and Serializable values of app classes such as ActivationPlan; without it those
    // classes may fail to resolve.
    bundle.setClassLoader(FlexCardUpdateFragmentArgs.class.getClassLoader());
    // isUpdate is required and has no default, so a missing key throws instead of quietly reading
    // the false that getBoolean returns for an absent key.
    if (bundle.containsKey("isUpdate")) {
      boolean isUpdate;
      isUpdate = bundle.getBoolean("isUpdate");
      __result.arguments.put("isUpdate", isUpdate);
    } else {
      throw new IllegalArgumentException("Required argument \"isUpdate\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("selectedPlan")) {
      ActivationPlan selectedPlan;
      // The test is on the declared class, not on the value, so it gives the same answer on every
      // call: this branch either always reads the value or always throws, whatever the bundle
      // holds.
      if (Parcelable.class.isAssignableFrom(ActivationPlan.class) || Serializable.class.isAssignableFrom(ActivationPlan.class)) {
        selectedPlan = (ActivationPlan) bundle.get("selectedPlan");
      } else {
        throw new UnsupportedOperationException(ActivationPlan.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Presence and non-null are checked separately: a key that is present but holds null is
      // still rejected for this non-null argument.
      if (selectedPlan == null) {
        throw new IllegalArgumentException("Argument \"selectedPlan\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selectedPlan", selectedPlan);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedPlan\" is missing and does not have an android:defaultValue");
    }
    // autoRecharge must be present but may be null, so unlike selectedPlan it gets no null check
    // and a null is stored as is.
    if (bundle.containsKey("autoRecharge")) {
      AutoRecharge autoRecharge;
      if (Parcelable.class.isAssignableFrom(AutoRecharge.class) || Serializable.class.isAssignableFrom(AutoRecharge.class)) {
        autoRecharge = (AutoRecharge) bundle.get("autoRecharge");
      } else {
        throw new UnsupportedOperationException(AutoRecharge.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("autoRecharge", autoRecharge);
    } else {
      throw new IllegalArgumentException("Required argument \"autoRecharge\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("prepaidBalance")) {
      PrepaidBalance prepaidBalance;
      if (Parcelable.class.isAssignableFrom(PrepaidBalance.class) || Serializable.class.isAssignableFrom(PrepaidBalance.class)) {
        prepaidBalance = (PrepaidBalance) bundle.get("prepaidBalance");
      } else {
        throw new UnsupportedOperationException(PrepaidBalance.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (prepaidBalance == null) {
        throw new IllegalArgumentException("Argument \"prepaidBalance\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("prepaidBalance", prepaidBalance);
    } else {
      throw new IllegalArgumentException("Required argument \"prepaidBalance\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("flexType")) {
      FlexManageType flexType;
      if (Parcelable.class.isAssignableFrom(FlexManageType.class) || Serializable.class.isAssignableFrom(FlexManageType.class)) {
        flexType = (FlexManageType) bundle.get("flexType");
      } else {
        throw new UnsupportedOperationException(FlexManageType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (flexType == null) {
        throw new IllegalArgumentException("Argument \"flexType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("flexType", flexType);
    } else {
      throw new IllegalArgumentException("Required argument \"flexType\" is missing and does not have an android:defaultValue");
    }
    // getString returns null both for a stored null and for a value of another type, so both cases
    // end in the exception below.
    if (bundle.containsKey("planStatus")) {
      String planStatus;
      planStatus = bundle.getString("planStatus");
      if (planStatus == null) {
        throw new IllegalArgumentException("Argument \"planStatus\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("planStatus", planStatus);
    } else {
      throw new IllegalArgumentException("Required argument \"planStatus\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("autoRechargeStatus")) {
      String autoRechargeStatus;
      autoRechargeStatus = bundle.getString("autoRechargeStatus");
      if (autoRechargeStatus == null) {
        throw new IllegalArgumentException("Argument \"autoRechargeStatus\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("autoRechargeStatus", autoRechargeStatus);
    } else {
      throw new IllegalArgumentException("Required argument \"autoRechargeStatus\" is missing and does not have an android:defaultValue");
    }
    // Optional flag: when the key is absent it defaults to false, so a caller that never sets it
    // gets the same result as one that passes false.
    if (bundle.containsKey("updateCardWithoutPlanChanged")) {
      boolean updateCardWithoutPlanChanged;
      updateCardWithoutPlanChanged = bundle.getBoolean("updateCardWithoutPlanChanged");
      __result.arguments.put("updateCardWithoutPlanChanged", updateCardWithoutPlanChanged);
    } else {
      __result.arguments.put("updateCardWithoutPlanChanged", false);
    }
    // Optional argument: an absent key stores an explicit null, so the key stays in the map and
    // equals sees it as present on both sides.
    if (bundle.containsKey("rechargeCrimsonModel")) {
      RechargeCrimsonModel rechargeCrimsonModel;
      if (Parcelable.class.isAssignableFrom(RechargeCrimsonModel.class) || Serializable.class.isAssignableFrom(RechargeCrimsonModel.class)) {
        rechargeCrimsonModel = (RechargeCrimsonModel) bundle.get("rechargeCrimsonModel");
      } else {
        throw new UnsupportedOperationException(RechargeCrimsonModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("rechargeCrimsonModel", rechargeCrimsonModel);
    } else {
      __result.arguments.put("rechargeCrimsonModel", null);
    }
    return __result;
  }

  /**
   * Can return null, because fromBundle accepts a null value under this key.
   */
  @SuppressWarnings("unchecked")
  @Nullable
  public AutoRecharge getAutoRecharge() {
    return (AutoRecharge) arguments.get("autoRecharge");
  }

  @NonNull
  public String getAutoRechargeStatus() {
    return (String) arguments.get("autoRechargeStatus");
  }

  @NonNull
  public FlexManageType getFlexType() {
    return (FlexManageType) arguments.get("flexType");
  }

  @SuppressWarnings("unchecked")
  public boolean isUpdate() {
    // Unboxes the stored Boolean, relying on fromBundle always storing isUpdate, since it stores
    // the key or throws.
    return (boolean) arguments.get("isUpdate");
  }

  @NonNull
  public String getPlanStatus() {
    return (String) arguments.get("planStatus");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FlexCardUpdateFragmentArgs that = (FlexCardUpdateFragmentArgs) object;
    // Each argument is compared in two steps, key presence and then value, with null equal to
    // null. For instances built by fromBundle the presence checks always agree, so the values
    // decide.
    if (arguments.containsKey("isUpdate") != that.arguments.containsKey("isUpdate")) {
      return false;
    }
    if (isUpdate() != that.isUpdate()) {
      return false;
    }
    if (arguments.containsKey("selectedPlan") != that.arguments.containsKey("selectedPlan")) {
      return false;
    }
    if (getSelectedPlan() != null ? !getSelectedPlan().equals(that.getSelectedPlan()) : that.getSelectedPlan() != null) {
      return false;
    }
    if (arguments.containsKey("autoRecharge") != that.arguments.containsKey("autoRecharge")) {
      return false;
    }
    if (getAutoRecharge() != null ? !getAutoRecharge().equals(that.getAutoRecharge()) : that.getAutoRecharge() != null) {
      return false;
    }
    if (arguments.containsKey("prepaidBalance") != that.arguments.containsKey("prepaidBalance")) {
      return false;
    }
    if (getPrepaidBalance() != null ? !getPrepaidBalance().equals(that.getPrepaidBalance()) : that.getPrepaidBalance() != null) {
      return false;
    }
    if (arguments.containsKey("flexType") != that.arguments.containsKey("flexType")) {
      return false;
    }
    if (getFlexType() != null ? !getFlexType().equals(that.getFlexType()) : that.getFlexType() != null) {
      return false;
    }
    if (arguments.containsKey("planStatus") != that.arguments.containsKey("planStatus")) {
      return false;
    }
    if (getPlanStatus() != null ? !getPlanStatus().equals(that.getPlanStatus()) : that.getPlanStatus() != null) {
      return false;
    }
    if (arguments.containsKey("autoRechargeStatus") != that.arguments.containsKey("autoRechargeStatus")) {
      return false;
    }
    if (getAutoRechargeStatus() != null ? !getAutoRechargeStatus().equals(that.getAutoRechargeStatus()) : that.getAutoRechargeStatus() != null) {
      return false;
    }
    if (arguments.containsKey("updateCardWithoutPlanChanged") != that.arguments.containsKey("updateCardWithoutPlanChanged")) {
      return false;
    }
    if (isUpdateCardWithoutPlanChanged() != that.isUpdateCardWithoutPlanChanged()) {
      return false;
    }
    if (arguments.containsKey("rechargeCrimsonModel") != that.arguments.containsKey("rechargeCrimsonModel")) {
      return false;
    }
    if (getRechargeCrimsonModel() != null ? !getRechargeCrimsonModel().equals(that.getRechargeCrimsonModel()) : that.getRechargeCrimsonModel() != null) {
      return false;
    }
    return true;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public PrepaidBalance getPrepaidBalance() {
    return (PrepaidBalance) arguments.get("prepaidBalance");
  }

  @Nullable
  public RechargeCrimsonModel getRechargeCrimsonModel() {
    return (RechargeCrimsonModel) arguments.get("rechargeCrimsonModel");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public ActivationPlan getSelectedPlan() {
    return (ActivationPlan) arguments.get("selectedPlan");
  }

  @Override
  public int hashCode() {
    // Folds the arguments in declaration order with multiplier 31, starting from 1. With isUpdate
    // true the first step gives 31*1+1 = 32, and the next gives 32*31 plus the selectedPlan hash,
    // that is 992 plus that hash. Int overflow wraps silently, and the fields are the same ones
    // equals compares, so equal instances hash alike.
    int result = 1;
    result = 31 * result + (isUpdate() ? 1 : 0);
    result = 31 * result + (getSelectedPlan() != null ? getSelectedPlan().hashCode() : 0);
    result = 31 * result + (getAutoRecharge() != null ? getAutoRecharge().hashCode() : 0);
    result = 31 * result + (getPrepaidBalance() != null ? getPrepaidBalance().hashCode() : 0);
    result = 31 * result + (getFlexType() != null ? getFlexType().hashCode() : 0);
    result = 31 * result + (getPlanStatus() != null ? getPlanStatus().hashCode() : 0);
    result = 31 * result + (getAutoRechargeStatus() != null ? getAutoRechargeStatus().hashCode() : 0);
    result = 31 * result + (isUpdateCardWithoutPlanChanged() ? 1 : 0);
    result = 31 * result + (getRechargeCrimsonModel() != null ? getRechargeCrimsonModel().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  public boolean isUpdateCardWithoutPlanChanged() {
    // Cannot fail on unboxing for instances built by fromBundle, because a missing key is replaced
    // with false there.
    return (boolean) arguments.get("updateCardWithoutPlanChanged");
  }

  @Override
  public String toString() {
    // Every value is read through its getter, and the label text is fixed, so renaming the class
    // does not change this output.
    return "FlexCardUpdateFragmentArgs{"
        + "isUpdate=" + isUpdate()
        + ", selectedPlan=" + getSelectedPlan()
        + ", autoRecharge=" + getAutoRecharge()
        + ", prepaidBalance=" + getPrepaidBalance()
        + ", flexType=" + getFlexType()
        + ", planStatus=" + getPlanStatus()
        + ", autoRechargeStatus=" + getAutoRechargeStatus()
        + ", updateCardWithoutPlanChanged=" + isUpdateCardWithoutPlanChanged()
        + ", rechargeCrimsonModel=" + getRechargeCrimsonModel()
        + "}";
  }
}
