/*
 * Provides the navigation requests that leave the enrollment flow. Three of them lead to the step
 * destinations and carry no arguments. The fourth goes to the loading destination and carries a
 * LoadingState. The argumentless ones are plain ActionOnlyNavDirections. The loading request keeps
 * its values in a map and turns them into a Bundle in getArguments, choosing parcel or
 * serializable storage for each entry. Its equality and hash code cover both entries and the
 * action id.
 */
package au.com.velnelor.express.moa.mids;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.mids.service.model.DocumentData;

import java.io.Serializable;
import java.util.HashMap;

public class EnrollmentToLoadingDirections {

    /**
     * Each of these three returns a request with only an action id; getArguments on it yields an
     * empty Bundle.
     */
    public static NavDirections actionEnrollmentToFirstStep() {
        return new ActionOnlyNavDirections(R.id.action_enrollment_to_firstStep);
    }

    public static NavDirections actionEnrollmentToSecondStep() {
        return new ActionOnlyNavDirections(R.id.action_enrollment_to_secondStep);
    }

    public static NavDirections actionEnrollmentToThirdStep() {
        return new ActionOnlyNavDirections(R.id.action_enrollment_to_thirdStep);
    }

    /**
     * Validates the LoadingState and returns a loading request that holds only that value.
     */
    public static EnrollmentToLoadingAction actionEnrollmentToLoading(
            LoadingState loadingState) {
        return new EnrollmentToLoadingAction(loadingState);
    }

    public static class EnrollmentToLoadingAction implements NavDirections {
        /**
         * The constructor stores only loadingState. No code here writes documentData, so that key
         * stays absent.
         */
        private final HashMap values = new HashMap();

        @SuppressWarnings("unchecked")
        private EnrollmentToLoadingAction(LoadingState loadingState) {
            // Null is refused at construction, so loadingState is always present and non-null.
            if (loadingState == null) {
                throw new IllegalArgumentException("Argument \"loadingState\" is marked as non-null but was passed a null value.");
            }
            this.values.put("loadingState", loadingState);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (values.containsKey("loadingState")) {
                LoadingState loadingState = (LoadingState) values.get("loadingState");
                // check if value is parcelable or a not null serializable
                if (Parcelable.class.isAssignableFrom(LoadingState.class) || loadingState == null) {
                    __result.putParcelable("loadingState", Parcelable.class.cast(loadingState));
                } else if (Serializable.class.isAssignableFrom(LoadingState.class)) {
                    __result.putSerializable("loadingState", Serializable.class.cast(loadingState));
                } else {
                    throw new UnsupportedOperationException(LoadingState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // Because no method here stores documentData, this check is false for instances built
            // through this class and the else branch runs.
            if (values.containsKey("documentData")) {
                DocumentData documentData = (DocumentData) values.get("documentData");
                // check if value is parcelable or a not null serializable
                if (Parcelable.class.isAssignableFrom(DocumentData.class) || documentData == null) {
                    __result.putParcelable("documentData", Parcelable.class.cast(documentData));
                } else if (Serializable.class.isAssignableFrom(DocumentData.class)) {
                    __result.putSerializable("documentData", Serializable.class.cast(documentData));
                } else {
                    throw new UnsupportedOperationException(DocumentData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // A null documentData entry is written, so the receiving side finds the key
                // present with a null value.
                __result.putSerializable("documentData", null);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_enrollment_to_loading;
        }

        @SuppressWarnings("unchecked")
        public LoadingState getLoadingState() {
            return (LoadingState) values.get("loadingState");
        }

        @SuppressWarnings("unchecked")
        public DocumentData getDocumentData() {
            // Returns null for instances built through this class, because the map has no
            // documentData entry.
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
            EnrollmentToLoadingAction that = (EnrollmentToLoadingAction) object;
            if (values.containsKey("loadingState") != that.values.containsKey("loadingState")) {
                return false;
            }
            if (getLoadingState() != null ? !getLoadingState().equals(that.getLoadingState()) : that.getLoadingState() != null) {
                return false;
            }
            // documentData presence is compared separately, and it matches for all instances
            // created by the factory.
            if (values.containsKey("documentData") != that.values.containsKey("documentData")) {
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
            int result = 1;
            result = 31 * result + (getLoadingState() != null ? getLoadingState().hashCode() : 0);
            // An absent documentData adds 0. For example, a LoadingState hash of 3 and an id of 9
            // give 31+3 = 34, then 31*34+0 = 1054, then 31*1054+9 = 32683.
            result = 31 * result + (getDocumentData() != null ? getDocumentData().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the action id, then both arguments; documentData shows as null.
            return "ActionEnrollmentToLoading(actionId=" + getActionId() + "){"
                    + "loadingState=" + getLoadingState()
                    + ", documentData=" + getDocumentData()
                    + "}";
        }
    }
}
