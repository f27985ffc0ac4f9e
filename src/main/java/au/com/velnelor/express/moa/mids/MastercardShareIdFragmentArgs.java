/*
 * Holds the Mastercard share-ID screen's two required arguments: a MIDSDocumentType and a
 * reauthentication flag. They arrive either through fromBundle, which reads and validates a
 * Bundle, or through the nested builder, which takes them as constructor parameters. Both paths
 * fill the same private map. toBundle writes the map back out, while the getters, equals and
 * hashCode read from it. Every construction path stores both keys, so the boolean unboxing in
 * isReauthenticationFlow always finds a value.
 */
package au.com.velnelor.express.moa.mids;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.sylatix.dis.mids.base.verification.data.enumeration.MIDSDocumentType;

import java.io.Serializable;
import java.util.HashMap;

public class MastercardShareIdFragmentArgs implements NavArgs {
    /**
     * Name-keyed storage. The flag is kept as a boxed Boolean and unboxed on each read.
     */
    private final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    private MastercardShareIdFragmentArgs() {
    }

    /**
     * Takes the builder's map with putAll, copying its entries instead of sharing the map.
     */
    @SuppressWarnings("unchecked")
    private MastercardShareIdFragmentArgs(HashMap argumentsMap) {
        this.values.putAll(argumentsMap);
    }

    public static MastercardShareIdFragmentArgs fromBundle(Bundle bundle) {
        MastercardShareIdFragmentArgs __result = new MastercardShareIdFragmentArgs();
        // The class loader is set before any read so that a parcelled or serialised
        // MIDSDocumentType can be rebuilt.
        bundle.setClassLoader(MastercardShareIdFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("docType")) {
            MIDSDocumentType docType;
            // A type with neither interface fails here, before the Bundle value is looked at.
            if (!Parcelable.class.isAssignableFrom(MIDSDocumentType.class) && !Serializable.class.isAssignableFrom(MIDSDocumentType.class)) {
                throw new UnsupportedOperationException(MIDSDocumentType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // If another type is stored under docType, this cast throws ClassCastException.
            docType = (MIDSDocumentType) bundle.get("docType");
            if (docType == null) {
                throw new IllegalArgumentException("Argument \"docType\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("docType", docType);
        } else {
            throw new IllegalArgumentException("Required argument \"docType\" is missing and does not have an android:defaultValue");
        }
        // The flag is required even though it is a primitive. A missing key throws instead of
        // defaulting to false.
        if (bundle.containsKey("isReauthenticationFlow")) {
            boolean isReauthenticationFlow;
            // Bundle.getBoolean returns false when the key maps to a non-boolean value, so a
            // mistyped entry is read as false rather than rejected.
            isReauthenticationFlow = bundle.getBoolean("isReauthenticationFlow");
            __result.values.put("isReauthenticationFlow", isReauthenticationFlow);
        } else {
            throw new IllegalArgumentException("Required argument \"isReauthenticationFlow\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public MIDSDocumentType getDocType() {
        return (MIDSDocumentType) values.get("docType");
    }

    public boolean isReauthenticationFlow() {
        // The cast unboxes the stored Boolean. It would throw NullPointerException without the
        // key, but fromBundle and the builder both always store it.
        return (boolean) values.get("isReauthenticationFlow");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (values.containsKey("docType")) {
            MIDSDocumentType docType;
            // check if value is parcelable or a not null serializable
            docType = (MIDSDocumentType) values.get("docType");
            // The branch is chosen by the declared type, with Parcelable first. The null test does
            // not matter here, since docType is never stored as null.
            if (Parcelable.class.isAssignableFrom(MIDSDocumentType.class) || docType == null) {
                __result.putParcelable("docType", Parcelable.class.cast(docType));
            } else if (Serializable.class.isAssignableFrom(MIDSDocumentType.class)) {
                __result.putSerializable("docType", Serializable.class.cast(docType));
            } else {
                throw new UnsupportedOperationException(MIDSDocumentType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // Always true for instances created here, so the flag is always written.
        if (values.containsKey("isReauthenticationFlow")) {
            boolean isReauthenticationFlow;
            isReauthenticationFlow = (boolean) values.get("isReauthenticationFlow");
            __result.putBoolean("isReauthenticationFlow", isReauthenticationFlow);
        }
        return __result;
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
        MastercardShareIdFragmentArgs that = (MastercardShareIdFragmentArgs) object;
        if (values.containsKey("docType") != that.values.containsKey("docType")) {
            return false;
        }
        if (getDocType() != null ? !getDocType().equals(that.getDocType()) : that.getDocType() != null) {
            return false;
        }
        if (values.containsKey("isReauthenticationFlow") != that.values.containsKey("isReauthenticationFlow")) {
            return false;
        }
        // Primitive comparison; the presence check before it guarantees both sides hold a value.
        if (isReauthenticationFlow() != that.isReauthenticationFlow()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getDocType() != null ? getDocType().hashCode() : 0);
        // true contributes 1 and false 0. For example, a docType hash of 2 with the flag true
        // gives 31+2 = 33, then 31*33+1 = 1024.
        result = 31 * result + (isReauthenticationFlow() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MastercardShareIdFragmentArgs{"
                + "docType=" + getDocType()
                + ", isReauthenticationFlow=" + isReauthenticationFlow()
                + "}";
    }

    @SuppressWarnings("all")
    public static final class MastercardShareIdFragmentArgsBuilder {
        private final HashMap values = new HashMap();

        /**
         * Both arguments are required. Only docType can be null, and it is rejected here.
         */
        public MastercardShareIdFragmentArgsBuilder(MIDSDocumentType docType,
                boolean isReauthenticationFlow) {
            if (docType == null) {
                throw new IllegalArgumentException("Argument \"docType\" is marked as non-null but was passed a null value.");
            }
            this.values.put("docType", docType);
            this.values.put("isReauthenticationFlow", isReauthenticationFlow);
        }

        public MastercardShareIdFragmentArgs build() {
            // Returns a fresh instance each time; no later change to the builder can reach it,
            // because it has no setters.
            MastercardShareIdFragmentArgs result = new MastercardShareIdFragmentArgs(values);
            return result;
        }
    }
}
