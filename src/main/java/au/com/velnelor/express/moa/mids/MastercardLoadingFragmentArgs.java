/*
 * Holds the arguments a loading screen receives: a required LoadingState and an optional
 * DocumentData. fromBundle rebuilds them from the Bundle the navigation library delivers,
 * insisting that loadingState is present and non-null, while toBundle writes them back under the
 * same keys with the same Parcelable-or-Serializable choice. The Builder creates an instance
 * straight from a non-null LoadingState. Every path fills the same string-keyed map, and which
 * keys it holds affects equals.
 */
package au.com.velnelor.express.moa.mids;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import au.com.velnelor.express.moa.mids.service.model.DocumentData;

import java.io.Serializable;
import java.util.HashMap;

public class MastercardLoadingFragmentArgs implements NavArgs {
  /**
   * Shared by the getters, toBundle and equals; whether a key is present matters, not only its
   * value.
   */
  private final HashMap arguments = new HashMap();

  private MastercardLoadingFragmentArgs() {
  }

  /**
   * Copies the builder's entries so the new instance owns its own map.
   */
  private MastercardLoadingFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static MastercardLoadingFragmentArgs fromBundle(Bundle bundle) {
    MastercardLoadingFragmentArgs __result = new MastercardLoadingFragmentArgs();
    // The class loader is set before any read so that Parcelable or Serializable values of app
    // classes can be rebuilt when the Bundle is unpacked.
    bundle.setClassLoader(MastercardLoadingFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("loadingState")) {
      // A LoadingState that is neither Parcelable nor Serializable could not have come through a
      // Bundle, so that case throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(LoadingState.class) || Serializable.class.isAssignableFrom(LoadingState.class)) {
        LoadingState loadingState = (LoadingState) bundle.get("loadingState");
        // A key present with a null value is rejected just like a missing key, so getLoadingState
        // is non-null for every instance built here.
        if (loadingState == null) {
          throw new IllegalArgumentException("Argument \"loadingState\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("loadingState", loadingState);
      } else {
        throw new UnsupportedOperationException(LoadingState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"loadingState\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("documentData")) {
      if (Parcelable.class.isAssignableFrom(DocumentData.class) || Serializable.class.isAssignableFrom(DocumentData.class)) {
        DocumentData documentData = (DocumentData) bundle.get("documentData");
        __result.arguments.put("documentData", documentData);
      } else {
        throw new UnsupportedOperationException(DocumentData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing documentData is stored as an explicit null, so every instance from fromBundle
      // contains the key.
      __result.arguments.put("documentData", null);
    }
    return __result;
  }

  public DocumentData getDocumentData() {
    return (DocumentData) arguments.get("documentData");
  }

  public LoadingState getLoadingState() {
    return (LoadingState) arguments.get("loadingState");
  }

  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("loadingState")) {
      LoadingState loadingState = (LoadingState) arguments.get("loadingState");
      // A null value takes the Parcelable branch because casting null succeeds, which keeps a null
      // documentData writable; the resulting Bundle is accepted again by fromBundle.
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
      // Builder-made instances lack documentData, yet the Bundle still gets the key with a null
      // value.
      __result.putSerializable("documentData", null);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    MastercardLoadingFragmentArgs that = (MastercardLoadingFragmentArgs) object;
    // An instance from fromBundle always holds the documentData key and one from the Builder never
    // does, so they compare unequal even when both documentData values are null; hashCode ignores
    // key presence, so such a pair shares a hash.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a loadingState hashing to 5 and no documentData: 31+5=36, then 36*31+0=1116.
    result = 31 * result + (getLoadingState() != null ? getLoadingState().hashCode() : 0);
    result = 31 * result + (getDocumentData() != null ? getDocumentData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MastercardLoadingFragmentArgs{"
        + "loadingState=" + getLoadingState()
        + ", documentData=" + getDocumentData()
        + "}";
  }

  /**
   * Takes the LoadingState up front and offers no setter for documentData, so a built instance
   * carries only loadingState.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(LoadingState loadingState) {
      if (loadingState == null) {
        throw new IllegalArgumentException("Argument \"loadingState\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("loadingState", loadingState);
    }

    public MastercardLoadingFragmentArgs build() {
      MastercardLoadingFragmentArgs result = new MastercardLoadingFragmentArgs(arguments);
      return result;
    }
  }
}
