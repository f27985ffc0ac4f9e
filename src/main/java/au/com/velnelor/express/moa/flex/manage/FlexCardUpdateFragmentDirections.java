/*
 * Describes one navigation action, identified by a fixed resource id, together with the arguments
 * it carries to its destination. The static factory takes the eight arguments every such
 * navigation must supply and returns an ActionToTermsConditions, and two chained setters add
 * optional values. When the navigation runs, getActionId selects the action and getArguments turns
 * the argument map into a fresh Bundle, choosing Parcelable or Serializable storage from each
 * declared type. The key names written here must match the ones the destination reads.
 */
package au.com.velnelor.express.moa.flex.manage;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.activation.model.ActivationPlan;
import au.com.velnelor.express.moa.activation.model.CardVerificationResponse;
import au.com.velnelor.express.moa.flex.FlexManageType;
import au.com.velnelor.express.moa.flex.model.crimson.RechargeCrimsonModel;
import au.com.velnelor.express.moa.recharge.autorecharge.AutoRechargeSetupRequest;
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRecharge;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Callers build directions through the static factory, since the nested class's constructor is
 * private.
 */
public class FlexCardUpdateFragmentDirections {
  @NonNull
  public static ActionToTermsConditions actionToTermsConditions(
      @Nullable AutoRechargeSetupRequest autoRechargeSetupRequest,
      @NonNull AutoRechargeCaller autoRechargeCaller, @NonNull ActivationPlan selectedPlan,
      @Nullable AutoRecharge autoRecharge, @NonNull PrepaidBalance prepaidBalance,
      @NonNull FlexManageType flexType, @NonNull String planStatus,
      @NonNull String autoRechargeStatus) {
    return new ActionToTermsConditions(autoRechargeSetupRequest, autoRechargeCaller, selectedPlan, autoRecharge, prepaidBalance, flexType, planStatus, autoRechargeStatus);
  }

  @SuppressWarnings("unchecked")
  public static class ActionToTermsConditions implements NavDirections {
    /**
     * Always holds the eight constructor keys; rechargeCrimsonModel and cardVerificationResponse
     * appear only after their setters are called, even when the value set is null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToTermsConditions(@Nullable AutoRechargeSetupRequest autoRechargeSetupRequest,
        @NonNull AutoRechargeCaller autoRechargeCaller, @NonNull ActivationPlan selectedPlan,
        @Nullable AutoRecharge autoRecharge, @NonNull PrepaidBalance prepaidBalance,
        @NonNull FlexManageType flexType, @NonNull String planStatus,
        @NonNull String autoRechargeStatus) {
      // No null check here, because autoRechargeSetupRequest is nullable; the key is put even for
      // null, so getArguments always writes it.
      this.arguments.put("autoRechargeSetupRequest", autoRechargeSetupRequest);
      // The checks run in parameter order, so the first null among the non-null arguments decides
      // which message is thrown; keys already put are lost along with the instance.
      if (autoRechargeCaller == null) {
        throw new IllegalArgumentException("Argument \"autoRechargeCaller\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("autoRechargeCaller", autoRechargeCaller);
      if (selectedPlan == null) {
        throw new IllegalArgumentException("Argument \"selectedPlan\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedPlan", selectedPlan);
      this.arguments.put("autoRecharge", autoRecharge);
      if (prepaidBalance == null) {
        throw new IllegalArgumentException("Argument \"prepaidBalance\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("prepaidBalance", prepaidBalance);
      if (flexType == null) {
        throw new IllegalArgumentException("Argument \"flexType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("flexType", flexType);
      if (planStatus == null) {
        throw new IllegalArgumentException("Argument \"planStatus\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("planStatus", planStatus);
      if (autoRechargeStatus == null) {
        throw new IllegalArgumentException("Argument \"autoRechargeStatus\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("autoRechargeStatus", autoRechargeStatus);
    }

    /**
     * Putting null here still counts as set: the key becomes present, and equals treats that as
     * different from never calling the setter.
     */
    @NonNull
    public ActionToTermsConditions setRechargeCrimsonModel(
        @Nullable RechargeCrimsonModel rechargeCrimsonModel) {
      this.arguments.put("rechargeCrimsonModel", rechargeCrimsonModel);
      return this;
    }

    /**
     * Follows the same contract as setRechargeCrimsonModel: it can be called any number of times
     * before navigating, and the last value wins.
     */
    @NonNull
    public ActionToTermsConditions setCardVerificationResponse(
        @Nullable CardVerificationResponse cardVerificationResponse) {
      this.arguments.put("cardVerificationResponse", cardVerificationResponse);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on every call, so changes to a returned Bundle do not touch this
      // action, and values from setters called later appear in the next call.
      Bundle __result = new Bundle();
      if (arguments.containsKey("autoRechargeSetupRequest")) {
        AutoRechargeSetupRequest autoRechargeSetupRequest = (AutoRechargeSetupRequest) arguments.get("autoRechargeSetupRequest");
        // A null value goes through putParcelable whatever the declared type, leaving the key
        // present with a null value. Otherwise Parcelable is preferred over Serializable, and a
        // type that is neither throws when getArguments runs, not when the action is built.
        if (Parcelable.class.isAssignableFrom(AutoRechargeSetupRequest.class) || autoRechargeSetupRequest == null) {
          __result.putParcelable("autoRechargeSetupRequest", (Parcelable) Parcelable.class.cast(autoRechargeSetupRequest));
        } else if (Serializable.class.isAssignableFrom(AutoRechargeSetupRequest.class)) {
          __result.putSerializable("autoRechargeSetupRequest", (Serializable) Serializable.class.cast(autoRechargeSetupRequest));
        } else {
          throw new UnsupportedOperationException(AutoRechargeSetupRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("autoRechargeCaller")) {
        AutoRechargeCaller autoRechargeCaller = (AutoRechargeCaller) arguments.get("autoRechargeCaller");
        // The constructor rejects a null caller, so for this key the branch depends only on
        // whether the declared class is Parcelable or Serializable.
        if (Parcelable.class.isAssignableFrom(AutoRechargeCaller.class) || autoRechargeCaller == null) {
          __result.putParcelable("autoRechargeCaller", (Parcelable) Parcelable.class.cast(autoRechargeCaller));
        } else if (Serializable.class.isAssignableFrom(AutoRechargeCaller.class)) {
          __result.putSerializable("autoRechargeCaller", (Serializable) Serializable.class.cast(autoRechargeCaller));
        } else {
          throw new UnsupportedOperationException(AutoRechargeCaller.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("selectedPlan")) {
        ActivationPlan selectedPlan = (ActivationPlan) arguments.get("selectedPlan");
        if (Parcelable.class.isAssignableFrom(ActivationPlan.class) || selectedPlan == null) {
          __result.putParcelable("selectedPlan", (Parcelable) Parcelable.class.cast(selectedPlan));
        } else if (Serializable.class.isAssignableFrom(ActivationPlan.class)) {
          __result.putSerializable("selectedPlan", (Serializable) Serializable.class.cast(selectedPlan));
        } else {
          throw new UnsupportedOperationException(ActivationPlan.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("autoRecharge")) {
        AutoRecharge autoRecharge = (AutoRecharge) arguments.get("autoRecharge");
        // autoRecharge can be null here, and a null takes the putParcelable branch regardless of
        // its type.
        if (Parcelable.class.isAssignableFrom(AutoRecharge.class) || autoRecharge == null) {
          __result.putParcelable("autoRecharge", (Parcelable) Parcelable.class.cast(autoRecharge));
        } else if (Serializable.class.isAssignableFrom(AutoRecharge.class)) {
          __result.putSerializable("autoRecharge", (Serializable) Serializable.class.cast(autoRecharge));
        } else {
          throw new UnsupportedOperationException(AutoRecharge.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("prepaidBalance")) {
        PrepaidBalance prepaidBalance = (PrepaidBalance) arguments.get("prepaidBalance");
        if (Parcelable.class.isAssignableFrom(PrepaidBalance.class) || prepaidBalance == null) {
          __result.putParcelable("prepaidBalance", (Parcelable) Parcelable.class.cast(prepaidBalance));
        } else if (Serializable.class.isAssignableFrom(PrepaidBalance.class)) {
          __result.putSerializable("prepaidBalance", (Serializable) Serializable.class.cast(prepaidBalance));
        } else {
          throw new UnsupportedOperationException(PrepaidBalance.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("flexType")) {
        FlexManageType flexType = (FlexManageType) arguments.get("flexType");
        if (Parcelable.class.isAssignableFrom(FlexManageType.class) || flexType == null) {
          __result.putParcelable("flexType", (Parcelable) Parcelable.class.cast(flexType));
        } else if (Serializable.class.isAssignableFrom(FlexManageType.class)) {
          __result.putSerializable("flexType", (Serializable) Serializable.class.cast(flexType));
        } else {
          throw new UnsupportedOperationException(FlexManageType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Both status strings go in directly with putString, and the constructor has already ensured
      // that neither is null.
      if (arguments.containsKey("planStatus")) {
        String planStatus = (String) arguments.get("planStatus");
        __result.putString("planStatus", planStatus);
      }
      if (arguments.containsKey("autoRechargeStatus")) {
        String autoRechargeStatus = (String) arguments.get("autoRechargeStatus");
        __result.putString("autoRechargeStatus", autoRechargeStatus);
      }
      if (arguments.containsKey("rechargeCrimsonModel")) {
        RechargeCrimsonModel rechargeCrimsonModel = (RechargeCrimsonModel) arguments.get("rechargeCrimsonModel");
        if (Parcelable.class.isAssignableFrom(RechargeCrimsonModel.class) || rechargeCrimsonModel == null) {
          __result.putParcelable("rechargeCrimsonModel", (Parcelable) Parcelable.class.cast(rechargeCrimsonModel));
        } else if (Serializable.class.isAssignableFrom(RechargeCrimsonModel.class)) {
          __result.putSerializable("rechargeCrimsonModel", (Serializable) Serializable.class.cast(rechargeCrimsonModel));
        } else {
          throw new UnsupportedOperationException(RechargeCrimsonModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // If the setter was never called, the key is still written with a null value, so every
        // Bundle from this method contains it; a receiver then finds it present and reads null
        // rather than finding it absent.
        __result.putSerializable("rechargeCrimsonModel", null);
      }
      if (arguments.containsKey("cardVerificationResponse")) {
        CardVerificationResponse cardVerificationResponse = (CardVerificationResponse) arguments.get("cardVerificationResponse");
        if (Parcelable.class.isAssignableFrom(CardVerificationResponse.class) || cardVerificationResponse == null) {
          __result.putParcelable("cardVerificationResponse", (Parcelable) Parcelable.class.cast(cardVerificationResponse));
        } else if (Serializable.class.isAssignableFrom(CardVerificationResponse.class)) {
          __result.putSerializable("cardVerificationResponse", (Serializable) Serializable.class.cast(cardVerificationResponse));
        } else {
          throw new UnsupportedOperationException(CardVerificationResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Same handling as rechargeCrimsonModel: a never-set value is written as an explicit null
        // under its key.
        __result.putSerializable("cardVerificationResponse", null);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // A fixed resource id for this action, which also takes part in equals, hashCode and
      // toString.
      return R.id.action_FlexCardUpdate_FirstFragment_to_termsConditions;
    }

    @Nullable
    public AutoRechargeSetupRequest getAutoRechargeSetupRequest() {
      // Returns null only when the factory was given null, since the constructor always stores
      // this key.
      return (AutoRechargeSetupRequest) arguments.get("autoRechargeSetupRequest");
    }

    @NonNull
    public AutoRechargeCaller getAutoRechargeCaller() {
      return (AutoRechargeCaller) arguments.get("autoRechargeCaller");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActivationPlan getSelectedPlan() {
      return (ActivationPlan) arguments.get("selectedPlan");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public AutoRecharge getAutoRecharge() {
      return (AutoRecharge) arguments.get("autoRecharge");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public PrepaidBalance getPrepaidBalance() {
      return (PrepaidBalance) arguments.get("prepaidBalance");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public FlexManageType getFlexType() {
      return (FlexManageType) arguments.get("flexType");
    }

    @NonNull
    public String getPlanStatus() {
      return (String) arguments.get("planStatus");
    }

    @NonNull
    public String getAutoRechargeStatus() {
      return (String) arguments.get("autoRechargeStatus");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public RechargeCrimsonModel getRechargeCrimsonModel() {
      // Returns null both when the setter was never called and when it was called with null; only
      // equals can tell these two cases apart.
      return (RechargeCrimsonModel) arguments.get("rechargeCrimsonModel");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public CardVerificationResponse getCardVerificationResponse() {
      return (CardVerificationResponse) arguments.get("cardVerificationResponse");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToTermsConditions that = (ActionToTermsConditions) object;
      // Compares each key's presence, then its value with null equal to null, then the action id.
      // For example, two actions with identical constructor arguments, only one of which had
      // setCardVerificationResponse(null) called, differ in the presence of that key and so are
      // unequal, even though both getters return null.
      if (arguments.containsKey("autoRechargeSetupRequest") != that.arguments.containsKey("autoRechargeSetupRequest")) {
        return false;
      }
      if (getAutoRechargeSetupRequest() != null ? !getAutoRechargeSetupRequest().equals(that.getAutoRechargeSetupRequest()) : that.getAutoRechargeSetupRequest() != null) {
        return false;
      }
      if (arguments.containsKey("autoRechargeCaller") != that.arguments.containsKey("autoRechargeCaller")) {
        return false;
      }
      if (getAutoRechargeCaller() != null ? !getAutoRechargeCaller().equals(that.getAutoRechargeCaller()) : that.getAutoRechargeCaller() != null) {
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
      if (arguments.containsKey("rechargeCrimsonModel") != that.arguments.containsKey("rechargeCrimsonModel")) {
        return false;
      }
      if (getRechargeCrimsonModel() != null ? !getRechargeCrimsonModel().equals(that.getRechargeCrimsonModel()) : that.getRechargeCrimsonModel() != null) {
        return false;
      }
      if (arguments.containsKey("cardVerificationResponse") != that.arguments.containsKey("cardVerificationResponse")) {
        return false;
      }
      if (getCardVerificationResponse() != null ? !getCardVerificationResponse().equals(that.getCardVerificationResponse()) : that.getCardVerificationResponse() != null) {
        return false;
      }
      // getActionId returns a constant, so once the class check above has passed this comparison
      // does not decide the result.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Hashes values only, not key presence, so the two actions from the equals example get the
      // same hash, which is allowed for unequal objects. Each step multiplies the running total by
      // 31 and adds the next hash, starting from 1, with the action id added last; int overflow
      // wraps.
      int result = 1;
      result = 31 * result + (getAutoRechargeSetupRequest() != null ? getAutoRechargeSetupRequest().hashCode() : 0);
      result = 31 * result + (getAutoRechargeCaller() != null ? getAutoRechargeCaller().hashCode() : 0);
      result = 31 * result + (getSelectedPlan() != null ? getSelectedPlan().hashCode() : 0);
      result = 31 * result + (getAutoRecharge() != null ? getAutoRecharge().hashCode() : 0);
      result = 31 * result + (getPrepaidBalance() != null ? getPrepaidBalance().hashCode() : 0);
      result = 31 * result + (getFlexType() != null ? getFlexType().hashCode() : 0);
      result = 31 * result + (getPlanStatus() != null ? getPlanStatus().hashCode() : 0);
      result = 31 * result + (getAutoRechargeStatus() != null ? getAutoRechargeStatus().hashCode() : 0);
      result = 31 * result + (getRechargeCrimsonModel() != null ? getRechargeCrimsonModel().hashCode() : 0);
      result = 31 * result + (getCardVerificationResponse() != null ? getCardVerificationResponse().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Uses a fixed label that differs from the class name, followed by the action id and then
      // each getter's value in argument order.
      return "ActionFlexCardUpdateFragmentToFragmentTermsConditions(actionId=" + getActionId() + "){"
          + "autoRechargeSetupRequest=" + getAutoRechargeSetupRequest()
          + ", autoRechargeCaller=" + getAutoRechargeCaller()
          + ", selectedPlan=" + getSelectedPlan()
          + ", autoRecharge=" + getAutoRecharge()
          + ", prepaidBalance=" + getPrepaidBalance()
          + ", flexType=" + getFlexType()
          + ", planStatus=" + getPlanStatus()
          + ", autoRechargeStatus=" + getAutoRechargeStatus()
          + ", rechargeCrimsonModel=" + getRechargeCrimsonModel()
          + ", cardVerificationResponse=" + getCardVerificationResponse()
          + "}";
    }
  }
}
