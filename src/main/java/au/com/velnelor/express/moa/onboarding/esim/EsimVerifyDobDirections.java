/*
 * Provides the two navigation actions that leave the date-of-birth check, one to the plan list and
 * one to the activation-link error screen. Each action keeps its arguments in a map and builds a
 * Bundle from them when getArguments is called, writing a default for an argument that was never
 * set. The id from getActionId goes with that bundle, and both the arguments and the id take part
 * in equals and hashCode.
 */
package au.com.velnelor.express.moa.onboarding.esim;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import au.com.velnelor.express.moa.onboarding.esim.model.EsimError;
import au.com.velnelor.portal.express.mobileapi.model.profile.LinkedService;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The action constructors are private, so these static methods are the only way to create either
 * action.
 */
public class EsimVerifyDobDirections {
  @NonNull
  public static ToEsimActivationLinkErrorAction toEsimActivationLinkError(@NonNull EsimError error) {
    return new ToEsimActivationLinkErrorAction(error);
  }

  @NonNull
  public static ToEsimPlanListAction toEsimPlanList() {
    return new ToEsimPlanListAction();
  }

  public static class ToEsimPlanListAction implements NavDirections {
    /**
     * Holds only arguments set explicitly; defaults for absent keys are supplied when the bundle
     * is built, not stored here.
     */
    private final HashMap arguments = new HashMap();

    private ToEsimPlanListAction() {
    }

    @NonNull
    public ToEsimPlanListAction setTokenId(@Nullable String tokenId) {
      this.arguments.put("tokenId", tokenId);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Every key is written even when unset, tokenId as null here, so the destination finds each
      // one in the bundle.
      if (this.arguments.containsKey("tokenId")) {
        String tokenId = (String) this.arguments.get("tokenId");
        __outBundle.putString("tokenId", tokenId);
      } else {
        __outBundle.putString("tokenId", null);
      }
      // An unset linkedService is written with putSerializable(null), and a stored null goes
      // through putParcelable; either way the bundle holds null under the key.
      if (this.arguments.containsKey("linkedService")) {
        LinkedService linkedService = (LinkedService) this.arguments.get("linkedService");
        if (Parcelable.class.isAssignableFrom(LinkedService.class) || linkedService == null) {
          __outBundle.putParcelable("linkedService", Parcelable.class.cast(linkedService));
        } else if (Serializable.class.isAssignableFrom(LinkedService.class)) {
          __outBundle.putSerializable("linkedService", Serializable.class.cast(linkedService));
        } else {
          throw new UnsupportedOperationException(LinkedService.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outBundle.putSerializable("linkedService", null);
      }
      if (this.arguments.containsKey("contactId")) {
        String contactId = (String) this.arguments.get("contactId");
        __outBundle.putString("contactId", contactId);
      } else {
        __outBundle.putString("contactId", null);
      }
      if (this.arguments.containsKey("isPrepaidActivation")) {
        boolean isPrepaidActivation = (boolean) this.arguments.get("isPrepaidActivation");
        __outBundle.putBoolean("isPrepaidActivation", isPrepaidActivation);
      } else {
        __outBundle.putBoolean("isPrepaidActivation", false);
      }
      if (this.arguments.containsKey("isNewPrepaidCustomer")) {
        boolean isNewPrepaidCustomer = (boolean) this.arguments.get("isNewPrepaidCustomer");
        __outBundle.putBoolean("isNewPrepaidCustomer", isNewPrepaidCustomer);
      } else {
        __outBundle.putBoolean("isNewPrepaidCustomer", false);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action this direction fires; equals and hashCode both
      // include it.
      return R.id.esim_verify_dob_to_plan_list;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTokenId() {
      return (String) arguments.get("tokenId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public LinkedService getLinkedService() {
      return (LinkedService) arguments.get("linkedService");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getContactId() {
      return (String) arguments.get("contactId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsPrepaidActivation() {
      // Reads false when unset, the same default getArguments writes, so the getter and the bundle
      // agree.
      return arguments.containsKey("isPrepaidActivation") && (boolean) arguments.get("isPrepaidActivation");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsNewPrepaidCustomer() {
      return arguments.containsKey("isNewPrepaidCustomer") && (boolean) arguments.get("isNewPrepaidCustomer");
    }

    /**
     * Equal only when, for each argument, both sides agree on whether it was set and on its value,
     * and the action ids match. An unset flag is therefore not equal to one explicitly set to
     * false, even though both getters return false.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToEsimPlanListAction that = (ToEsimPlanListAction) object;
      if (arguments.containsKey("tokenId") != that.arguments.containsKey("tokenId")) {
        return false;
      }
      if (getTokenId() != null ? !getTokenId().equals(that.getTokenId()) : that.getTokenId() != null) {
        return false;
      }
      if (arguments.containsKey("linkedService") != that.arguments.containsKey("linkedService")) {
        return false;
      }
      if (getLinkedService() != null ? !getLinkedService().equals(that.getLinkedService()) : that.getLinkedService() != null) {
        return false;
      }
      if (arguments.containsKey("contactId") != that.arguments.containsKey("contactId")) {
        return false;
      }
      if (getContactId() != null ? !getContactId().equals(that.getContactId()) : that.getContactId() != null) {
        return false;
      }
      if (arguments.containsKey("isPrepaidActivation") != that.arguments.containsKey("isPrepaidActivation")) {
        return false;
      }
      if (getIsPrepaidActivation() != that.getIsPrepaidActivation()) {
        return false;
      }
      if (arguments.containsKey("isNewPrepaidCustomer") != that.arguments.containsKey("isNewPrepaidCustomer")) {
        return false;
      }
      if (getIsNewPrepaidCustomer() != that.getIsNewPrepaidCustomer()) {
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
      result = 31 * result + (getTokenId() != null ? getTokenId().hashCode() : 0);
      result = 31 * result + (getLinkedService() != null ? getLinkedService().hashCode() : 0);
      result = 31 * result + (getContactId() != null ? getContactId().hashCode() : 0);
      result = 31 * result + (getIsPrepaidActivation() ? 1 : 0);
      result = 31 * result + (getIsNewPrepaidCustomer() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEsimVerifyDobToEsimPlanList(actionId=" + getActionId() + "){"
          + "tokenId=" + getTokenId()
          + ", linkedService=" + getLinkedService()
          + ", contactId=" + getContactId()
          + ", isPrepaidActivation=" + getIsPrepaidActivation()
          + ", isNewPrepaidCustomer=" + getIsNewPrepaidCustomer()
          + "}";
    }
  }

  public static class ToEsimActivationLinkErrorAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToEsimActivationLinkErrorAction(@NonNull EsimError error) {
        if (error == null) {
          throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("error", error);
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The flag falls back to false when unset; error is written only when present, which the
      // constructor ensures.
      if (this.arguments.containsKey("isPrepaidActivation")) {
        boolean isPrepaidActivation = (boolean) this.arguments.get("isPrepaidActivation");
        __outBundle.putBoolean("isPrepaidActivation", isPrepaidActivation);
      } else {
        __outBundle.putBoolean("isPrepaidActivation", false);
      }
      if (this.arguments.containsKey("error")) {
        EsimError error = (EsimError) this.arguments.get("error");
        // A non-null error goes out as Parcelable if its class implements that, and otherwise as
        // Serializable. The check is on the class, so it only decides which put is used.
        if (Parcelable.class.isAssignableFrom(EsimError.class) || error == null) {
          __outBundle.putParcelable("error", Parcelable.class.cast(error));
        } else if (Serializable.class.isAssignableFrom(EsimError.class)) {
          __outBundle.putSerializable("error", Serializable.class.cast(error));
        } else {
          throw new UnsupportedOperationException(EsimError.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.esim_verify_dob_to_link_error;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsPrepaidActivation() {
      return arguments.containsKey("isPrepaidActivation") && (boolean) arguments.get("isPrepaidActivation");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EsimError getError() {
      return (EsimError) arguments.get("error");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToEsimActivationLinkErrorAction that = (ToEsimActivationLinkErrorAction) object;
      if (arguments.containsKey("isPrepaidActivation") != that.arguments.containsKey("isPrepaidActivation")) {
        return false;
      }
      if (getIsPrepaidActivation() != that.getIsPrepaidActivation()) {
        return false;
      }
      if (arguments.containsKey("error") != that.arguments.containsKey("error")) {
        return false;
      }
      if (getError() != null ? !getError().equals(that.getError()) : that.getError() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds in the flag as 1 or 0, then the error's own hash, then the action id, in that order.
      int result = 1;
      result = 31 * result + (getIsPrepaidActivation() ? 1 : 0);
      result = 31 * result + (getError() != null ? getError().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEsimVerifyDobToEsimActivationLinkError(actionId=" + getActionId() + "){"
          + "isPrepaidActivation=" + getIsPrepaidActivation()
          + ", error=" + getError()
          + "}";
    }
  }
}
