/*
 * Reads the added and removed add-on lists for a destination from a navigation Bundle and requires
 * both keys to be present and non-null. The constructor is private, so fromBundle is the only way
 * to create an instance. It fills the private map that the getters, equals, hashCode and toString
 * read. The keys match those written by ActionSelectorToOrder.getArguments, and that action holds
 * two non-null lists, so a Bundle built from it passes these checks.
 */
package au.com.velnelor.express.moa.entertainment.intltalktext;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class IntlTalkTextOrderFragmentArgs implements NavArgs {
    /**
     * Holds "addedList" and "removedList". fromBundle never returns with only one of them set,
     * because it throws first.
     */
    private final HashMap arguments;

    private IntlTalkTextOrderFragmentArgs() {
        this.arguments = new HashMap();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static IntlTalkTextOrderFragmentArgs fromBundle(@NonNull Bundle bundle) {
        IntlTalkTextOrderFragmentArgs __args = new IntlTalkTextOrderFragmentArgs();
        // The Bundle must be able to load the list class before either value can be unmarshalled.
        bundle.setClassLoader(IntlTalkTextOrderFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("addedList")) {
            // The type check runs once for each key, before that key's value is read.
            if (!Parcelable.class.isAssignableFrom(IntlTalkTextAddonList.class) && !Serializable.class.isAssignableFrom(IntlTalkTextAddonList.class)) {
                throw new UnsupportedOperationException(IntlTalkTextAddonList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                IntlTalkTextAddonList list = (IntlTalkTextAddonList) bundle.get("addedList");
                if (list == null) {
                    throw new IllegalArgumentException("Argument \"addedList\" is marked as non-null but was passed a null value.");
                } else {
                    __args.arguments.put("addedList", list);
                    // Checked only after addedList has been accepted, so a Bundle missing both
                    // keys reports addedList.
                    if (bundle.containsKey("removedList")) {
                        if (!Parcelable.class.isAssignableFrom(IntlTalkTextAddonList.class) && !Serializable.class.isAssignableFrom(IntlTalkTextAddonList.class)) {
                            throw new UnsupportedOperationException(IntlTalkTextAddonList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                        } else {
                            // Reuses the local variable, and addedList is already in the map, so
                            // overwriting it here is harmless.
                            list = (IntlTalkTextAddonList) bundle.get("removedList");
                            if (list == null) {
                                throw new IllegalArgumentException("Argument \"removedList\" is marked as non-null but was passed a null value.");
                            } else {
                                __args.arguments.put("removedList", list);
                                return __args;
                            }
                        }
                    } else {
                        // A missing removedList fails even when addedList is valid, because
                        // neither key has a default.
                        throw new IllegalArgumentException("Required argument \"removedList\" is missing and does not have an android:defaultValue");
                    }
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"addedList\" is missing and does not have an android:defaultValue");
        }
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IntlTalkTextAddonList getAddedList() {
        // Non-null for any instance from fromBundle, since that method rejects null before
        // storing.
        return (IntlTalkTextAddonList) this.arguments.get("addedList");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IntlTalkTextAddonList getRemovedList() {
        return (IntlTalkTextAddonList) this.arguments.get("removedList");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object != null && this.getClass() == object.getClass()) {
                IntlTalkTextOrderFragmentArgs that = (IntlTalkTextOrderFragmentArgs) object;
                // Each list is compared in turn, with presence first and then value equality. The
                // first mismatch returns false.
                if (this.arguments.containsKey("addedList") != that.arguments.containsKey("addedList")) {
                    return false;
                } else {
                    if (this.getAddedList() != null) {
                        if (!this.getAddedList().equals(that.getAddedList())) {
                            return false;
                        }
                    } else if (that.getAddedList() != null) {
                        return false;
                    }

                    // Reached only after addedList has matched.
                    if (this.arguments.containsKey("removedList") != that.arguments.containsKey("removedList")) {
                        return false;
                    } else {
                        if (this.getRemovedList() != null) {
                            if (!this.getRemovedList().equals(that.getRemovedList())) {
                                return false;
                            }
                        } else if (that.getRemovedList() != null) {
                            return false;
                        }

                        // Unlike ActionSelectorToOrder, equality here has no action id to compare,
                        // only the two lists.
                        return true;
                    }
                }
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        int result = 1;
        // With list hashes a and b, the result is (31 + a)·31 + b = 961 + 31a + b, wrapping on int
        // overflow. A null list counts as 0.
        result = 31 * result + (this.getAddedList() != null ? this.getAddedList().hashCode() : 0);
        result = 31 * result + (this.getRemovedList() != null ? this.getRemovedList().hashCode() : 0);
        return result;
    }

    @NonNull
    public String toString() {
        return "IntlTalkTextOrderFragmentArgs{addedList=" + this.getAddedList() + ", removedList=" + this.getRemovedList() + "}";
    }
}
