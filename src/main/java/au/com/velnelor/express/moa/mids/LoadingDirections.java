/*
 * Builds the navigation request for the move from reauthentication to loading, carrying a required
 * LoadingState and a DocumentData slot. The static factory hands its argument to
 * ActionReauthenticationToLoading, which keeps the values in a string-keyed map and turns them
 * into a Bundle only when the navigation library calls getArguments. Equality and hashing cover
 * both values and the action id, so two requests with equal state for the same action compare
 * equal.
 */
package au.com.velnelor.express.moa.mids;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import au.com.velnelor.express.moa.mids.service.model.DocumentData;

import java.io.Serializable;
import java.util.HashMap;

public class LoadingDirections {
  public static ActionReauthenticationToLoading actionReauthenticationToLoading(
      LoadingState loadingState) {
    return new ActionReauthenticationToLoading(loadingState);
  }

  /**
   * Navigation request holding the action id and its arguments; it can only be created through the
   * factory above because the constructor is private.
   */
  public static class ActionReauthenticationToLoading implements NavDirections {
    /**
     * Keys here are the names written into the Bundle; only loadingState is put by the
     * constructor, so documentData stays absent and getDocumentData returns null.
     */
    private final HashMap arguments = new HashMap();

    private ActionReauthenticationToLoading(LoadingState loadingState) {
      // Rejecting null here means getArguments and getLoadingState never see a null loadingState.
      if (loadingState == null) {
        throw new IllegalArgumentException("Argument \"loadingState\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("loadingState", loadingState);
    }

    @Override
    public int getActionId() {
      return R.id.action_reauthentication_to_loading;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("loadingState")) {
        LoadingState loadingState = (LoadingState) arguments.get("loadingState");
        // The Parcelable branch also takes a null value because Parcelable.class.cast(null) yields
        // null, so putParcelable stores the key with no value; a type that is neither Parcelable
        // nor Serializable fails only here, when navigation asks for the Bundle.
        if (Parcelable.class.isAssignableFrom(LoadingState.class) || loadingState == null) {
          __result.putParcelable("loadingState", (Parcelable) Parcelable.class.cast(loadingState));
        } else if (Serializable.class.isAssignableFrom(LoadingState.class)) {
          __result.putSerializable("loadingState", (Serializable) Serializable.class.cast(loadingState));
        } else {
          throw new UnsupportedOperationException(LoadingState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("documentData")) {
        DocumentData documentData = (DocumentData) arguments.get("documentData");
        if (Parcelable.class.isAssignableFrom(DocumentData.class) || documentData == null) {
          __result.putParcelable("documentData", (Parcelable) Parcelable.class.cast(documentData));
        } else if (Serializable.class.isAssignableFrom(DocumentData.class)) {
          __result.putSerializable("documentData", (Serializable) Serializable.class.cast(documentData));
        } else {
          throw new UnsupportedOperationException(DocumentData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // With documentData absent the key is still written, as null, so the receiver finds
        // documentData present with no value.
        __result.putSerializable("documentData", null);
      }
      return __result;
    }

    public DocumentData getDocumentData() {
      return (DocumentData) arguments.get("documentData");
    }

    public LoadingState getLoadingState() {
      return (LoadingState) arguments.get("loadingState");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionReauthenticationToLoading that = (ActionReauthenticationToLoading) object;
      // Key presence is compared as well as the value, so a map holding a key with a null value
      // differs from one lacking the key.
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
      // Folds each value with the factor 31; with a loadingState hashing to 5, no documentData and
      // action id 7 this gives 31+5=36, then 36*31+0=1116, then 1116*31+7=34603.
      int result = 1;
      result = 31 * result + (getLoadingState() != null ? getLoadingState().hashCode() : 0);
      result = 31 * result + (getDocumentData() != null ? getDocumentData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionReauthenticationToLoading(actionId=" + getActionId() + "){"
          + "loadingState=" + getLoadingState()
          + ", documentData=" + getDocumentData()
          + "}";
    }
  }
}
