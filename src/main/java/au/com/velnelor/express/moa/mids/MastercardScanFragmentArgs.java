/*
 * Carries a screen's navigation arguments in one untyped HashMap: a required, non-null
 * MIDSDocumentType under "docType" and an optional, nullable String under "countryName". Instances
 * come only from fromBundle, which validates a received Bundle, or from Builder, which checks
 * docType when it is constructed. fromBundle always stores both keys, while Builder stores
 * countryName only when setCountryName is called. toBundle writes the map back under the same
 * keys, and equals, hashCode and toString read through the typed getters.
 */
package au.com.velnelor.express.moa.mids;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.sylatix.dis.mids.base.verification.data.enumeration.MIDSDocumentType;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public class MastercardScanFragmentArgs implements NavArgs {
    /**
     * Keys are the Bundle key strings; values are stored as Object and cast back by each getter.
     */
    private final HashMap arguments = new HashMap();

    private MastercardScanFragmentArgs() {
    }

    private MastercardScanFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    public static MastercardScanFragmentArgs fromBundle(Bundle bundle) {
        MastercardScanFragmentArgs __result = new MastercardScanFragmentArgs();
        // The class loader is set before any read so that values of this app's classes can be
        // rebuilt when the Bundle is unparcelled.
        bundle.setClassLoader(MastercardScanFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("docType")) {
            // The declared type is checked before the value is read; this throws only when
            // MIDSDocumentType implements neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(MIDSDocumentType.class) && !Serializable.class.isAssignableFrom(MIDSDocumentType.class)) {
                throw new UnsupportedOperationException(MIDSDocumentType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            MIDSDocumentType docType;
            // bundle.get returns Object, so a value of another type stored under "docType" fails
            // here with ClassCastException.
            docType = (MIDSDocumentType) bundle.get("docType");
            if (docType == null) {
                throw new IllegalArgumentException("Argument \"docType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("docType", docType);
        } else {
            throw new IllegalArgumentException("Required argument \"docType\" is missing and does not have an android:defaultValue");
        }
        // countryName is optional. A missing key and a key mapped to null both end as a null
        // entry, so getCountryName cannot tell the two apart.
        if (bundle.containsKey("countryName")) {
            String countryName;
            countryName = bundle.getString("countryName");
            __result.arguments.put("countryName", countryName);
        } else {
            __result.arguments.put("countryName", null);
        }
        return __result;
    }

    public String getCountryName() {
        return (String) arguments.get("countryName");
    }

    public MIDSDocumentType getDocType() {
        return (MIDSDocumentType) arguments.get("docType");
    }

    /**
     * docType goes through putParcelable when the type is Parcelable or the value is null, and
     * through putSerializable otherwise. countryName is always written, as null when unset, so
     * fromBundle on the result gets both keys back.
     */
    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("docType")) {
            MIDSDocumentType docType = (MIDSDocumentType) arguments.get("docType");
            if (Parcelable.class.isAssignableFrom(MIDSDocumentType.class) || docType == null) {
                __result.putParcelable("docType", (Parcelable) Parcelable.class.cast(docType));
            } else if (Serializable.class.isAssignableFrom(MIDSDocumentType.class)) {
                __result.putSerializable("docType", (Serializable) Serializable.class.cast(docType));
            } else {
                throw new UnsupportedOperationException(MIDSDocumentType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("countryName")) {
            String countryName = (String) arguments.get("countryName");
            __result.putString("countryName", countryName);
        } else {
            __result.putString("countryName", null);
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
        MastercardScanFragmentArgs that = (MastercardScanFragmentArgs) object;
        if (arguments.containsKey("docType") != that.arguments.containsKey("docType")) {
            return false;
        }
        if (getDocType() != null ? !getDocType().equals(that.getDocType()) : that.getDocType() != null) {
            return false;
        }
        // Key presence is compared before values. An instance from a Builder that never called
        // setCountryName is therefore not equal to one whose countryName is null, even though both
        // getters return null.
        if (arguments.containsKey("countryName") != that.arguments.containsKey("countryName")) {
            return false;
        }
        return getCountryName() != null ? getCountryName().equals(that.getCountryName()) : that.getCountryName() == null;
    }

    @Override
    public int hashCode() {
        // With docType hash d and a null countryName this gives 31*(31*1+d)+0 = 961+31d, and the
        // int arithmetic wraps on overflow.
        int result = 1;
        result = 31 * result + (getDocType() != null ? getDocType().hashCode() : 0);
        result = 31 * result + (getCountryName() != null ? getCountryName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MastercardScanFragmentArgs{" +
                "docType=" + getDocType() +
                ", countryName=" + getCountryName() +
                "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * docType is the only argument required here; countryName stays absent from the map until
         * setCountryName is called.
         */
        public Builder(MIDSDocumentType docType) {
            if (docType == null) {
                throw new IllegalArgumentException("Argument \"docType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("docType", docType);
        }

        public MastercardScanFragmentArgs build() {
            // The private constructor copies the builder's entries with putAll, so calling
            // setCountryName after build does not change an instance that was already built.
            MastercardScanFragmentArgs result = new MastercardScanFragmentArgs(arguments);
            return result;
        }

        public Builder setCountryName(String countryName) {
            this.arguments.put("countryName", countryName);
            return this;
        }
    }

}
