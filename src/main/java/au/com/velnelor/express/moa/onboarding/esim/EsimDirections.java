/*
 * Builds the navigation directions that lead away from the eSIM complete-order flow. Four static
 * factories each return a NavDirections object that keeps its arguments in a private map. A
 * navigation controller then reads getActionId and getArguments from it. Required arguments go
 * through the factory and are checked in the private constructor, while optional ones are added by
 * chained setters that return the same object. getArguments turns the map into a Bundle and fills
 * defaults for absent optional keys. equals, hashCode and toString read back through the same
 * getters, so both the presence and the value of each key count.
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
 * Holds no state of its own; each factory call creates a fresh directions object, so setters
 * chained on one result never affect another navigation.
 */
public class EsimDirections {
  /**
   * The map starts empty, so every argument of this action takes the default chosen in
   * getArguments until one of its setters is called.
   */
  public static ActionEsimCompleteOrderToEsimPlanList actionCompleteOrderToEsimPlanList() {
    return new ActionEsimCompleteOrderToEsimPlanList();
  }

  /**
   * The flag is required for this action, so it is passed to the constructor rather than a setter,
   * and the map always holds it.
   */
  public static ActionEsimCompleteOrderToEsimDownloadSuccess actionDownloadSuccess(
      boolean isPrepaidActivation) {
    return new ActionEsimCompleteOrderToEsimDownloadSuccess(isPrepaidActivation);
  }

  /**
   * The private constructor rejects a null error with IllegalArgumentException; the prepaid flag
   * can still be added afterwards with setIsPrepaidActivation on the returned object.
   */
  public static ActionEsimCompleteOrderToEsimActivationLinkError actionActivationLinkError(
      EsimError error) {
    return new ActionEsimCompleteOrderToEsimActivationLinkError(error);
  }

  /**
   * All four strings are required, and the constructor checks them in the listed order, throwing
   * on the first null; for example a null email is reported only when the order id, mobile number
   * and plan name are all non-null.
   */
  public static ActionEsimNewCustomerError actionNewCustomerError(String omsOrderId,
                                                                  String mobileNumber,
                                                                  String planName, String email) {
    return new ActionEsimNewCustomerError(omsOrderId, mobileNumber, planName, email);
  }

  /**
   * Directions to the plan list whose nine arguments are all optional; four of them have setters
   * here, and any key not set is written with its default by getArguments.
   */
  public static class ActionEsimCompleteOrderToEsimPlanList implements NavDirections {
    /**
     * Raw map from argument name to value; a key is present only after its setter ran, and equals
     * uses that presence to tell an explicit value from a default.
     */
    private final HashMap arguments = new HashMap();

    private ActionEsimCompleteOrderToEsimPlanList() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionEsimCompleteOrderToEsimPlanList setOmsOrderId(@Nullable String omsOrderId) {
      arguments.put("omsOrderId", omsOrderId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionEsimCompleteOrderToEsimPlanList setIsPrepaidActivation(
        boolean isPrepaidActivation) {
      // The primitive is autoboxed into the map, so the stored Boolean is never null and the later
      // unboxing in getArguments and the getter cannot fail.
      arguments.put("isPrepaidActivation", isPrepaidActivation);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionEsimCompleteOrderToEsimPlanList setIsNewPrepaidCustomer(
        boolean isNewPrepaidCustomer) {
      arguments.put("isNewPrepaidCustomer", isNewPrepaidCustomer);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionEsimCompleteOrderToEsimPlanList setEmail(@Nullable String email) {
      arguments.put("email", email);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // Every one of the nine keys is written, absent ones with their default, so the receiving
      // screen always finds each key in the Bundle.
      Bundle __result = new Bundle();
      if (arguments.containsKey("tokenId")) {
        __result.putString("tokenId", (String) arguments.get("tokenId"));
      } else
        __result.putString("tokenId", null);
      if (arguments.containsKey("linkedService")) {
        LinkedService linkedService = (LinkedService) arguments.get("linkedService");
        // The test is on the declared class, so it gives the same answer on every call; a null
        // value also takes the Parcelable branch, where casting null succeeds and the Bundle
        // stores null under the key.
        if (Parcelable.class.isAssignableFrom(LinkedService.class) || linkedService == null) {
          __result.putParcelable("linkedService", Parcelable.class.cast(linkedService));
        } else if (Serializable.class.isAssignableFrom(LinkedService.class)) {
          __result.putSerializable("linkedService", Serializable.class.cast(linkedService));
        } else {
          throw new UnsupportedOperationException(
              LinkedService.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else
        __result.putSerializable("linkedService", null);
      if (arguments.containsKey("contactId")) {
        __result.putString("contactId", (String) arguments.get("contactId"));
      } else
        __result.putString("contactId", null);
      if (arguments.containsKey("prepaidEsimCustomerId")) {
        __result.putString("prepaidEsimCustomerId", (String) arguments.get("prepaidEsimCustomerId"));
      } else __result.putString("prepaidEsimCustomerId", null);
      if (arguments.containsKey("omsOrderId")) {
        __result.putString("omsOrderId", (String) arguments.get("omsOrderId"));
      } else __result.putString("omsOrderId", null);
      if (arguments.containsKey("isPrepaidActivation")) {
        __result.putBoolean("isPrepaidActivation", (Boolean) arguments.get("isPrepaidActivation"));
      } else __result.putBoolean("isPrepaidActivation", true);
      if (arguments.containsKey("isNewPrepaidCustomer")) {
        __result.putBoolean("isNewPrepaidCustomer", (Boolean) arguments.get("isNewPrepaidCustomer"));
      } else __result.putBoolean("isNewPrepaidCustomer", false);
      if (arguments.containsKey("email")) {
        __result.putString("email", (String) arguments.get("email"));
      } else __result.putString("email", null);
      if (arguments.containsKey("is5G")) {
        __result.putBoolean("is5G", (Boolean) arguments.get("is5G"));
      } else __result.putBoolean("is5G", false);
      return __result;
    }

    @Override
    public int getActionId() {
      // The navigation graph looks the action up by this id, and equals and hashCode include it as
      // the last term.
      return R.id.action_esim_complete_order_to_esim_plan_list;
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
    @Nullable
    public String getPrepaidEsimCustomerId() {
      return (String) arguments.get("prepaidEsimCustomerId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getOmsOrderId() {
      return (String) arguments.get("omsOrderId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsPrepaidActivation() {
      // Short-circuits to true when the key is absent, so the cast and unboxing run only when the
      // setter has stored a value.
      return !arguments.containsKey("isPrepaidActivation") || (Boolean) arguments.get("isPrepaidActivation");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsNewPrepaidCustomer() {
      // Reads false when unset; the && stops before unboxing the missing value, which would
      // otherwise throw NullPointerException.
      return arguments.containsKey("isNewPrepaidCustomer") && (Boolean) arguments.get("isNewPrepaidCustomer");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getEmail() {
      return (String) arguments.get("email");
    }

    @SuppressWarnings("unchecked")
    public boolean getIs5G() {
      return arguments.containsKey("is5G") && (Boolean) arguments.get("is5G");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }

      ActionEsimCompleteOrderToEsimPlanList that = (ActionEsimCompleteOrderToEsimPlanList) object;

      // Each key is compared in two steps: first whether both maps contain it, then its value
      // through the getter, with null-aware equality for objects.
      if (arguments.containsKey("tokenId") != that.arguments.containsKey("tokenId")) {
        return false;
      }
      // Two nulls match, a null against a value does not, and otherwise String.equals decides.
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
      if (arguments.containsKey("prepaidEsimCustomerId") != that.arguments.containsKey("prepaidEsimCustomerId")) {
        return false;
      }
      if (getPrepaidEsimCustomerId() != null ? !getPrepaidEsimCustomerId().equals(that.getPrepaidEsimCustomerId()) : that.getPrepaidEsimCustomerId() != null) {
        return false;
      }
      if (arguments.containsKey("omsOrderId") != that.arguments.containsKey("omsOrderId")) {
        return false;
      }
      if (getOmsOrderId() != null ? !getOmsOrderId().equals(that.getOmsOrderId()) : that.getOmsOrderId() != null) {
        return false;
      }
      // Because presence is compared first, an object given setIsPrepaidActivation(true) and one
      // never given the flag are unequal even though both getters return true.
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
      if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
        return false;
      }
      if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
        return false;
      }
      if (arguments.containsKey("is5G") != that.arguments.containsKey("is5G")) {
        return false;
      }
      if (getIs5G() != that.getIs5G()) {
        return false;
      }
      // The action id is fixed per class, so once getClass has matched, this last comparison
      // always holds.
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // A 31-based fold over the getter values, taken in the same order as equals; objects that
      // differ only in which keys are present can share a hash, which the equals and hashCode
      // contract allows.
      result = 31 * result + (getTokenId() != null ? getTokenId().hashCode() : 0);
      result = 31 * result + (getLinkedService() != null ? getLinkedService().hashCode() : 0);
      result = 31 * result + (getContactId() != null ? getContactId().hashCode() : 0);
      result = 31 * result + (getPrepaidEsimCustomerId() != null ? getPrepaidEsimCustomerId().hashCode() : 0);
      result = 31 * result + (getOmsOrderId() != null ? getOmsOrderId().hashCode() : 0);
      // A boolean adds 1 or 0; with nothing set this term still adds 1, because the getter reports
      // the default true.
      result = 31 * result + (getIsPrepaidActivation() ? 1 : 0);
      result = 31 * result + (getIsNewPrepaidCustomer() ? 1 : 0);
      result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
      result = 31 * result + (getIs5G() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints getter values, so an unset flag shows its default rather than showing that it is
      // absent.
      return "ActionEsimCompleteOrderToEsimPlanList(actionId=" + getActionId() + "){" +
          "tokenId=" + getTokenId() +
          ", linkedService=" + getLinkedService() +
          ", contactId=" + getContactId() +
          ", prepaidEsimCustomerId=" + getPrepaidEsimCustomerId() +
          ", omsOrderId=" + getOmsOrderId() +
          ", isPrepaidActivation=" + getIsPrepaidActivation() +
          ", isNewPrepaidCustomer=" + getIsNewPrepaidCustomer() +
          ", email=" + getEmail() +
          ", is5G=" + getIs5G() +
          "}";
    }
  }

  /**
   * Directions to the download-success screen; its only argument is set by the constructor, so the
   * map holds it from creation onwards.
   */
  public static class ActionEsimCompleteOrderToEsimDownloadSuccess implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionEsimCompleteOrderToEsimDownloadSuccess(boolean isPrepaidActivation) {
      arguments.put("isPrepaidActivation", isPrepaidActivation);
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The check always passes because the constructor has stored the key, so this Bundle never
      // lacks the flag.
      if (arguments.containsKey("isPrepaidActivation")) {
        __result.putBoolean("isPrepaidActivation", (Boolean) arguments.get("isPrepaidActivation"));
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_esim_complete_order_to_esim_download_success;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsPrepaidActivation() {
      // Unboxes the stored flag directly with no presence check, relying on the constructor having
      // put it in the map.
      return (Boolean) arguments.get("isPrepaidActivation");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }

      ActionEsimCompleteOrderToEsimDownloadSuccess that = (ActionEsimCompleteOrderToEsimDownloadSuccess) object;

      if (arguments.containsKey("isPrepaidActivation") != that.arguments.containsKey("isPrepaidActivation")) {
        return false;
      }
      if (getIsPrepaidActivation() != that.getIsPrepaidActivation()) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With isPrepaidActivation true this gives 31*1+1 = 32, then 32*31 = 992 plus the action id;
      // with false it gives 31, then 961 plus the action id.
      result = 31 * result + (getIsPrepaidActivation() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEsimCompleteOrderToEsimDownloadSuccess(actionId=" + getActionId() + "){" +
          "isPrepaidActivation=" + getIsPrepaidActivation() +
          "}";
    }
  }

  /**
   * Directions to the activation-link error screen: the error is required and non-null, while the
   * prepaid flag is optional and defaults to false.
   */
  public static class ActionEsimCompleteOrderToEsimActivationLinkError implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionEsimCompleteOrderToEsimActivationLinkError(@NonNull EsimError error) {
      // Checked at run time because the @NonNull annotation alone does not stop a caller from
      // passing null.
      if (error == null) {
        throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
      }
      arguments.put("error", error);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionEsimCompleteOrderToEsimActivationLinkError setIsPrepaidActivation(
        boolean isPrepaidActivation) {
      arguments.put("isPrepaidActivation", isPrepaidActivation);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Without the setter the Bundle gets false, as getIsPrepaidActivation reports.
      if (arguments.containsKey("isPrepaidActivation")) {
        __result.putBoolean("isPrepaidActivation", (Boolean) arguments.get("isPrepaidActivation"));
      } else {
        __result.putBoolean("isPrepaidActivation", false);
      }

      if (arguments.containsKey("error")) {
        EsimError error = (EsimError) arguments.get("error");
        // Chooses Parcelable if EsimError implements it, otherwise Serializable, based on the
        // declared class; if EsimError is neither, every call reaches the throw below.
        if (Parcelable.class.isAssignableFrom(EsimError.class) || error == null) {
          __result.putParcelable("error", Parcelable.class.cast(error));
        } else if (Serializable.class.isAssignableFrom(EsimError.class)) {
          __result.putSerializable("error", Serializable.class.cast(error));
        } else {
          throw new UnsupportedOperationException(
              EsimError.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_esim_complete_order_to_esim_activation_link_error;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsPrepaidActivation() {
      // Returns false when unset, the same default that getArguments writes into the Bundle.
      return arguments.containsKey("isPrepaidActivation") && (Boolean) arguments.get("isPrepaidActivation");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EsimError getError() {
      // Cannot return null here, because the constructor refuses a null error and nothing removes
      // the key afterwards.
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

      ActionEsimCompleteOrderToEsimActivationLinkError that = (ActionEsimCompleteOrderToEsimActivationLinkError) object;

      // Presence counts, so an object given setIsPrepaidActivation(false) differs from one never
      // given the flag, although both report false.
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
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsPrepaidActivation() ? 1 : 0);
      result = 31 * result + (getError() != null ? getError().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEsimCompleteOrderToEsimActivationLinkError(actionId=" + getActionId() + "){" +
          "isPrepaidActivation=" + getIsPrepaidActivation() +
          ", error=" + getError() +
          "}";
    }
  }

  /**
   * Directions to the new-customer error screen; all four strings are required, so the map holds
   * each key from construction onwards.
   */
  public static class ActionEsimNewCustomerError implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionEsimNewCustomerError(@NonNull String omsOrderId, @NonNull String mobileNumber,
                                       @NonNull String planName, @NonNull String email) {
      if (omsOrderId == null) {
        throw new IllegalArgumentException("Argument \"omsOrderId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("omsOrderId", omsOrderId);
      if (mobileNumber == null) {
        throw new IllegalArgumentException("Argument \"mobileNumber\" is marked as non-null but was passed a null value.");
      }
      arguments.put("mobileNumber", mobileNumber);
      if (planName == null) {
        throw new IllegalArgumentException("Argument \"planName\" is marked as non-null but was passed a null value.");
      }
      arguments.put("planName", planName);
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      arguments.put("email", email);
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // These presence checks always pass once the constructor has run, so each of the four keys
      // reaches the Bundle as a string.
      if (arguments.containsKey("omsOrderId")) {
        __result.putString("omsOrderId", (String) arguments.get("omsOrderId"));
      }
      if (arguments.containsKey("mobileNumber")) {
        __result.putString("mobileNumber", (String) arguments.get("mobileNumber"));
      }
      if (arguments.containsKey("planName")) {
        __result.putString("planName", (String) arguments.get("planName"));
      }
      if (arguments.containsKey("email")) {
        __result.putString("email", (String) arguments.get("email"));
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_esim_new_customer_error;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOmsOrderId() {
      return (String) arguments.get("omsOrderId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMobileNumber() {
      return (String) arguments.get("mobileNumber");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPlanName() {
      return (String) arguments.get("planName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEmail() {
      return (String) arguments.get("email");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }

      ActionEsimNewCustomerError that = (ActionEsimNewCustomerError) object;

      // Every key is present in both objects after construction, so the presence checks pass and
      // the value comparisons decide equality.
      if (arguments.containsKey("omsOrderId") != that.arguments.containsKey("omsOrderId")) {
        return false;
      }
      if (getOmsOrderId() != null ? !getOmsOrderId().equals(that.getOmsOrderId()) : that.getOmsOrderId() != null) {
        return false;
      }
      if (arguments.containsKey("mobileNumber") != that.arguments.containsKey("mobileNumber")) {
        return false;
      }
      if (getMobileNumber() != null ? !getMobileNumber().equals(that.getMobileNumber()) : that.getMobileNumber() != null) {
        return false;
      }
      if (arguments.containsKey("planName") != that.arguments.containsKey("planName")) {
        return false;
      }
      if (getPlanName() != null ? !getPlanName().equals(that.getPlanName()) : that.getPlanName() != null) {
        return false;
      }
      if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
        return false;
      }
      if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getOmsOrderId() != null ? getOmsOrderId().hashCode() : 0);
      result = 31 * result + (getMobileNumber() != null ? getMobileNumber().hashCode() : 0);
      result = 31 * result + (getPlanName() != null ? getPlanName().hashCode() : 0);
      result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEsimNewCustomerError(actionId=" + getActionId() + "){" +
          "omsOrderId=" + getOmsOrderId() +
          ", mobileNumber=" + getMobileNumber() +
          ", planName=" + getPlanName() +
          ", email=" + getEmail() +
          "}";
    }
  }
}
