/*
 * Holds the nine arguments of the eSIM plan list screen in one map keyed by argument name.
 * fromBundle stores every key and substitutes a default for any missing one: null for the strings
 * and the linked service, true for isPrepaidActivation, false for isNewPrepaidCustomer and is5G.
 * The nested builder sets only five of them and copies its map into a new instance, so the rest
 * stay absent until toBundle, which writes all nine with the same defaults. Getters, equals,
 * hashCode and toString all read through the map.
 */
package au.com.velnelor.express.moa.onboarding.esim;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import au.com.velnelor.portal.express.mobileapi.model.profile.LinkedService;

import java.io.Serializable;
import java.util.HashMap;

public class EsimPlanListFragmentArgs implements NavArgs {
  /**
   * Values are kept boxed; the boolean entries only ever arrive as autoboxed primitives, from
   * fromBundle or the builder, so none of them holds null.
   */
  private final HashMap values = new HashMap();

  private EsimPlanListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private EsimPlanListFragmentArgs(HashMap argumentsMap) {
    // The entries are copied, so setting more values on the builder after build does not reach
    // this instance.
    this.values.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EsimPlanListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EsimPlanListFragmentArgs __result = new EsimPlanListFragmentArgs();
    // Setting this class's loader lets a parcelled LinkedService be rebuilt with the app's classes
    // when it is read below.
    bundle.setClassLoader(EsimPlanListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("tokenId")) {
      String tokenId;
      tokenId = bundle.getString("tokenId");
      __result.values.put("tokenId", tokenId);
    } else {
      __result.values.put("tokenId", null);
    }
    if (bundle.containsKey("linkedService")) {
      // The check is on the class, not the value, so its outcome is the same on every call; if
      // LinkedService is neither Parcelable nor Serializable, any bundle carrying the key makes
      // this method throw.
      if (Parcelable.class.isAssignableFrom(LinkedService.class)
          || Serializable.class.isAssignableFrom(LinkedService.class)) {
        // The untyped get returns whatever was stored, so a value of another type fails here with
        // a ClassCastException.
        LinkedService linkedService = (LinkedService) bundle.get("linkedService");
        __result.values.put("linkedService", linkedService);
      } else {
        throw new UnsupportedOperationException(LinkedService.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.values.put("linkedService", null);
    }
    if (bundle.containsKey("contactId")) {
      String contactId;
      contactId = bundle.getString("contactId");
      __result.values.put("contactId", contactId);
    } else {
      __result.values.put("contactId", null);
    }
    if (bundle.containsKey("prepaidEsimCustomerId")) {
      String prepaidEsimCustomerId;
      prepaidEsimCustomerId = bundle.getString("prepaidEsimCustomerId");
      __result.values.put("prepaidEsimCustomerId", prepaidEsimCustomerId);
    } else {
      __result.values.put("prepaidEsimCustomerId", null);
    }
    if (bundle.containsKey("omsOrderId")) {
      String omsOrderId;
      omsOrderId = bundle.getString("omsOrderId");
      __result.values.put("omsOrderId", omsOrderId);
    } else {
      __result.values.put("omsOrderId", null);
    }
    if (bundle.containsKey("isPrepaidActivation")) {
      boolean isPrepaidActivation;
      // Bundle.getBoolean yields false when the key maps to a non-boolean value, so a malformed
      // entry reads as false rather than the true default.
      isPrepaidActivation = bundle.getBoolean("isPrepaidActivation");
      __result.values.put("isPrepaidActivation", isPrepaidActivation);
    } else {
      // The only argument whose default is true; getIsPrepaidActivation and toBundle use the same
      // default, so all three paths agree.
      __result.values.put("isPrepaidActivation", true);
    }
    if (bundle.containsKey("isNewPrepaidCustomer")) {
      boolean isNewPrepaidCustomer;
      isNewPrepaidCustomer = bundle.getBoolean("isNewPrepaidCustomer");
      __result.values.put("isNewPrepaidCustomer", isNewPrepaidCustomer);
    } else {
      __result.values.put("isNewPrepaidCustomer", false);
    }
    if (bundle.containsKey("email")) {
      String email;
      email = bundle.getString("email");
      __result.values.put("email", email);
    } else {
      __result.values.put("email", null);
    }
    if (bundle.containsKey("is5G")) {
      boolean is5G;
      is5G = bundle.getBoolean("is5G");
      __result.values.put("is5G", is5G);
    } else {
      __result.values.put("is5G", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getContactId() {
    return (String) values.get("contactId");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getEmail() {
    return (String) values.get("email");
  }

  @SuppressWarnings("unchecked")
  public boolean getIs5G() {
    // A missing or null value reads as false. fromBundle always supplies one.
    return Boolean.TRUE.equals(values.get("is5G"));
  }

  @SuppressWarnings("unchecked")
  public boolean getIsNewPrepaidCustomer() {
    // An absent entry reads as false, the same default fromBundle uses; a builder instance holds
    // this key only if setIsNewPrepaidCustomer was called.
    return Boolean.TRUE.equals(values.get("isNewPrepaidCustomer"));
  }

  @SuppressWarnings("unchecked")
  public boolean getIsPrepaidActivation() {
    // Tested against FALSE rather than TRUE so that an absent entry reads as true, matching this
    // argument's default elsewhere; an instance from the builder, which has no setter for it,
    // therefore always reports true.
    return !Boolean.FALSE.equals(values.get("isPrepaidActivation"));
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    EsimPlanListFragmentArgs that = (EsimPlanListFragmentArgs) object;
    // Each argument is compared in two steps, key presence and then value, so equal values are not
    // enough. For example, a builder instance has no tokenId entry, while fromBundle(toBundle())
    // of it holds tokenId as null, so the two are unequal.
    if (this.values.containsKey("tokenId") != that.values.containsKey("tokenId")) {
      return false;
    }
    if (getTokenId() != null ? !getTokenId().equals(that.getTokenId()) : that.getTokenId() != null) {
      return false;
    }
    if (this.values.containsKey("linkedService") != that.values.containsKey("linkedService")) {
      return false;
    }
    if (getLinkedService() != null ? !getLinkedService().equals(that.getLinkedService()) : that.getLinkedService() != null) {
      return false;
    }
    if (this.values.containsKey("contactId") != that.values.containsKey("contactId")) {
      return false;
    }
    if (getContactId() != null ? !getContactId().equals(that.getContactId()) : that.getContactId() != null) {
      return false;
    }
    if (this.values.containsKey("prepaidEsimCustomerId") != that.values.containsKey("prepaidEsimCustomerId")) {
      return false;
    }
    if (getPrepaidEsimCustomerId() != null ? !getPrepaidEsimCustomerId().equals(that.getPrepaidEsimCustomerId()) : that.getPrepaidEsimCustomerId() != null) {
      return false;
    }
    if (this.values.containsKey("omsOrderId") != that.values.containsKey("omsOrderId")) {
      return false;
    }
    if (getOmsOrderId() != null ? !getOmsOrderId().equals(that.getOmsOrderId()) : that.getOmsOrderId() != null) {
      return false;
    }
    if (this.values.containsKey("isPrepaidActivation") != that.values.containsKey("isPrepaidActivation")) {
      return false;
    }
    // Booleans are compared through their getters, so an absent entry and its default read the
    // same here; only the presence check above tells them apart.
    if (getIsPrepaidActivation() != that.getIsPrepaidActivation()) {
      return false;
    }
    if (this.values.containsKey("isNewPrepaidCustomer") != that.values.containsKey("isNewPrepaidCustomer")) {
      return false;
    }
    if (getIsNewPrepaidCustomer() != that.getIsNewPrepaidCustomer()) {
      return false;
    }
    if (this.values.containsKey("email") != that.values.containsKey("email")) {
      return false;
    }
    if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
      return false;
    }
    if (this.values.containsKey("is5G") != that.values.containsKey("is5G")) {
      return false;
    }
    if (getIs5G() != that.getIs5G()) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public LinkedService getLinkedService() {
    return (LinkedService) values.get("linkedService");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getOmsOrderId() {
    return (String) values.get("omsOrderId");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getPrepaidEsimCustomerId() {
    return (String) values.get("prepaidEsimCustomerId");
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only values enter the hash, not key presence, so instances that equals separates by presence
    // alone still share a hash, which the hashCode contract allows.
    result = 31 * result + (getTokenId() != null ? getTokenId().hashCode() : 0);
    result = 31 * result + (getLinkedService() != null ? getLinkedService().hashCode() : 0);
    result = 31 * result + (getContactId() != null ? getContactId().hashCode() : 0);
    result = 31 * result + (getPrepaidEsimCustomerId() != null ? getPrepaidEsimCustomerId().hashCode() : 0);
    result = 31 * result + (getOmsOrderId() != null ? getOmsOrderId().hashCode() : 0);
    // Booleans add 1 or 0. For fromBundle of an empty Bundle the running value goes 1, 31, 961,
    // 29791, 923521, 28629151, then 887503682 once isPrepaidActivation adds 1; later
    // multiplications overflow and wrap in int arithmetic, which a hash tolerates.
    result = 31 * result + (getIsPrepaidActivation() ? 1 : 0);
    result = 31 * result + (getIsNewPrepaidCustomer() ? 1 : 0);
    result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
    result = 31 * result + (getIs5G() ? 1 : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getTokenId() {
    return (String) values.get("tokenId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Every argument is written, so the bundle always carries all nine keys, and reading it back
    // with fromBundle gives an instance that holds every key.
    Bundle __outBundle = new Bundle();
    if (this.values.containsKey("tokenId")) {
      String tokenId = (String) this.values.get("tokenId");
      __outBundle.putString("tokenId", tokenId);
    } else {
      __outBundle.putString("tokenId", null);
    }
    if (this.values.containsKey("linkedService")) {
      LinkedService linkedService = (LinkedService) this.values.get("linkedService");
      // A null service goes through putParcelable whichever interface the class has, since a null
      // value needs no conversion.
      if (Parcelable.class.isAssignableFrom(LinkedService.class) || linkedService == null) {
        __outBundle.putParcelable("linkedService", (Parcelable) Parcelable.class.cast(linkedService));
      } else if (Serializable.class.isAssignableFrom(LinkedService.class)) {
        __outBundle.putSerializable("linkedService", (Serializable) Serializable.class.cast(linkedService));
      } else {
        // Reached only when LinkedService is neither Parcelable nor Serializable and a non-null
        // value is stored.
        throw new UnsupportedOperationException(LinkedService.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent service is still written, as null, so the key exists in the output.
      __outBundle.putSerializable("linkedService", null);
    }
    if (this.values.containsKey("contactId")) {
      String contactId = (String) this.values.get("contactId");
      __outBundle.putString("contactId", contactId);
    } else {
      __outBundle.putString("contactId", null);
    }
    if (this.values.containsKey("prepaidEsimCustomerId")) {
      String prepaidEsimCustomerId = (String) this.values.get("prepaidEsimCustomerId");
      __outBundle.putString("prepaidEsimCustomerId", prepaidEsimCustomerId);
    } else {
      __outBundle.putString("prepaidEsimCustomerId", null);
    }
    if (this.values.containsKey("omsOrderId")) {
      String omsOrderId = (String) this.values.get("omsOrderId");
      __outBundle.putString("omsOrderId", omsOrderId);
    } else {
      __outBundle.putString("omsOrderId", null);
    }
    if (this.values.containsKey("isPrepaidActivation")) {
      // The cast unboxes the stored Boolean; as noted on the map, boolean entries never hold null,
      // so unboxing always finds a value.
      boolean isPrepaidActivation = (boolean) this.values.get("isPrepaidActivation");
      __outBundle.putBoolean("isPrepaidActivation", isPrepaidActivation);
    } else {
      // Same true default as fromBundle and getIsPrepaidActivation; builder instances always take
      // this branch.
      __outBundle.putBoolean("isPrepaidActivation", true);
    }
    if (this.values.containsKey("isNewPrepaidCustomer")) {
      boolean isNewPrepaidCustomer = (boolean) this.values.get("isNewPrepaidCustomer");
      __outBundle.putBoolean("isNewPrepaidCustomer", isNewPrepaidCustomer);
    } else {
      __outBundle.putBoolean("isNewPrepaidCustomer", false);
    }
    if (this.values.containsKey("email")) {
      String email = (String) this.values.get("email");
      __outBundle.putString("email", email);
    } else {
      __outBundle.putString("email", null);
    }
    if (this.values.containsKey("is5G")) {
      boolean is5G = (boolean) this.values.get("is5G");
      __outBundle.putBoolean("is5G", is5G);
    } else {
      __outBundle.putBoolean("is5G", false);
    }
    return __outBundle;
  }

  @Override
  public String toString() {
    // Built from the getters, so absent booleans print their defaults and do not show that no
    // value was set.
    return "EsimPlanListFragmentArgs{"
        + "tokenId=" + getTokenId()
        + ", linkedService=" + getLinkedService()
        + ", contactId=" + getContactId()
        + ", prepaidEsimCustomerId=" + getPrepaidEsimCustomerId()
        + ", omsOrderId=" + getOmsOrderId()
        + ", isPrepaidActivation=" + getIsPrepaidActivation()
        + ", isNewPrepaidCustomer=" + getIsNewPrepaidCustomer()
        + ", email=" + getEmail()
        + ", is5G=" + getIs5G()
        + "}";
  }

  /**
   * Sets only a subset of the arguments: tokenId, omsOrderId, isPrepaidActivation and is5G have no
   * setter, so instances it builds read those through their defaults.
   */
  public static final class EsimPlanListFragmentArgsBuilder {
    private final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public EsimPlanListFragmentArgs build() {
      EsimPlanListFragmentArgs result = new EsimPlanListFragmentArgs(values);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public EsimPlanListFragmentArgsBuilder setContactId(@Nullable String contactId) {
      // Calling a setter twice keeps only the last value, since each put replaces the entry for
      // its key.
      this.values.put("contactId", contactId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public EsimPlanListFragmentArgsBuilder setEmail(@Nullable String email) {
      this.values.put("email", email);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public EsimPlanListFragmentArgsBuilder setIsNewPrepaidCustomer(boolean isNewPrepaidCustomer) {
      this.values.put("isNewPrepaidCustomer", isNewPrepaidCustomer);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public EsimPlanListFragmentArgsBuilder setLinkedService(@Nullable LinkedService linkedService) {
      // A null service is still stored as an entry, so equals counts the key as present even
      // though its value is null.
      this.values.put("linkedService", linkedService);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public EsimPlanListFragmentArgsBuilder setPrepaidEsimCustomerId(
        @Nullable String prepaidEsimCustomerId) {
      this.values.put("prepaidEsimCustomerId", prepaidEsimCustomerId);
      return this;
    }
  }
}
