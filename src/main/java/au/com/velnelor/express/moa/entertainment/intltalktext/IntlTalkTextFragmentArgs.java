/*
 * Holds the one required AddOn argument for a destination. fromBundle reads it from a navigation
 * Bundle, Builder assembles it from a value in code, and toBundle writes it back out. Both paths
 * store the value under the key "addOn" in a private map, and getAddOn, equals, hashCode and
 * toString all read that same entry. fromBundle rejects a missing or null value and Builder
 * rejects null, so an instance made either way holds a non-null AddOn.
 */
package au.com.velnelor.express.moa.entertainment.intltalktext;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn;

import java.io.Serializable;
import java.util.HashMap;

public class IntlTalkTextFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name. A key that is present with a null value is treated
     * differently from an absent key in equals.
     */
    private final HashMap arguments;

    private IntlTalkTextFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the builder's map, so later changes to that map do not reach this instance.
     */
    private IntlTalkTextFragmentArgs(HashMap argumentsMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static IntlTalkTextFragmentArgs fromBundle(@NonNull Bundle bundle) {
        IntlTalkTextFragmentArgs args = new IntlTalkTextFragmentArgs();
        // The Bundle must be able to load AddOn's class before bundle.get can unmarshal a
        // Parcelable or Serializable value.
        bundle.setClassLoader(IntlTalkTextFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("addOn")) {
            // Checked before reading, so a type that is neither Parcelable nor Serializable fails
            // with a clear message instead of a cast error.
            if (!Parcelable.class.isAssignableFrom(AddOn.class) && !Serializable.class.isAssignableFrom(AddOn.class)) {
                throw new UnsupportedOperationException(AddOn.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                AddOn addOn = (AddOn) bundle.get("addOn");
                if (addOn == null) {
                    throw new IllegalArgumentException("Argument \"addOn\" is marked as non-null but was passed a null value.");
                } else {
                    args.arguments.put("addOn", addOn);
                    return args;
                }
            }
        } else {
            // No default exists, so a Bundle without "addOn" cannot produce an instance.
            throw new IllegalArgumentException("Required argument \"addOn\" is missing and does not have an android:defaultValue");
        }
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AddOn getAddOn() {
        // Casts the stored Object back to AddOn. It is non-null for instances built through
        // fromBundle or Builder.
        return (AddOn) this.arguments.get("addOn");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("addOn")) {
            AddOn addOn = (AddOn) this.arguments.get("addOn");
            // A null value takes the Parcelable branch, because casting null always succeeds, so
            // the key is still written to the Bundle.
            if (Parcelable.class.isAssignableFrom(AddOn.class) || addOn == null) {
                bundle.putParcelable("addOn", (Parcelable) Parcelable.class.cast(addOn));
            } else if (Serializable.class.isAssignableFrom(AddOn.class)) {
                bundle.putSerializable("addOn", (Serializable) Serializable.class.cast(addOn));
            } else {
                throw new UnsupportedOperationException(AddOn.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }

        return bundle;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object != null && this.getClass() == object.getClass()) {
                IntlTalkTextFragmentArgs that = (IntlTalkTextFragmentArgs) object;
                // Presence is compared before the value, so an absent key and a key holding null
                // are not equal.
                if (this.arguments.containsKey("addOn") != that.arguments.containsKey("addOn")) {
                    return false;
                } else {
                    if (this.getAddOn() != null) {
                        if (!this.getAddOn().equals(that.getAddOn())) {
                            return false;
                        }
                    } else if (that.getAddOn() != null) {
                        return false;
                    }

                    return true;
                }
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        int result = 1;
        // One field gives 31 + the AddOn's hash. A null value gives 31 + 0 = 31.
        result = 31 * result + (this.getAddOn() != null ? this.getAddOn().hashCode() : 0);
        return result;
    }

    @NonNull
    public String toString() {
        return "IntlTalkTextFragmentArgs{addOn=" + this.getAddOn() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Validation happens here rather than in build, so build cannot fail.
         */
        public Builder(@NonNull AddOn addOn) {
            this.arguments = new HashMap();
            if (addOn == null) {
                throw new IllegalArgumentException("Argument \"addOn\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("addOn", addOn);
            }
        }

        @NonNull
        public IntlTalkTextFragmentArgs build() {
            IntlTalkTextFragmentArgs args = new IntlTalkTextFragmentArgs(this.arguments);
            return args;
        }
    }
}
