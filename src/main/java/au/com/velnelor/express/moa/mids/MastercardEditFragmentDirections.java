/*
 * Supplies the navigation requests for three actions. Two of them carry only an action identifier.
 * The third, ActionEditToBuildId, carries a required LoadingState and an optional DocumentData.
 * Its factory hands both values to a private constructor, which rejects a null LoadingState but
 * stores DocumentData even when it is null. getArguments converts the stored map into a Bundle,
 * picking Parcelable or Serializable storage from each declared type. equals and hashCode cover
 * both values plus the action identifier.
 */
package au.com.velnelor.express.moa.mids;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.velnelor.express.moa.mids.service.model.DocumentData;

import java.io.Serializable;
import java.util.HashMap;

public class MastercardEditFragmentDirections {

  /**
   * Each call returns a new argument-free direction holding only this action identifier.
   */
  public static NavDirections actionToEditFragment() {
    return new ActionOnlyNavDirections(R.id.action_to_edit_fragment);
  }

  public static ActionEditToBuildId actionEditToBuildId(@NonNull LoadingState loadingState,
      @Nullable DocumentData documentData) {
    return new ActionEditToBuildId(loadingState, documentData);
  }

  @SuppressWarnings("unused")
  public static class ActionEditToBuildId implements NavDirections {

    /**
     * Holds both arguments by name. Every getter, getArguments, equals and hashCode read from it,
     * so the key strings here must match the constructor's.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionEditToBuildId(@NonNull LoadingState loadingState,
        @Nullable DocumentData documentData) {
      // Only loadingState is validated. documentData is marked @Nullable and passes through
      // unchecked.
      if (loadingState == null) {
        throw new IllegalArgumentException(
            "Argument \"loadingState\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("loadingState", loadingState);
      // It is stored even when null, so the key is present in the map and getArguments writes a
      // documentData entry either way.
      this.arguments.put("documentData", documentData);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("loadingState")) {
        LoadingState loadingState = (LoadingState) arguments.get("loadingState");
        // The choice depends on the declared LoadingState class, not the runtime object. A
        // non-null value of a type that is neither Parcelable nor Serializable throws here, while
        // the direction is being turned into a bundle.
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
        // A null documentData takes this branch whatever its type and is stored as a null
        // Parcelable, so the bundle still holds the key.
        if (Parcelable.class.isAssignableFrom(DocumentData.class) || documentData == null) {
          __result.putParcelable("documentData", (Parcelable) Parcelable.class.cast(documentData));
        } else if (Serializable.class.isAssignableFrom(DocumentData.class)) {
          __result.putSerializable("documentData", (Serializable) Serializable.class.cast(documentData));
        } else {
          throw new UnsupportedOperationException(
              DocumentData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // The bundle holds exactly the two keys, loadingState and documentData, and has no sessionId
      // entry.
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_edit_to_build_id;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LoadingState getLoadingState() {
      return (LoadingState) arguments.get("loadingState");
    }

    @SuppressWarnings("unchecked")
    @Nullable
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
      ActionEditToBuildId that = (ActionEditToBuildId) object;
      if (arguments.containsKey("loadingState") != that.arguments.containsKey("loadingState")) {
        return false;
      }
      if (getLoadingState() != null ? !getLoadingState().equals(that.getLoadingState()) : that.getLoadingState() != null) {
        return false;
      }
      if (arguments.containsKey("documentData") != that.arguments.containsKey("documentData")) {
        return false;
      }
      // A null DocumentData on both sides counts as equal. The ternary avoids calling equals on
      // null.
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
      // For example, a LoadingState with hash L and a null DocumentData give
      // 31*(31*(31+L)+0)+actionId = 29791+961L+actionId, computed with int overflow.
      int result = 1;
      result = 31 * result + (getLoadingState() != null ? getLoadingState().hashCode() : 0);
      result = 31 * result + (getDocumentData() != null ? getDocumentData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEditToBuildId(actionId=" + getActionId() + "){"
          + "loadingState=" + getLoadingState()
          + ", documentData=" + getDocumentData()
          + "}";
    }
  }

  /**
   * This direction is argument-free, like the first factory. Each call builds a new
   * ActionOnlyNavDirections.
   */
  public static NavDirections actionEditDetailsToEditTips() {
    return new ActionOnlyNavDirections(R.id.action_edit_details_to_edit_tips);
  }
}
