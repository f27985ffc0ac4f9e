/*
 * Builds the NavDirections objects for three navigation actions, whose ids come from R.id:
 * completing an order, reporting a download success and reporting a link error. Each static
 * factory calls the private constructor of one nested class. That constructor rejects null for its
 * non-null arguments and stores every value in a private map under a string key. Optional values
 * are added afterwards through setters that return the same object, so calls can be chained. When
 * the request is passed to a NavController, getArguments copies the map into a new Bundle under
 * the same keys, and getActionId names the action to follow.
 */
package au.com.velnelor.express.moa.onboarding.esim;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.activation.model.PrepaidActivationOrderRequest;
import au.com.velnelor.express.moa.activation.model.PrepaidActivationOrderV3Request;
import au.com.velnelor.express.moa.onboarding.esim.model.EsimError;

import java.io.Serializable;
import java.util.HashMap;

public class EsimPlanListDirections {
  /**
   * Returns a new request on each call. A null serviceId is rejected by the constructor with an
   * IllegalArgumentException, so the caller gets no half-built object.
   */
  @NonNull
  public static ActionEsimPlanListToEsimCompleteOrder actionEsimCompleteOrder(
      @Nullable String activationCode, @Nullable String tokenId, @NonNull String serviceId,
      boolean isPrepaidActivation, boolean isNewPrepaidCustomer, boolean isAutoPortIn,
      @Nullable PrepaidActivationOrderRequest prepaidActivationOrderRequest,
      @Nullable PrepaidActivationOrderV3Request prepaidActivationOrderV3Request) {
    return new ActionEsimPlanListToEsimCompleteOrder(activationCode, tokenId, serviceId,
        isPrepaidActivation, isNewPrepaidCustomer, isAutoPortIn, prepaidActivationOrderRequest,
        prepaidActivationOrderV3Request);
  }

  /**
   * The only argument is required here, so no setter exists on the returned request.
   */
  @NonNull
  public static ActionEsimActivationDownloadSuccess actionEsimActivationDownloadSuccess(
      boolean isPrepaidActivation) {
    return new ActionEsimActivationDownloadSuccess(isPrepaidActivation);
  }

  /**
   * Passing null for error throws IllegalArgumentException from the constructor. Whether this is a
   * prepaid activation can be added later with setIsPrepaidActivation, and defaults to false.
   */
  @NonNull
  public static ActionEsimActivationLinkError actionEsimActivationLinkError(
      @NonNull EsimError error) {
    return new ActionEsimActivationLinkError(error);
  }

  /**
   * Holds the order-completion arguments. A key is in the map only if the constructor or a setter
   * has put it, even when the stored value is null. equals depends on that difference.
   */
  public static class ActionEsimPlanListToEsimCompleteOrder implements NavDirections {
    /**
     * Raw map whose values are Strings, boxed Booleans and the two request objects. Each getter
     * casts the value back to its own type.
     */
    private final HashMap arguments = new HashMap();

    private ActionEsimPlanListToEsimCompleteOrder(@Nullable String activationCode,
        @Nullable String tokenId, @NonNull String serviceId, boolean isPrepaidActivation,
        boolean isNewPrepaidCustomer, boolean isAutoPortIn,
        @Nullable PrepaidActivationOrderRequest prepaidActivationOrderRequest,
        @Nullable PrepaidActivationOrderV3Request prepaidActivationOrderV3Request) {
      // Nullable values are still put, so containsKey is true for every constructor argument, and
      // getArguments writes each of them to the Bundle.
      arguments.put("activationCode", activationCode);
      arguments.put("tokenId", tokenId);
      // The two nullable strings are already in the map at this point. The exception abandons the
      // whole object, so that partial state is never seen.
      if (serviceId == null) {
        throw new IllegalArgumentException(
            "Argument \"serviceId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("serviceId", serviceId);
      arguments.put("isPrepaidActivation", isPrepaidActivation);
      arguments.put("isNewPrepaidCustomer", isNewPrepaidCustomer);
      arguments.put("isAutoPortIn", isAutoPortIn);
      arguments.put("prepaidActivationOrderRequest", prepaidActivationOrderRequest);
      arguments.put("prepaidActivationOrderV3Request", prepaidActivationOrderV3Request);
    }

    /**
     * Returns this so that setOmsOrderId can be chained after it. setEmail(null) and never calling
     * it give the same Bundle, but the two objects are not equal, because equals also compares key
     * presence.
     */
    @NonNull
    public ActionEsimPlanListToEsimCompleteOrder setEmail(@Nullable String email) {
      arguments.put("email", email);
      return this;
    }

    @NonNull
    public ActionEsimPlanListToEsimCompleteOrder setOmsOrderId(@Nullable String omsOrderId) {
      arguments.put("omsOrderId", omsOrderId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Builds a fresh Bundle on every call, so changes made to a returned Bundle do not reach
      // this object or later calls.
      Bundle __result = new Bundle();
      // The constructor always puts activationCode, tokenId and serviceId, so these three branches
      // always run.
      if (arguments.containsKey("activationCode")) {
        String activationCode = (String) arguments.get("activationCode");
        __result.putString("activationCode", activationCode);
      }
      if (arguments.containsKey("tokenId")) {
        String tokenId = (String) arguments.get("tokenId");
        __result.putString("tokenId", tokenId);
      }
      if (arguments.containsKey("serviceId")) {
        String serviceId = (String) arguments.get("serviceId");
        __result.putString("serviceId", serviceId);
      }
      // No method of this class puts sessionId, prepaidPlanName, contactId or customerId. For
      // those four the else branch runs, and the Bundle holds the key with a null string.
      if (arguments.containsKey("sessionId")) {
        String sessionId = (String) arguments.get("sessionId");
        __result.putString("sessionId", sessionId);
      } else {
        __result.putString("sessionId", null);
      }
      if (arguments.containsKey("prepaidPlanName")) {
        String prepaidPlanName = (String) arguments.get("prepaidPlanName");
        __result.putString("prepaidPlanName", prepaidPlanName);
      } else {
        __result.putString("prepaidPlanName", null);
      }
      // An unset email is written as an explicit null, so the receiving side finds the key present
      // whether or not setEmail was called.
      if (arguments.containsKey("email")) {
        String email = (String) arguments.get("email");
        __result.putString("email", email);
      } else {
        __result.putString("email", null);
      }
      if (arguments.containsKey("omsOrderId")) {
        String omsOrderId = (String) arguments.get("omsOrderId");
        __result.putString("omsOrderId", omsOrderId);
      } else {
        __result.putString("omsOrderId", null);
      }
      if (arguments.containsKey("contactId")) {
        String contactId = (String) arguments.get("contactId");
        __result.putString("contactId", contactId);
      } else {
        __result.putString("contactId", null);
      }
      if (arguments.containsKey("customerId")) {
        String customerId = (String) arguments.get("customerId");
        __result.putString("customerId", customerId);
      } else {
        __result.putString("customerId", null);
      }
      // The (boolean) cast unboxes the stored Boolean. The constructor always stores all three
      // flags, so these branches never meet a missing value.
      if (arguments.containsKey("isPrepaidActivation")) {
        boolean isPrepaidActivation = (boolean) arguments.get("isPrepaidActivation");
        __result.putBoolean("isPrepaidActivation", isPrepaidActivation);
      }
      if (arguments.containsKey("isNewPrepaidCustomer")) {
        boolean isNewPrepaidCustomer = (boolean) arguments.get("isNewPrepaidCustomer");
        __result.putBoolean("isNewPrepaidCustomer", isNewPrepaidCustomer);
      }
      if (arguments.containsKey("isAutoPortIn")) {
        boolean isAutoPortIn = (boolean) arguments.get("isAutoPortIn");
        __result.putBoolean("isAutoPortIn", isAutoPortIn);
      }
      if (arguments.containsKey("prepaidActivationOrderRequest")) {
        PrepaidActivationOrderRequest prepaidActivationOrderRequest = (PrepaidActivationOrderRequest) arguments.get("prepaidActivationOrderRequest");
        // The type check runs on every call, not once at construction. A null value takes the
        // first branch, because casting null succeeds, so the key is still written, holding null.
        if (Parcelable.class.isAssignableFrom(PrepaidActivationOrderRequest.class)
            || prepaidActivationOrderRequest == null) {
          __result.putParcelable("prepaidActivationOrderRequest", Parcelable.class.cast(prepaidActivationOrderRequest));
        } else if (Serializable.class.isAssignableFrom(PrepaidActivationOrderRequest.class)) {
          __result.putSerializable("prepaidActivationOrderRequest", Serializable.class.cast(prepaidActivationOrderRequest));
        } else {
          // Thrown from getArguments, not from the constructor. A request built with a non-null
          // value of such a class fails only when its arguments are read.
          throw new UnsupportedOperationException(PrepaidActivationOrderRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("prepaidActivationOrderV3Request")) {
        PrepaidActivationOrderV3Request prepaidActivationOrderV3Request = (PrepaidActivationOrderV3Request) arguments.get("prepaidActivationOrderV3Request");
        if (Parcelable.class.isAssignableFrom(PrepaidActivationOrderV3Request.class)
            || prepaidActivationOrderV3Request == null) {
          __result.putParcelable("prepaidActivationOrderV3Request", Parcelable.class.cast(prepaidActivationOrderV3Request));
        } else if (Serializable.class.isAssignableFrom(PrepaidActivationOrderV3Request.class)) {
          __result.putSerializable("prepaidActivationOrderV3Request", Serializable.class.cast(prepaidActivationOrderV3Request));
        } else {
          throw new UnsupportedOperationException(PrepaidActivationOrderV3Request.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    /**
     * Fixed for the class, whatever arguments it holds.
     */
    @Override
    public int getActionId() {
      return R.id.action_esimPlanList_to_esimCompleteOrder;
    }

    /**
     * HashMap.get returns null for an absent key, so the getters for keys that were never put
     * return null without an error.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public String getActivationCode() {
      return (String) arguments.get("activationCode");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTokenId() {
      return (String) arguments.get("tokenId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getServiceId() {
      // Declared non-null, and the constructor's check makes it so for every instance.
      return (String) arguments.get("serviceId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSessionId() {
      return (String) arguments.get("sessionId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPrepaidPlanName() {
      return (String) arguments.get("prepaidPlanName");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getEmail() {
      return (String) arguments.get("email");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getOmsOrderId() {
      return (String) arguments.get("omsOrderId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getContactId() {
      return (String) arguments.get("contactId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCustomerId() {
      return (String) arguments.get("customerId");
    }

    /**
     * Unboxing would throw a NullPointerException if the key were absent. Every constructor path
     * puts this flag, so that cannot happen here.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsPrepaidActivation() {
      return (boolean) arguments.get("isPrepaidActivation");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsNewPrepaidCustomer() {
      return (boolean) arguments.get("isNewPrepaidCustomer");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsAutoPortIn() {
      return (boolean) arguments.get("isAutoPortIn");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PrepaidActivationOrderRequest getPrepaidActivationOrderRequest() {
      return (PrepaidActivationOrderRequest) arguments.get("prepaidActivationOrderRequest");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PrepaidActivationOrderV3Request getPrepaidActivationOrderV3Request() {
      return (PrepaidActivationOrderV3Request) arguments.get("prepaidActivationOrderV3Request");
    }

    /**
     * For each key, compares presence first and then value, with nulls treated as equal to each
     * other. Flags compare by value, and the request objects compare with their own equals.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEsimPlanListToEsimCompleteOrder that = (ActionEsimPlanListToEsimCompleteOrder) object;
      if (arguments.containsKey("activationCode") != that.arguments.containsKey("activationCode")) {
        return false;
      }
      if (getActivationCode() != null ? !getActivationCode().equals(that.getActivationCode()) : that.getActivationCode() != null) {
        return false;
      }
      if (arguments.containsKey("tokenId") != that.arguments.containsKey("tokenId")) {
        return false;
      }
      if (getTokenId() != null ? !getTokenId().equals(that.getTokenId()) : that.getTokenId() != null) {
        return false;
      }
      if (arguments.containsKey("serviceId") != that.arguments.containsKey("serviceId")) {
        return false;
      }
      if (getServiceId() != null ? !getServiceId().equals(that.getServiceId()) : that.getServiceId() != null) {
        return false;
      }
      if (arguments.containsKey("sessionId") != that.arguments.containsKey("sessionId")) {
        return false;
      }
      if (getSessionId() != null ? !getSessionId().equals(that.getSessionId()) : that.getSessionId() != null) {
        return false;
      }
      if (arguments.containsKey("prepaidPlanName") != that.arguments.containsKey("prepaidPlanName")) {
        return false;
      }
      if (getPrepaidPlanName() != null ? !getPrepaidPlanName().equals(that.getPrepaidPlanName()) : that.getPrepaidPlanName() != null) {
        return false;
      }
      if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
        return false;
      }
      if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
        return false;
      }
      if (arguments.containsKey("omsOrderId") != that.arguments.containsKey("omsOrderId")) {
        return false;
      }
      if (getOmsOrderId() != null ? !getOmsOrderId().equals(that.getOmsOrderId()) : that.getOmsOrderId() != null) {
        return false;
      }
      if (arguments.containsKey("contactId") != that.arguments.containsKey("contactId")) {
        return false;
      }
      if (getContactId() != null ? !getContactId().equals(that.getContactId()) : that.getContactId() != null) {
        return false;
      }
      if (arguments.containsKey("customerId") != that.arguments.containsKey("customerId")) {
        return false;
      }
      if (getCustomerId() != null ? !getCustomerId().equals(that.getCustomerId()) : that.getCustomerId() != null) {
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
      if (arguments.containsKey("isAutoPortIn") != that.arguments.containsKey("isAutoPortIn")) {
        return false;
      }
      if (getIsAutoPortIn() != that.getIsAutoPortIn()) {
        return false;
      }
      if (arguments.containsKey("prepaidActivationOrderRequest") != that.arguments.containsKey("prepaidActivationOrderRequest")) {
        return false;
      }
      if (getPrepaidActivationOrderRequest() != null ? !getPrepaidActivationOrderRequest().equals(that.getPrepaidActivationOrderRequest()) : that.getPrepaidActivationOrderRequest() != null) {
        return false;
      }
      if (arguments.containsKey("prepaidActivationOrderV3Request") != that.arguments.containsKey("prepaidActivationOrderV3Request")) {
        return false;
      }
      if (getPrepaidActivationOrderV3Request() != null ? !getPrepaidActivationOrderV3Request().equals(that.getPrepaidActivationOrderV3Request()) : that.getPrepaidActivationOrderV3Request() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    /**
     * Folds each getter into the result in a fixed order, using result = 31 * result + part. A
     * null counts as 0, true as 1 and false as 0. Key presence is left out, so an unset email and
     * an email set to null hash the same while being unequal, which the equals and hashCode
     * contract allows.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getActivationCode() != null ? getActivationCode().hashCode() : 0);
      result = 31 * result + (getTokenId() != null ? getTokenId().hashCode() : 0);
      result = 31 * result + (getServiceId() != null ? getServiceId().hashCode() : 0);
      result = 31 * result + (getSessionId() != null ? getSessionId().hashCode() : 0);
      result = 31 * result + (getPrepaidPlanName() != null ? getPrepaidPlanName().hashCode() : 0);
      result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
      result = 31 * result + (getOmsOrderId() != null ? getOmsOrderId().hashCode() : 0);
      result = 31 * result + (getContactId() != null ? getContactId().hashCode() : 0);
      result = 31 * result + (getCustomerId() != null ? getCustomerId().hashCode() : 0);
      result = 31 * result + (getIsPrepaidActivation() ? 1 : 0);
      result = 31 * result + (getIsNewPrepaidCustomer() ? 1 : 0);
      result = 31 * result + (getIsAutoPortIn() ? 1 : 0);
      result = 31 * result + (getPrepaidActivationOrderRequest() != null ? getPrepaidActivationOrderRequest().hashCode() : 0);
      result = 31 * result + (getPrepaidActivationOrderV3Request() != null ? getPrepaidActivationOrderV3Request().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Null values print as "null". The output includes every argument, including email and the
     * order request objects.
     */
    @Override
    public String toString() {
      return "ActionEsimPlanListToEsimCompleteOrder(actionId=" + getActionId() + "){"
          + "activationCode=" + getActivationCode()
          + ", tokenId=" + getTokenId()
          + ", serviceId=" + getServiceId()
          + ", sessionId=" + getSessionId()
          + ", prepaidPlanName=" + getPrepaidPlanName()
          + ", email=" + getEmail()
          + ", omsOrderId=" + getOmsOrderId()
          + ", contactId=" + getContactId()
          + ", customerId=" + getCustomerId()
          + ", isPrepaidActivation=" + getIsPrepaidActivation()
          + ", isNewPrepaidCustomer=" + getIsNewPrepaidCustomer()
          + ", isAutoPortIn=" + getIsAutoPortIn()
          + ", prepaidActivationOrderRequest=" + getPrepaidActivationOrderRequest()
          + ", prepaidActivationOrderV3Request=" + getPrepaidActivationOrderV3Request()
          + "}";
    }
  }

  /**
   * Holds the download-success arguments. The single flag is set only through the constructor.
   */
  public static class ActionEsimActivationDownloadSuccess implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionEsimActivationDownloadSuccess(boolean isPrepaidActivation) {
      arguments.put("isPrepaidActivation", isPrepaidActivation);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // The constructor always puts the flag, so the Bundle always carries it.
      Bundle __result = new Bundle();
      if (arguments.containsKey("isPrepaidActivation")) {
        boolean isPrepaidActivation = (boolean) arguments.get("isPrepaidActivation");
        __result.putBoolean("isPrepaidActivation", isPrepaidActivation);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_esimPlanList_to_esimActivationDownloadSuccess;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsPrepaidActivation() {
      return (boolean) arguments.get("isPrepaidActivation");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEsimActivationDownloadSuccess that = (ActionEsimActivationDownloadSuccess) object;
      if (arguments.containsKey("isPrepaidActivation") != that.arguments.containsKey("isPrepaidActivation")) {
        return false;
      }
      if (getIsPrepaidActivation() != that.getIsPrepaidActivation()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    /**
     * Example: with isPrepaidActivation true, result goes 1, then 31 * 1 + 1 = 32, then 31 * 32 +
     * actionId = 992 + actionId.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsPrepaidActivation() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEsimPlanListToEsimActivationDownloadSuccess(actionId=" + getActionId() + "){"
          + "isPrepaidActivation=" + getIsPrepaidActivation()
          + "}";
    }
  }

  /**
   * Holds the link-error arguments: a required error and an optional prepaid flag.
   */
  public static class ActionEsimActivationLinkError implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionEsimActivationLinkError(@NonNull EsimError error) {
      // Checked before anything is put, so a rejected call leaves nothing behind.
      if (error == null) {
        throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
      }
      arguments.put("error", error);
    }

    /**
     * The only way to put this flag. Without a call, the key stays absent.
     */
    @NonNull
    public ActionEsimActivationLinkError setIsPrepaidActivation(boolean isPrepaidActivation) {
      arguments.put("isPrepaidActivation", isPrepaidActivation);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isPrepaidActivation")) {
        boolean isPrepaidActivation = (boolean) arguments.get("isPrepaidActivation");
        __result.putBoolean("isPrepaidActivation", isPrepaidActivation);
      } else {
        __result.putBoolean("isPrepaidActivation", false);
      }
      if (arguments.containsKey("error")) {
        EsimError error = (EsimError) arguments.get("error");
        // Same runtime choice as in the order request: Parcelable, or null, is written with
        // putParcelable, Serializable is the fallback, and anything else throws when getArguments
        // is called.
        if (Parcelable.class.isAssignableFrom(EsimError.class) || error == null) {
          __result.putParcelable("error", Parcelable.class.cast(error));
        } else if (Serializable.class.isAssignableFrom(EsimError.class)) {
          __result.putSerializable("error", Serializable.class.cast(error));
        } else {
          throw new UnsupportedOperationException(EsimError.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_esimPlanList_to_esimActivationLinkError;
    }

    /**
     * Boolean.TRUE.equals returns false for a missing key instead of failing, unlike the unboxing
     * casts in the other two classes.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsPrepaidActivation() {
      return Boolean.TRUE.equals(arguments.get("isPrepaidActivation"));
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
      ActionEsimActivationLinkError that = (ActionEsimActivationLinkError) object;
      // An unset flag and a flag set to false give equal getter results but differ here by key
      // presence, so those two objects are unequal while having the same hashCode.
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
      int result = 1;
      // Example: with the flag unset, the flag step gives 31 * 1 + 0 = 31. The error hash and the
      // action id are then folded in the same way.
      result = 31 * result + (getIsPrepaidActivation() ? 1 : 0);
      result = 31 * result + (getError() != null ? getError().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEsimPlanListToEsimActivationLinkError(actionId=" + getActionId() + "){"
          + "isPrepaidActivation=" + getIsPrepaidActivation()
          + ", error=" + getError()
          + "}";
    }
  }
}
