/*
 * Builds navigation actions for the eSIM onboarding flow. Static factory methods return
 * NavDirections objects, and each object pairs a fixed action resource id with an argument map
 * that the navigation controller reads through getActionId and getArguments. Each action class
 * keeps its arguments in a private HashMap keyed by argument name. Constructors fill the required
 * arguments and reject null, and the single setter fills an optional one. getArguments turns the
 * map into a Bundle and writes defaults for optional arguments that were never put; equals,
 * hashCode and toString read the same map through typed getters.
 */
package au.com.velnelor.express.moa.onboarding.esim;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.onboarding.esim.model.EsimError;
import au.com.velnelor.portal.express.mobileapi.model.profile.LinkedService;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories. The nested action classes have private constructors, so outside
 * this class these factories are the only way to create them.
 */
public class EsimNavDirections {
    /**
     * Wraps the error in a link-error action. A null error throws IllegalArgumentException in the
     * constructor, so no action is ever built without its required argument.
     */
    @NonNull
    public static ActionEsimLinkError linkError(@NonNull
                                                        EsimError error) {
        return new ActionEsimLinkError(error);
    }

    /**
     * Returns a plan-list action with an empty argument map. Call setContactId on the result
     * before navigating to pass a contact id; otherwise getArguments writes null for it.
     */
    @NonNull
    public static ActionEsimGetStartedToEsimPlanList toPlanList() {
        return new ActionEsimGetStartedToEsimPlanList();
    }

    /**
     * tokenId is required for the date-of-birth step, so it is passed here instead of through a
     * setter, and a null value throws in the constructor.
     */
    @NonNull
    public static ActionEsimGetStartedToEsimVerifyDob toVerifyDob(@NonNull String tokenId) {
        return new ActionEsimGetStartedToEsimVerifyDob(tokenId);
    }

    public static class ActionEsimGetStartedToEsimPlanList implements NavDirections {
        /**
         * Raw map keyed by argument name. equals treats an absent key and a key mapped to null as
         * different, even though getArguments writes null for both.
         */
        private final HashMap arguments = new HashMap();

        private ActionEsimGetStartedToEsimPlanList() {
        }

        /**
         * Returns this so calls can chain, as in toPlanList().setContactId(id). Putting null still
         * adds the key, which makes this action unequal to one where contactId was never set.
         */
        @NonNull
        public ActionEsimGetStartedToEsimPlanList setContactId(@Nullable String contactId) {
            this.arguments.put("contactId", contactId);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_esim_get_started_to_esim_plan_list;
        }

        /**
         * Every declared argument ends up in the Bundle. Present keys are copied with their
         * values, and absent keys get defaults: null for the strings and linkedService, false for
         * the two flags. The destination therefore always finds each key.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("tokenId")) {
                String tokenId = (String) arguments.get("tokenId");
                __result.putString("tokenId", tokenId);
            }
            else {
                __result.putString("tokenId", null);
            }
            if (arguments.containsKey("linkedService")) {
                LinkedService linkedService = (LinkedService) arguments.get("linkedService");
                // The branch is picked from the declared class LinkedService, not from the runtime
                // object, so every value takes the same branch. A null value goes through
                // putParcelable, which stores null under the key.
                if (Parcelable.class.isAssignableFrom(LinkedService.class)
                        || linkedService == null) {
                    __result.putParcelable("linkedService", (Parcelable) Parcelable.class.cast(linkedService));
                }
                else if (Serializable.class.isAssignableFrom(LinkedService.class)) {
                    __result.putSerializable("linkedService", (Serializable) Serializable.class.cast(linkedService));
                }
                else {
                    // Reached only when LinkedService is neither Parcelable nor Serializable, so
                    // it fails on every call that has the key, whatever the value.
                    throw new UnsupportedOperationException(LinkedService.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            else {
                // Writes null under the key so the destination sees it as present, matching the
                // null default of the other optional arguments.
                __result.putSerializable("linkedService", null);
            }
            if (arguments.containsKey("contactId")) {
                String contactId = (String) arguments.get("contactId");
                __result.putString("contactId", contactId);
            }
            else {
                __result.putString("contactId", null);
            }
            if (arguments.containsKey("isPrepaidActivation")) {
                // The cast unboxes the stored Boolean, so a key holding null would throw here,
                // while the getter below reads that same case as false.
                boolean isPrepaidActivation = (boolean) arguments.get("isPrepaidActivation");
                __result.putBoolean("isPrepaidActivation", isPrepaidActivation);
            }
            else {
                __result.putBoolean("isPrepaidActivation", false);
            }
            if (arguments.containsKey("isNewPrepaidCustomer")) {
                boolean isNewPrepaidCustomer = (boolean) arguments.get("isNewPrepaidCustomer");
                __result.putBoolean("isNewPrepaidCustomer", isNewPrepaidCustomer);
            }
            else {
                __result.putBoolean("isNewPrepaidCustomer", false);
            }
            return __result;
        }

        @Nullable
        public String getTokenId() {
            return (String) arguments.get("tokenId");
        }

        @Nullable
        public LinkedService getLinkedService() {
            return (LinkedService) arguments.get("linkedService");
        }

        @Nullable
        public String getContactId() {
            return (String) arguments.get("contactId");
        }

        /**
         * Boolean.TRUE.equals returns false for an absent key or a null value, so this getter
         * never throws, unlike a direct unboxing cast.
         */
        public boolean isPrepaidActivation() {
            return Boolean.TRUE.equals(arguments.get("isPrepaidActivation"));
        }

        public boolean isNewPrepaidCustomer() {
            return Boolean.TRUE.equals(arguments.get("isNewPrepaidCustomer"));
        }

        /**
         * Two actions are equal only when each argument has the same presence in both maps and the
         * same value, and their action ids match. Because presence is compared first, a key set to
         * null differs from a key never set.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionEsimGetStartedToEsimPlanList that = (ActionEsimGetStartedToEsimPlanList) object;
            if (arguments.containsKey("tokenId") != that.arguments.containsKey("tokenId")) {
                return false;
            }
            if (getTokenId() != null ? !getTokenId().equals(that.getTokenId()) : that.getTokenId() != null) {
                return false;
            }
            if (arguments.containsKey("linkedService") != that.arguments.containsKey("linkedService")) {
                return false;
            }
            if (getLinkedService() != null ? !getLinkedService().equals(that.getLinkedService()) : that.getLinkedService() != null) {
                return false;
            }
            if (arguments.containsKey("contactId") != that.arguments.containsKey("contactId")) {
                return false;
            }
            if (getContactId() != null ? !getContactId().equals(that.getContactId()) : that.getContactId() != null) {
                return false;
            }
            if (arguments.containsKey("isPrepaidActivation") != that.arguments.containsKey("isPrepaidActivation")) {
                return false;
            }
            if (isPrepaidActivation() != that.isPrepaidActivation()) {
                return false;
            }
            if (arguments.containsKey("isNewPrepaidCustomer") != that.arguments.containsKey("isNewPrepaidCustomer")) {
                return false;
            }
            if (isNewPrepaidCustomer() != that.isNewPrepaidCustomer()) {
                return false;
            }
            // This check cannot fail once the classes match, since getActionId returns one
            // constant per class.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Folds each argument into a running value with multiplier 31; nulls and false add 0, and
         * true adds 1. Key presence is left out, so actions that equals tells apart by presence
         * alone get the same hash, which the equals contract allows.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getTokenId() != null ? getTokenId().hashCode() : 0);
            result = 31 * result + (getLinkedService() != null ? getLinkedService().hashCode() : 0);
            result = 31 * result + (getContactId() != null ? getContactId().hashCode() : 0);
            result = 31 * result + (isPrepaidActivation() ? 1 : 0);
            result = 31 * result + (isNewPrepaidCustomer() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionEsimGetStartedToEsimPlanList(actionId=" + getActionId() + "){"
                    + "tokenId=" + getTokenId()
                    + ", linkedService=" + getLinkedService()
                    + ", contactId=" + getContactId()
                    + ", isPrepaidActivation=" + isPrepaidActivation()
                    + ", isNewPrepaidCustomer=" + isNewPrepaidCustomer()
                    + "}";
        }
    }

    /**
     * Action to the date-of-birth check. Its only argument, tokenId, is set once in the
     * constructor and never changes, so getArguments always copies it.
     */
    public static class ActionEsimGetStartedToEsimVerifyDob implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionEsimGetStartedToEsimVerifyDob(@NonNull String tokenId) {
            if (tokenId == null) {
                throw new IllegalArgumentException("Argument \"tokenId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tokenId", tokenId);
        }

        @Override
        public int getActionId() {
            return R.id.action_esim_get_started_to_esim_verify_dob;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The key is always present because the constructor puts it, so unlike the plan-list
            // action there is no default branch.
            if (arguments.containsKey("tokenId")) {
                String tokenId = (String) arguments.get("tokenId");
                __result.putString("tokenId", tokenId);
            }
            return __result;
        }

        /**
         * Never returns null for instances from toVerifyDob, because the constructor refuses a
         * null token.
         */
        @NonNull
        public String getTokenId() {
            return (String) arguments.get("tokenId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionEsimGetStartedToEsimVerifyDob that = (ActionEsimGetStartedToEsimVerifyDob) object;
            if (arguments.containsKey("tokenId") != that.arguments.containsKey("tokenId")) {
                return false;
            }
            if (getTokenId() != null ? !getTokenId().equals(that.getTokenId()) : that.getTokenId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Worked example: with tokenId hash h and action id a, the result is 31 * (31 + h) + a,
         * because the start value 1 is multiplied by 31 first.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getTokenId() != null ? getTokenId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionEsimGetStartedToEsimVerifyDob(actionId=" + getActionId() + "){"
                    + "tokenId=" + getTokenId()
                    + "}";
        }
    }

    /**
     * Action to the error screen, carrying a required error and an isPrepaidActivation flag. The
     * constructor never puts the flag, so it reads as false and getArguments writes false.
     */
    public static class ActionEsimLinkError implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionEsimLinkError(@NonNull EsimError error) {
            if (error == null) {
                throw new IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("error", error);
        }

        @Override
        public int getActionId() {
            return R.id.action_esim_link_error;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // An absent flag is written as false, so the destination always receives a boolean for
            // it.
            if (arguments.containsKey("isPrepaidActivation")) {
                boolean isPrepaidActivation = (boolean) arguments.get("isPrepaidActivation");
                __result.putBoolean("isPrepaidActivation", isPrepaidActivation);
            }
            else {
                __result.putBoolean("isPrepaidActivation", false);
            }
            // error is always present, because the constructor puts it and rejects null. As with
            // linkedService above, the choice between Parcelable and Serializable follows the
            // declared EsimError class.
            if (arguments.containsKey("error")) {
                EsimError error = (EsimError) arguments.get("error");
                if (Parcelable.class.isAssignableFrom(EsimError.class)
                        || error == null) {
                    __result.putParcelable("error", (Parcelable) Parcelable.class.cast(error));
                }
                else if (Serializable.class.isAssignableFrom(EsimError.class)) {
                    __result.putSerializable("error", (Serializable) Serializable.class.cast(error));
                }
                else {
                    throw new UnsupportedOperationException(EsimError.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        public boolean isPrepaidActivation() {
            return Boolean.TRUE.equals(arguments.get("isPrepaidActivation"));
        }

        @NonNull
        public EsimError getError() {
            return (EsimError) arguments.get("error");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionEsimLinkError that = (ActionEsimLinkError) object;
            if (arguments.containsKey("isPrepaidActivation") != that.arguments.containsKey("isPrepaidActivation")) {
                return false;
            }
            if (isPrepaidActivation() != that.isPrepaidActivation()) {
                return false;
            }
            if (arguments.containsKey("error") != that.arguments.containsKey("error")) {
                return false;
            }
            if (getError() != null ? !getError().equals(that.getError()) : that.getError() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Folding order is flag, error, action id. With the flag false, error hash e and action id
         * a, the result is 31 * (961 + e) + a.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (isPrepaidActivation() ? 1 : 0);
            result = 31 * result + (getError() != null ? getError().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionEsimLinkError(actionId=" + getActionId() + "){"
                    + "isPrepaidActivation=" + isPrepaidActivation()
                    + ", error=" + getError()
                    + "}";
        }
    }
}
