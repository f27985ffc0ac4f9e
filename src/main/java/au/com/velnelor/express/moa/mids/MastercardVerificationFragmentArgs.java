/*
 * Carries the arguments for a destination that needs a non-null DocumentData, and converts them to
 * and from a Bundle. There are two ways to create an instance: fromBundle, which reads and
 * validates an incoming bundle, and Builder, which takes the value directly and also rejects null.
 * toBundle writes the value back under the same documentData key that fromBundle reads, so the two
 * round-trip. equals and hashCode depend only on the stored DocumentData.
 */
package au.com.velnelor.express.moa.mids;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import au.com.velnelor.express.moa.mids.service.model.DocumentData;

import java.io.Serializable;
import java.util.HashMap;

public class MastercardVerificationFragmentArgs implements NavArgs {

  /**
   * Holds the documentData entry. Both creation paths fill it before the instance is returned, and
   * nothing changes it afterwards.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private MastercardVerificationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MastercardVerificationFragmentArgs(HashMap argumentsMap) {
    // putAll copies the builder's entries into this instance's own map, so later changes to the
    // builder's map do not reach an object already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MastercardVerificationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MastercardVerificationFragmentArgs __result = new MastercardVerificationFragmentArgs();
    // The class loader is set before reading, so the bundle can rebuild this app's own
    // DocumentData class.
    bundle.setClassLoader(MastercardVerificationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("documentData")) {
      // The declared type is checked before the value is fetched, so an unsupported type fails
      // with a clear message rather than a cast error.
      if (!Parcelable.class.isAssignableFrom(DocumentData.class) && !Serializable.class.isAssignableFrom(DocumentData.class)) {
        throw new UnsupportedOperationException(DocumentData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      DocumentData documentData = (DocumentData) bundle.get("documentData");
      // A key mapped to null is rejected just like a missing key in the else branch. As a result,
      // getDocumentData returns non-null for instances from fromBundle.
      if (documentData == null) {
        throw new IllegalArgumentException("Argument \"documentData\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("documentData", documentData);
    } else {
      throw new IllegalArgumentException("Required argument \"documentData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public DocumentData getDocumentData() {
    return (DocumentData) arguments.get("documentData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("documentData")) {
      DocumentData documentData = (DocumentData) arguments.get("documentData");
      // The branch depends on the declared class. A null value is also written through
      // putParcelable, although neither creation path stores null.
      if (Parcelable.class.isAssignableFrom(DocumentData.class) || documentData == null) {
        __result.putParcelable("documentData", (Parcelable) Parcelable.class.cast(documentData));
      } else if (Serializable.class.isAssignableFrom(DocumentData.class)) {
        __result.putSerializable("documentData", (Serializable) Serializable.class.cast(documentData));
      } else {
        throw new UnsupportedOperationException(DocumentData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    MastercardVerificationFragmentArgs that = (MastercardVerificationFragmentArgs) object;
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
    // For a DocumentData whose hash is h, the result is 31*1+h = 31+h.
    result = 31 * result + (getDocumentData() != null ? getDocumentData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MastercardVerificationFragmentArgs{"
        + "documentData=" + getDocumentData()
        + "}";
  }

  /**
   * Lets a caller build the args directly, without a bundle. The constructor requires the only
   * argument, so build needs no further checks.
   */
  public static final class Builder {

    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull DocumentData documentData) {
      // The builder applies the same non-null rule as fromBundle, so both creation paths yield the
      // same invariant.
      if (documentData == null) {
        throw new IllegalArgumentException("Argument \"documentData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("documentData", documentData);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MastercardVerificationFragmentArgs build() {
      // Each call creates a new instance with its own copy of the map, so one builder can produce
      // several equal args objects.
      MastercardVerificationFragmentArgs result = new MastercardVerificationFragmentArgs(arguments);
      return result;
    }
  }
}
