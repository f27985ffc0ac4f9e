/*
 * Reads and holds the single required DocumentData argument for the Mastercard edit-details
 * screen. fromBundle is the only way to create an instance: it checks the declared type, reads the
 * value, rejects a missing key or a null value, and stores the result in a private map. The
 * getter, equals and hashCode all read from that map.
 */
package au.com.velnelor.express.moa.mids;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import au.com.velnelor.express.moa.mids.service.model.DocumentData;

import java.io.Serializable;
import java.util.HashMap;

public class MastercardEditDetailsFragmentArgs implements NavArgs {

    /**
     * After fromBundle succeeds, this always holds a non-null documentData.
     */
    private final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    private MastercardEditDetailsFragmentArgs() {
    }

    public static MastercardEditDetailsFragmentArgs fromBundle(Bundle bundle) {
        MastercardEditDetailsFragmentArgs __result = new MastercardEditDetailsFragmentArgs();
        // Setting the class loader first allows DocumentData to be rebuilt during unparcelling or
        // deserialisation.
        bundle.setClassLoader(MastercardEditDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("documentData")) {
            DocumentData documentData;
            // This runs before the read and fails at once if DocumentData implements neither
            // Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(DocumentData.class) && !Serializable.class.isAssignableFrom(DocumentData.class)) {
                throw new UnsupportedOperationException(DocumentData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // The cast throws ClassCastException if the Bundle holds another type under this key.
            documentData = (DocumentData) bundle.get("documentData");
            // An explicit null under the key is treated as an error, the same as a missing key.
            if (documentData == null) {
                throw new IllegalArgumentException("Argument \"documentData\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("documentData", documentData);
        } else {
            throw new IllegalArgumentException("Required argument \"documentData\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public DocumentData getDocumentData() {
        return (DocumentData) values.get("documentData");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MastercardEditDetailsFragmentArgs that = (MastercardEditDetailsFragmentArgs) object;
        // Key presence is the same for every instance created by fromBundle, so in practice
        // equality comes down to DocumentData.equals.
        if (values.containsKey("documentData") != that.values.containsKey("documentData")) {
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
        // Gives 31 plus the DocumentData hash; for example, a hash of 5 gives 36.
        result = 31 * result + (getDocumentData() != null ? getDocumentData().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MastercardEditDetailsFragmentArgs{"
                + "documentData=" + getDocumentData()
                + "}";
    }
}
