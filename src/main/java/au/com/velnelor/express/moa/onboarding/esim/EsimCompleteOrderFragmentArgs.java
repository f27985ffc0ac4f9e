/*
 * Carries the arguments for the eSIM order-completion screen in a single key/value map. The map is
 * filled either from a navigation Bundle by fromBundle or by the nested builder, and toBundle
 * turns it back into a Bundle. fromBundle enforces the required keys and fills absent optional
 * ones with null or false, so every getter reads from a map that is already populated. The builder
 * takes the required values in its constructor and the optional ones through chained setters, and
 * build copies its map into a new instance. equals, hashCode and toString all read through the
 * getters, so they see the same values a caller does.
 */
package au.com.velnelor.express.moa.onboarding.esim;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import au.com.velnelor.express.moa.activation.model.PrepaidActivationOrderRequest;
import au.com.velnelor.express.moa.activation.model.PrepaidActivationOrderV3Request;

import java.io.Serializable;
import java.util.HashMap;

/**
 * No public method changes the map once an instance has been handed out; the only writers are the
 * two private constructors, fromBundle before it returns, and the builder.
 */
public class EsimCompleteOrderFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name, holding Strings, Booleans or the two request objects. Each
   * getter casts back to the type it expects, so a wrongly typed value under a key surfaces as a
   * ClassCastException when it is read.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the map itself after construction.
   */
  private EsimCompleteOrderFragmentArgs() {
  }

  /**
   * Used by the builder. putAll copies the entries, so later setter calls on the builder do not
   * reach an instance that was already built.
   */
  private EsimCompleteOrderFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static EsimCompleteOrderFragmentArgs fromBundle(Bundle bundle) {
    EsimCompleteOrderFragmentArgs result = new EsimCompleteOrderFragmentArgs();
    // Setting this class's loader lets the bundle unmarshal the app's own request classes when
    // they are read out below.
    bundle.setClassLoader(EsimCompleteOrderFragmentArgs.class.getClassLoader());
    // The key must be present, but its value may be null; among the strings, only serviceId
    // rejects a null value.
    if (bundle.containsKey("activationCode")) {
      String activationCode;
      activationCode = bundle.getString("activationCode");
      result.arguments.put("activationCode", activationCode);
    } else {
      throw new IllegalArgumentException("Required argument \"activationCode\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("tokenId")) {
      String tokenId;
      tokenId = bundle.getString("tokenId");
      result.arguments.put("tokenId", tokenId);
    } else {
      throw new IllegalArgumentException("Required argument \"tokenId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("serviceId")) {
      String serviceId;
      serviceId = bundle.getString("serviceId");
      // Presence alone is not enough for this key: a key that is present with a null value is
      // rejected, which backs the @NonNull getter.
      if (serviceId == null) {
        throw new IllegalArgumentException("Argument \"serviceId\" is marked as non-null but was passed a null value.");
      }
      result.arguments.put("serviceId", serviceId);
    } else {
      throw new IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue");
    }
    // Optional keys are stored even when absent, with null, so every instance from fromBundle has
    // the same key set whether or not the bundle carried them.
    if (bundle.containsKey("sessionId")) {
      String sessionId;
      sessionId = bundle.getString("sessionId");
      result.arguments.put("sessionId", sessionId);
    } else {
      result.arguments.put("sessionId", null);
    }
    if (bundle.containsKey("prepaidPlanName")) {
      String prepaidPlanName;
      prepaidPlanName = bundle.getString("prepaidPlanName");
      result.arguments.put("prepaidPlanName", prepaidPlanName);
    } else {
      result.arguments.put("prepaidPlanName", null);
    }
    if (bundle.containsKey("email")) {
      String email;
      email = bundle.getString("email");
      result.arguments.put("email", email);
    } else {
      result.arguments.put("email", null);
    }
    if (bundle.containsKey("omsOrderId")) {
      String omsOrderId;
      omsOrderId = bundle.getString("omsOrderId");
      result.arguments.put("omsOrderId", omsOrderId);
    } else {
      result.arguments.put("omsOrderId", null);
    }
    if (bundle.containsKey("contactId")) {
      String contactId;
      contactId = bundle.getString("contactId");
      result.arguments.put("contactId", contactId);
    } else {
      result.arguments.put("contactId", null);
    }
    if (bundle.containsKey("customerId")) {
      String customerId;
      customerId = bundle.getString("customerId");
      result.arguments.put("customerId", customerId);
    } else {
      result.arguments.put("customerId", null);
    }
    if (bundle.containsKey("isPrepaidActivation")) {
      boolean isPrepaidActivation;
      // Bundle.getBoolean returns false when the stored value is not a boolean, so a wrongly typed
      // value becomes false here instead of failing.
      isPrepaidActivation = bundle.getBoolean("isPrepaidActivation");
      result.arguments.put("isPrepaidActivation", isPrepaidActivation);
    } else {
      throw new IllegalArgumentException("Required argument \"isPrepaidActivation\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isNewPrepaidCustomer")) {
      boolean isNewPrepaidCustomer;
      isNewPrepaidCustomer = bundle.getBoolean("isNewPrepaidCustomer");
      result.arguments.put("isNewPrepaidCustomer", isNewPrepaidCustomer);
    } else {
      throw new IllegalArgumentException("Required argument \"isNewPrepaidCustomer\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isAutoPortIn")) {
      boolean isAutoPortIn;
      isAutoPortIn = bundle.getBoolean("isAutoPortIn");
      result.arguments.put("isAutoPortIn", isAutoPortIn);
    } else {
      throw new IllegalArgumentException("Required argument \"isAutoPortIn\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("prepaidActivationOrderRequest")) {
      PrepaidActivationOrderRequest prepaidActivationOrderRequest;
      // The check is on the declared class, not on the stored object. It only rejects a request
      // type that can be neither parcelled nor serialized; the stored value itself is cast and may
      // be null.
      if (Parcelable.class.isAssignableFrom(PrepaidActivationOrderRequest.class) || Serializable.class.isAssignableFrom(PrepaidActivationOrderRequest.class)) {
        prepaidActivationOrderRequest = (PrepaidActivationOrderRequest) bundle.get("prepaidActivationOrderRequest");
      } else {
        throw new UnsupportedOperationException(PrepaidActivationOrderRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      result.arguments.put("prepaidActivationOrderRequest", prepaidActivationOrderRequest);
    } else {
      throw new IllegalArgumentException("Required argument \"prepaidActivationOrderRequest\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("prepaidActivationOrderV3Request")) {
      PrepaidActivationOrderV3Request prepaidActivationOrderV3Request;
      if (Parcelable.class.isAssignableFrom(PrepaidActivationOrderV3Request.class) || Serializable.class.isAssignableFrom(PrepaidActivationOrderV3Request.class)) {
        prepaidActivationOrderV3Request = (PrepaidActivationOrderV3Request) bundle.get("prepaidActivationOrderV3Request");
      } else {
        throw new UnsupportedOperationException(PrepaidActivationOrderV3Request.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      result.arguments.put("prepaidActivationOrderV3Request", prepaidActivationOrderV3Request);
    } else {
      throw new IllegalArgumentException("Required argument \"prepaidActivationOrderV3Request\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isFromSimActivation")) {
      boolean isFromSimActivation;
      isFromSimActivation = bundle.getBoolean("isFromSimActivation");
      result.arguments.put("isFromSimActivation", isFromSimActivation);
    } else {
      // Unlike the other three flags, this one is optional and falls back to false.
      result.arguments.put("isFromSimActivation", false);
    }
    return result;
  }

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
    // Declared @NonNull because both fromBundle and the builder constructor reject a null
    // serviceId.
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

  @SuppressWarnings("unchecked")
  public boolean isPrepaidActivation() {
    // Unboxing would throw if the key were absent. fromBundle and the builder constructor both
    // store it, so it is present on every instance.
    return (boolean) arguments.get("isPrepaidActivation");
  }

  @SuppressWarnings("unchecked")
  public boolean isNewPrepaidCustomer() {
    return (boolean) arguments.get("isNewPrepaidCustomer");
  }

  @SuppressWarnings("unchecked")
  public boolean isAutoPortIn() {
    return (boolean) arguments.get("isAutoPortIn");
  }

  /**
   * The containsKey guard matters because only fromBundle stores this key on every path; a builder
   * that never calls setIsFromSimActivation leaves it out of the map.
   */
  @SuppressWarnings("unchecked")
  public boolean isFromSimActivation() {
    // Optional, false unless the caller set it.
    return arguments.containsKey("isFromSimActivation") && (boolean) arguments.get("isFromSimActivation");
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

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EsimCompleteOrderFragmentArgs that = (EsimCompleteOrderFragmentArgs) object;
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
    if (isPrepaidActivation() != that.isPrepaidActivation()) {
      return false;
    }
    if (arguments.containsKey("isNewPrepaidCustomer") != that.arguments.containsKey("isNewPrepaidCustomer")) {
      return false;
    }
    if (isNewPrepaidCustomer() != that.isNewPrepaidCustomer()) {
      return false;
    }
    if (arguments.containsKey("isAutoPortIn") != that.arguments.containsKey("isAutoPortIn")) {
      return false;
    }
    if (isAutoPortIn() != that.isAutoPortIn()) {
      return false;
    }
    if (isFromSimActivation() != that.isFromSimActivation()) {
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
    return true;
  }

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
    result = 31 * result + (isPrepaidActivation() ? 1 : 0);
    result = 31 * result + (isNewPrepaidCustomer() ? 1 : 0);
    result = 31 * result + (isAutoPortIn() ? 1 : 0);
    result = 31 * result + (getPrepaidActivationOrderRequest() != null ? getPrepaidActivationOrderRequest().hashCode() : 0);
    result = 31 * result + (getPrepaidActivationOrderV3Request() != null ? getPrepaidActivationOrderV3Request().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Built from the getters, so absent optional strings print as null; isFromSimActivation is not
    // included.
    return "EsimCompleteOrderFragmentArgs{"
        + "activationCode=" + getActivationCode()
        + ", tokenId=" + getTokenId()
        + ", serviceId=" + getServiceId()
        + ", sessionId=" + getSessionId()
        + ", prepaidPlanName=" + getPrepaidPlanName()
        + ", email=" + getEmail()
        + ", omsOrderId=" + getOmsOrderId()
        + ", contactId=" + getContactId()
        + ", customerId=" + getCustomerId()
        + ", isPrepaidActivation=" + isPrepaidActivation()
        + ", isNewPrepaidCustomer=" + isNewPrepaidCustomer()
        + ", isAutoPortIn=" + isAutoPortIn()
        + ", prepaidActivationOrderRequest=" + getPrepaidActivationOrderRequest()
        + ", prepaidActivationOrderV3Request=" + getPrepaidActivationOrderV3Request()
        + "}";
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("activationCode")) {
      String activationCode = (String) arguments.get("activationCode");
      __outBundle.putString("activationCode", activationCode);
    }
    if (arguments.containsKey("tokenId")) {
      String tokenId = (String) arguments.get("tokenId");
      __outBundle.putString("tokenId", tokenId);
    }
    if (arguments.containsKey("serviceId")) {
      String serviceId = (String) arguments.get("serviceId");
      __outBundle.putString("serviceId", serviceId);
    }
    if (arguments.containsKey("sessionId")) {
      String sessionId = (String) arguments.get("sessionId");
      __outBundle.putString("sessionId", sessionId);
    } else {
      __outBundle.putString("sessionId", null);
    }
    if (arguments.containsKey("prepaidPlanName")) {
      String prepaidPlanName = (String) arguments.get("prepaidPlanName");
      __outBundle.putString("prepaidPlanName", prepaidPlanName);
    } else {
      __outBundle.putString("prepaidPlanName", null);
    }
    if (arguments.containsKey("email")) {
      String email = (String) arguments.get("email");
      __outBundle.putString("email", email);
    } else {
      __outBundle.putString("email", null);
    }
    if (arguments.containsKey("omsOrderId")) {
      String omsOrderId = (String) arguments.get("omsOrderId");
      __outBundle.putString("omsOrderId", omsOrderId);
    } else {
      __outBundle.putString("omsOrderId", null);
    }
    if (arguments.containsKey("contactId")) {
      String contactId = (String) arguments.get("contactId");
      __outBundle.putString("contactId", contactId);
    } else {
      __outBundle.putString("contactId", null);
    }
    if (arguments.containsKey("customerId")) {
      String customerId = (String) arguments.get("customerId");
      __outBundle.putString("customerId", customerId);
    } else {
      __outBundle.putString("customerId", null);
    }
    if (arguments.containsKey("isPrepaidActivation")) {
      boolean isPrepaidActivation = (boolean) arguments.get("isPrepaidActivation");
      __outBundle.putBoolean("isPrepaidActivation", isPrepaidActivation);
    }
    if (arguments.containsKey("isNewPrepaidCustomer")) {
      boolean isNewPrepaidCustomer = (boolean) arguments.get("isNewPrepaidCustomer");
      __outBundle.putBoolean("isNewPrepaidCustomer", isNewPrepaidCustomer);
    }
    if (arguments.containsKey("isAutoPortIn")) {
      boolean isAutoPortIn = (boolean) arguments.get("isAutoPortIn");
      __outBundle.putBoolean("isAutoPortIn", isAutoPortIn);
    }
    if (arguments.containsKey("isFromSimActivation")) {
      boolean isFromSimActivation = (boolean) arguments.get("isFromSimActivation");
      __outBundle.putBoolean("isFromSimActivation", isFromSimActivation);
    } else {
      __outBundle.putBoolean("isFromSimActivation", false);
    }
    if (arguments.containsKey("prepaidActivationOrderRequest")) {
      PrepaidActivationOrderRequest prepaidActivationOrderRequest = (PrepaidActivationOrderRequest) arguments.get("prepaidActivationOrderRequest");
      // A null value goes through putParcelable whatever the class, since casting null succeeds
      // and needs no marshalling. Otherwise Parcelable is chosen ahead of Serializable when the
      // class implements both.
      if (Parcelable.class.isAssignableFrom(PrepaidActivationOrderRequest.class) || prepaidActivationOrderRequest == null) {
        __outBundle.putParcelable("prepaidActivationOrderRequest", Parcelable.class.cast(prepaidActivationOrderRequest));
      } else if (Serializable.class.isAssignableFrom(PrepaidActivationOrderRequest.class)) {
        __outBundle.putSerializable("prepaidActivationOrderRequest", Serializable.class.cast(prepaidActivationOrderRequest));
      } else {
        throw new UnsupportedOperationException(PrepaidActivationOrderRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("prepaidActivationOrderV3Request")) {
      PrepaidActivationOrderV3Request prepaidActivationOrderV3Request = (PrepaidActivationOrderV3Request) arguments.get("prepaidActivationOrderV3Request");
      if (Parcelable.class.isAssignableFrom(PrepaidActivationOrderV3Request.class) || prepaidActivationOrderV3Request == null) {
        __outBundle.putParcelable("prepaidActivationOrderV3Request", Parcelable.class.cast(prepaidActivationOrderV3Request));
      } else if (Serializable.class.isAssignableFrom(PrepaidActivationOrderV3Request.class)) {
        __outBundle.putSerializable("prepaidActivationOrderV3Request", Serializable.class.cast(prepaidActivationOrderV3Request));
      } else {
        throw new UnsupportedOperationException(PrepaidActivationOrderV3Request.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  /**
   * Required values go into the constructor and optional ones through setters that return the
   * builder for chaining. build may be called more than once, and each call copies the map as it
   * stands at that moment.
   */
  public static final class EsimCompleteOrderFragmentArgsBuilder {
    private final HashMap arguments = new HashMap();

    /**
     * Every required key is stored here, the nullable ones possibly as null. This is what keeps
     * the unboxing flag getters and toBundle's required entries from failing.
     */
    public EsimCompleteOrderFragmentArgsBuilder(@Nullable String activationCode, @Nullable String tokenId, @NonNull String serviceId, boolean isPrepaidActivation, boolean isNewPrepaidCustomer, boolean isAutoPortIn, @Nullable PrepaidActivationOrderRequest prepaidActivationOrderRequest, @Nullable PrepaidActivationOrderV3Request prepaidActivationOrderV3Request) {
      this.arguments.put("activationCode", activationCode);
      this.arguments.put("tokenId", tokenId);
      // Mirrors the null check in fromBundle, so both ways of building reject a null serviceId.
      if (serviceId == null) {
        throw new IllegalArgumentException("Argument \"serviceId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("serviceId", serviceId);
      this.arguments.put("isPrepaidActivation", isPrepaidActivation);
      this.arguments.put("isNewPrepaidCustomer", isNewPrepaidCustomer);
      this.arguments.put("isAutoPortIn", isAutoPortIn);
      this.arguments.put("prepaidActivationOrderRequest", prepaidActivationOrderRequest);
      this.arguments.put("prepaidActivationOrderV3Request", prepaidActivationOrderV3Request);
    }

    @NonNull
    public EsimCompleteOrderFragmentArgs build() {
      EsimCompleteOrderFragmentArgs result = new EsimCompleteOrderFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public EsimCompleteOrderFragmentArgsBuilder setPrepaidPlanName(@Nullable String prepaidPlanName) {
      this.arguments.put("prepaidPlanName", prepaidPlanName);
      return this;
    }

    @NonNull
    public EsimCompleteOrderFragmentArgsBuilder setEmail(@Nullable String email) {
      this.arguments.put("email", email);
      return this;
    }

    @NonNull
    public EsimCompleteOrderFragmentArgsBuilder setOmsOrderId(@Nullable String omsOrderId) {
      this.arguments.put("omsOrderId", omsOrderId);
      return this;
    }

    @NonNull
    public EsimCompleteOrderFragmentArgsBuilder setContactId(@Nullable String contactId) {
      this.arguments.put("contactId", contactId);
      return this;
    }

    @NonNull
    public EsimCompleteOrderFragmentArgsBuilder setCustomerId(@Nullable String customerId) {
      this.arguments.put("customerId", customerId);
      return this;
    }

    @NonNull
    public EsimCompleteOrderFragmentArgsBuilder setIsFromSimActivation(boolean isFromSimActivation) {
      // Without this call the key stays absent: isFromSimActivation then reads false, and toBundle
      // still writes false for it.
      this.arguments.put("isFromSimActivation", isFromSimActivation);
      return this;
    }
  }
}
