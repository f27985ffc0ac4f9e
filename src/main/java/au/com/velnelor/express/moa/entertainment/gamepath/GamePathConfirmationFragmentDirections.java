/*
 * Builds the navigation action from the confirmation screen to the result screen, carrying an
 * email string and an isActivation flag. The static factory is the only way to create the action.
 * getArguments turns the stored map into a Bundle with the keys email and isActivation, which
 * GamePathResultFragmentArgs.fromBundle reads back on the receiving side, so the key names must
 * stay identical in both places.
 */
package au.com.velnelor.express.moa.entertainment.gamepath;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class GamePathConfirmationFragmentDirections {

    public static class ActionGamePathConfirmationToResult implements NavDirections {
        /**
         * Holds both keys once the constructor returns. email may be null, and isActivation is
         * stored boxed.
         */
        private final HashMap arguments;

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            // Fixed action id. It also takes part in equals and hashCode, so actions with
            // different ids never compare equal.
            return 2131361984;
        }

        private ActionGamePathConfirmationToResult(String email, boolean isActivation) {
            this.arguments = new HashMap();
            this.arguments.put("email", email);
            this.arguments.put("isActivation", isActivation);
        }

        public String getEmail() {
            return (String) this.arguments.get("email");
        }

        public boolean getIsActivation() {
            // Unboxes the stored Boolean. The constructor always puts a value under this key, so
            // the unboxing does not meet null here.
            return (Boolean) this.arguments.get("isActivation");
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionGamePathConfirmationToResult actionGamePathConfirmationToResult = (ActionGamePathConfirmationToResult) obj;
            if (this.arguments.containsKey("email") != actionGamePathConfirmationToResult.arguments.containsKey("email")) {
                return false;
            }
            if (getEmail() != null ? !getEmail().equals(actionGamePathConfirmationToResult.getEmail()) : actionGamePathConfirmationToResult.getEmail() != null) {
                return false;
            }
            return this.arguments.containsKey("isActivation") == actionGamePathConfirmationToResult.arguments.containsKey("isActivation") && getIsActivation() == actionGamePathConfirmationToResult.getIsActivation() && getActionId() == actionGamePathConfirmationToResult.getActionId();
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Both keys are present after construction, so these checks pass. A null email is
            // still written as an entry with a null string.
            if (this.arguments.containsKey("email")) {
                bundle.putString("email", (String) this.arguments.get("email"));
            }
            if (this.arguments.containsKey("isActivation")) {
                bundle.putBoolean("isActivation", ((Boolean) this.arguments.get("isActivation")).booleanValue());
            }
            return bundle;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Example: email null and isActivation true gives ((0 + 31) * 31 + 1) * 31 + action id
            // = 29822 + action id.
            return (((((getEmail() != null ? getEmail().hashCode() : 0) + 31) * 31) + (getIsActivation() ? 1 : 0)) * 31) + getActionId();
        }

        @Override // java.lang.Object
        public String toString() {
            return "ActionGamePathConfirmationToResult(actionId=" + getActionId() + "){email=" + getEmail() + ", isActivation=" + getIsActivation() + "}";
        }
    }

    public static ActionGamePathConfirmationToResult actionGamePathConfirmationToResult(String email, boolean isActivation) {
        return new ActionGamePathConfirmationToResult(email, isActivation);
    }
}
