/*
 * Supplies the navigation actions that leave a list screen. One carries no arguments, and one
 * carries an added list and a removed list. ActionSelectorToOrder checks both lists for null when
 * it is created and keeps them in a private map. When the navigation component asks for its
 * arguments, it writes them into a Bundle under "addedList" and "removedList". Its equals and
 * hashCode take in both lists and the action id.
 */
package au.com.velnelor.express.moa.entertainment.intltalktext;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.velnelor.express.moa.R;

import java.io.Serializable;
import java.util.HashMap;

public class IntlTalkTextListDirections {
    @NonNull
    public static NavDirections actionToSelector() {
        // Uses the platform's argument-free NavDirections, so the target destination receives an
        // empty argument Bundle.
        return new ActionOnlyNavDirections(R.id.actionToSelector);
    }

    /**
     * The only public way to build ActionSelectorToOrder, because its constructor is private.
     */
    @NonNull
    public static ActionSelectorToOrder actionSelectorToOrder(
            @NonNull IntlTalkTextAddonList addedList, @NonNull IntlTalkTextAddonList removedList) {
        return new ActionSelectorToOrder(addedList, removedList);
    }

    public static class ActionSelectorToOrder implements NavDirections {
        /**
         * Filled once in the constructor and only read afterwards.
         */
        private final HashMap arguments = new HashMap();

        /**
         * addedList is stored before removedList is checked, but the exception discards the
         * half-built object, so no instance ever holds just one list.
         */
        private ActionSelectorToOrder(@NonNull IntlTalkTextAddonList addedList,
                                      @NonNull IntlTalkTextAddonList removedList) {
            if (addedList == null) {
                throw new IllegalArgumentException("Argument \"addedList\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("addedList", addedList);
                if (removedList == null) {
                    throw new IllegalArgumentException("Argument \"removedList\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("removedList", removedList);
                }
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Builds a new Bundle on each call, so callers may change the result without affecting
            // this action.
            Bundle __results = new Bundle();
            if (this.arguments.containsKey("addedList")) {
                IntlTalkTextAddonList addedList = (IntlTalkTextAddonList) this.arguments.get("addedList");
                // The Parcelable branch is taken when the list type is Parcelable or the value is
                // null. Casting null always succeeds, so a null still produces a key.
                if (Parcelable.class.isAssignableFrom(IntlTalkTextAddonList.class) || addedList == null) {
                    __results.putParcelable("addedList", (Parcelable) Parcelable.class.cast(addedList));
                } else if (Serializable.class.isAssignableFrom(IntlTalkTextAddonList.class)) {
                    __results.putSerializable("addedList", (Serializable) Serializable.class.cast(addedList));
                } else {
                    throw new UnsupportedOperationException(IntlTalkTextAddonList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }

            // Same encoding rule as for addedList, applied independently, so each key is written
            // or rejected on its own.
            if (this.arguments.containsKey("removedList")) {
                IntlTalkTextAddonList removedList = (IntlTalkTextAddonList) this.arguments.get("removedList");
                if (Parcelable.class.isAssignableFrom(IntlTalkTextAddonList.class) || removedList == null) {
                    __results.putParcelable("removedList", (Parcelable) Parcelable.class.cast(removedList));
                } else if (Serializable.class.isAssignableFrom(IntlTalkTextAddonList.class)) {
                    __results.putSerializable("removedList", (Serializable) Serializable.class.cast(removedList));
                } else {
                    throw new UnsupportedOperationException(IntlTalkTextAddonList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }

            return __results;
        }

        @Override
        public int getActionId() {
            // Every instance reports the same action id, but equals and hashCode still take it in.
            return R.id.actionSelectorToOrder;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public IntlTalkTextAddonList getAddedList() {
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
                    IntlTalkTextListDirections.ActionSelectorToOrder that = (IntlTalkTextListDirections.ActionSelectorToOrder) object;
                    // A present key compares differently from an absent one, even when both
                    // getters would return null.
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

                        // Reached only once addedList has matched, so removedList decides the
                        // result next.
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

                            // Both lists match here, so the action id is the last field that can
                            // make the objects differ.
                            return this.getActionId() == that.getActionId();
                        }
                    }
                } else {
                    return false;
                }
            }
        }

        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getAddedList() != null ? this.getAddedList().hashCode() : 0);
            result = 31 * result + (this.getRemovedList() != null ? this.getRemovedList().hashCode() : 0);
            // Worked through: with list hashes a and b and action id n, the result is 31·(961 +
            // 31a + b) + n, wrapping on int overflow. A null list contributes 0.
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            // Includes the action id so that log output shows which action the lists belong to.
            return "ActionSelectorToOrder(actionId=" + this.getActionId() + "){addedList=" + this.getAddedList() + ", removedList=" + this.getRemovedList() + "}";
        }
    }
}
