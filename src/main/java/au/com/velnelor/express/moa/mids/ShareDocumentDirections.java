/*
 * Builds the navigation requests leaving the loading screen: to sharing, to the verified screen,
 * and a dismiss action. The share request carries a required MIDSDocumentType and a boolean flag;
 * they sit in a string-keyed map until getArguments writes them into a Bundle, the document type
 * as Parcelable or Serializable and the flag as a plain boolean. The other two requests carry no
 * arguments.
 */
package au.com.velnelor.express.moa.mids;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sylatix.dis.mids.base.verification.data.enumeration.MIDSDocumentType;

import java.io.Serializable;
import java.util.HashMap;

public class ShareDocumentDirections {
  public static ActionLoadingToShare actionLoadingToShare(MIDSDocumentType docType,
      boolean isReauthenticationFlow) {
    return new ActionLoadingToShare(docType, isReauthenticationFlow);
  }

  public static NavDirections actionDismiss() {
    // The action id is an integer literal, not an R.id reference; ActionOnlyNavDirections supplies
    // an empty argument Bundle.
    return new ActionOnlyNavDirections(2131361992);
  }

  /**
   * Request to the share screen; only the factory above can create it, since the constructor is
   * private.
   */
  public static class ActionLoadingToShare implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionLoadingToShare(MIDSDocumentType docType, boolean isReauthenticationFlow) {
      // Null docType is refused, so getDocType never returns null for an instance made here.
      if (docType == null) {
        throw new IllegalArgumentException("Argument \"docType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("docType", docType);
      // The boolean is boxed to Boolean in the map; since it is always stored, the unboxing in
      // isReauthenticationFlow never meets a missing value.
      this.arguments.put("isReauthenticationFlow", isReauthenticationFlow);
    }

    @Override
    public int getActionId() {
      return R.id.action_loading_to_share;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("docType")) {
        MIDSDocumentType docType = (MIDSDocumentType) arguments.get("docType");
        // A type that is neither Parcelable nor Serializable fails here with
        // UnsupportedOperationException, only when navigation asks for the Bundle.
        if (Parcelable.class.isAssignableFrom(MIDSDocumentType.class) || docType == null) {
          __result.putParcelable("docType", (Parcelable) Parcelable.class.cast(docType));
        } else if (Serializable.class.isAssignableFrom(MIDSDocumentType.class)) {
          __result.putSerializable("docType", (Serializable) Serializable.class.cast(docType));
        } else {
          throw new UnsupportedOperationException(MIDSDocumentType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("isReauthenticationFlow")) {
        boolean isReauthenticationFlow = (boolean) arguments.get("isReauthenticationFlow");
        // Written with putBoolean, so the receiver reads it as a primitive boolean.
        __result.putBoolean("isReauthenticationFlow", isReauthenticationFlow);
      }
      return __result;
    }

    public MIDSDocumentType getDocType() {
      return (MIDSDocumentType) arguments.get("docType");
    }

    public boolean isReauthenticationFlow() {
      return (boolean) arguments.get("isReauthenticationFlow");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionLoadingToShare that = (ActionLoadingToShare) object;
      if (arguments.containsKey("docType") != that.arguments.containsKey("docType")) {
        return false;
      }
      if (getDocType() != null ? !getDocType().equals(that.getDocType()) : that.getDocType() != null) {
        return false;
      }
      if (arguments.containsKey("isReauthenticationFlow") != that.arguments.containsKey("isReauthenticationFlow")) {
        return false;
      }
      // The flags are compared as primitives after key presence, since both are always stored.
      if (isReauthenticationFlow() != that.isReauthenticationFlow()) {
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
      result = 31 * result + (getDocType() != null ? getDocType().hashCode() : 0);
      // True adds 1 and false adds 0; with a docType hashing to 3, the flag true and action id 8:
      // 31+3=34, then 34*31+1=1055, then 1055*31+8=32713.
      result = 31 * result + (isReauthenticationFlow() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoadingToShare(actionId=" + getActionId() + "){"
          + "docType=" + getDocType()
          + ", isReauthenticationFlow=" + isReauthenticationFlow()
          + "}";
    }
  }

  public static NavDirections actionLoadingToVerified() {
    // Carries no arguments; the request is defined by its action id alone.
    return new ActionOnlyNavDirections(R.id.action_loading_to_verified);
  }
}
