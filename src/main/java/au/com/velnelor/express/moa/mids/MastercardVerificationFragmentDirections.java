/*
 * Supplies the two navigation requests for the action_verification_to_build_id and
 * action_verification_to_edit actions. The build-id request carries a LoadingState and a
 * DocumentData, both required. The edit request carries only a required DocumentData. Each static
 * factory hands its values to a private constructor that rejects null and stores them in a
 * name-keyed map. getArguments turns that map into a Bundle for the navigation library, picking
 * Parcelable or Serializable storage from each declared type. equals and hashCode combine the
 * stored values with the action identifier.
 */
package au.com.velnelor.express.moa.mids;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import au.com.velnelor.express.moa.mids.service.model.DocumentData;

import java.io.Serializable;
import java.util.HashMap;

public class MastercardVerificationFragmentDirections {

  /**
   * Both parameters are required. A null in either makes the constructor throw
   * IllegalArgumentException, and no direction is returned.
   */
  public static ActionVerificationToBuildId actionVerificationToBuildId(
      @NonNull LoadingState loadingState, @NonNull DocumentData documentData) {
    return new ActionVerificationToBuildId(loadingState, documentData);
  }

  /**
   * DocumentData is required. A null makes the constructor throw, and no direction is returned.
   */
  public static ActionVerificationToEdit actionVerificationToEdit(
      @NonNull DocumentData documentData) {
    return new ActionVerificationToEdit(documentData);
  }

  @SuppressWarnings("unused")
  public static class ActionVerificationToBuildId implements NavDirections {

    /**
     * Backs the getters, getArguments, equals and hashCode. The keys loadingState and documentData
     * must match across them.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionVerificationToBuildId(@NonNull LoadingState loadingState,
        @NonNull DocumentData documentData) {
      // loadingState is stored before documentData is checked. If documentData is null, the
      // exception discards the half-filled object, so no caller ever receives an instance missing
      // either value.
      if (loadingState == null) {
        throw new IllegalArgumentException(
            "Argument \"loadingState\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("loadingState", loadingState);
      if (documentData == null) {
        throw new IllegalArgumentException(
            "Argument \"documentData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("documentData", documentData);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("loadingState")) {
        LoadingState loadingState = (LoadingState) arguments.get("loadingState");
        // The test is made on the declared LoadingState class. A null would also be written
        // through putParcelable, but the constructor has already ruled null out.
        if (Parcelable.class.isAssignableFrom(LoadingState.class) || loadingState == null) {
          __result.putParcelable("loadingState", (Parcelable) Parcelable.class.cast(loadingState));
        } else if (Serializable.class.isAssignableFrom(LoadingState.class)) {
          __result.putSerializable("loadingState", (Serializable) Serializable.class.cast(loadingState));
        } else {
          throw new UnsupportedOperationException(
              LoadingState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("documentData")) {
        DocumentData documentData = (DocumentData) arguments.get("documentData");
        // The same rule is applied to DocumentData. An unsupported type surfaces here as
        // UnsupportedOperationException only when the bundle is built.
        if (Parcelable.class.isAssignableFrom(DocumentData.class) || documentData == null) {
          __result.putParcelable("documentData", (Parcelable) Parcelable.class.cast(documentData));
        } else if (Serializable.class.isAssignableFrom(DocumentData.class)) {
          __result.putSerializable("documentData", (Serializable) Serializable.class.cast(documentData));
        } else {
          throw new UnsupportedOperationException(
              DocumentData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // The bundle holds exactly loadingState and documentData, the same keys the edit screen's
      // args class reads for documentData.
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_verification_to_build_id;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LoadingState getLoadingState() {
      return (LoadingState) arguments.get("loadingState");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DocumentData getDocumentData() {
      return (DocumentData) arguments.get("documentData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionVerificationToBuildId that = (ActionVerificationToBuildId) object;
      // Key presence is compared apart from the value, since get returns null for a missing key
      // and for a null value alike.
      if (arguments.containsKey("loadingState") != that.arguments.containsKey("loadingState")) {
        return false;
      }
      if (getLoadingState() != null ? !getLoadingState().equals(that.getLoadingState()) : that.getLoadingState() != null) {
        return false;
      }
      if (arguments.containsKey("documentData") != that.arguments.containsKey("documentData")) {
        return false;
      }
      if (getDocumentData() != null ? !getDocumentData().equals(that.getDocumentData()) : that.getDocumentData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // For hashes L and D the result is 31*(31*(31+L)+D)+actionId = 29791+961L+31D+actionId, with
      // int overflow wrapping.
      int result = 1;
      result = 31 * result + (getLoadingState() != null ? getLoadingState().hashCode() : 0);
      result = 31 * result + (getDocumentData() != null ? getDocumentData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVerificationToBuildId(actionId=" + getActionId() + "){"
          + "loadingState=" + getLoadingState()
          + ", documentData=" + getDocumentData()
          + "}";
    }
  }

  @SuppressWarnings("unused")
  public static class ActionVerificationToEdit implements NavDirections {

    /**
     * Holds only documentData. The constructor fills it and nothing changes it afterwards.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionVerificationToEdit(@NonNull DocumentData documentData) {
      // An explicit runtime check, because @NonNull is not enforced when this code runs. It makes
      // the error appear at creation rather than at the destination.
      if (documentData == null) {
        throw new IllegalArgumentException(
            "Argument \"documentData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("documentData", documentData);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("documentData")) {
        DocumentData documentData = (DocumentData) arguments.get("documentData");
        // The branch is chosen from the declared DocumentData class, not the instance, so every
        // value of that type is stored the same way.
        if (Parcelable.class.isAssignableFrom(DocumentData.class) || documentData == null) {
          __result.putParcelable("documentData", (Parcelable) Parcelable.class.cast(documentData));
        } else if (Serializable.class.isAssignableFrom(DocumentData.class)) {
          __result.putSerializable("documentData", (Serializable) Serializable.class.cast(documentData));
        } else {
          throw new UnsupportedOperationException(
              DocumentData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // The resulting bundle has one key, documentData.
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_verification_to_edit;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DocumentData getDocumentData() {
      return (DocumentData) arguments.get("documentData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionVerificationToEdit that = (ActionVerificationToEdit) object;
      // A missing key and a null value are told apart here before the values are compared.
      if (arguments.containsKey("documentData") != that.arguments.containsKey("documentData")) {
        return false;
      }
      if (getDocumentData() != null ? !getDocumentData().equals(that.getDocumentData()) : that.getDocumentData() != null) {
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
      // With a DocumentData hash h, the result is 31*(31+h)+actionId = 961+31h+actionId.
      result = 31 * result + (getDocumentData() != null ? getDocumentData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action identifier and the document data. A null value prints as null.
      return "ActionVerificationToEdit(actionId=" + getActionId() + "){"
          + "documentData=" + getDocumentData()
          + "}";
    }
  }
}
