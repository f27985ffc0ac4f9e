/*
 * Packages navigation arguments for two screen transitions in the Flex management flow and turns
 * them into an Android Bundle that the Navigation component can hand to the destination. Each
 * static factory validates its required arguments and returns an object that keeps every argument
 * in a private string-keyed map. Callers can add the optional recharge model through a chained
 * setter before navigating. getArguments() copies the map into a Bundle, writing each object as
 * Parcelable or Serializable depending on its declared class. equals, hashCode and toString all
 * read through the same getters, so two directions match only when their stored keys, values and
 * action id match.
 */
package au.com.velnelor.express.moa.flex.manage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import au.com.velnelor.express.moa.activation.model.ActivationPlan;
import au.com.velnelor.express.moa.activation.model.CardVerificationResponse;
import au.com.velnelor.express.moa.flex.FlexManageType;
import au.com.velnelor.express.moa.flex.model.crimson.RechargeCrimsonModel;
import au.com.velnelor.express.moa.recharge.autorecharge.AutoRechargeSetupRequest;
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRecharge;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds no state of its own; it only provides the two static factories and the two NavDirections
 * types they build.
 */
public class FlexManageDirections {

    @NonNull
    public static ActionConfirmationToTerms actionConfirmationToTerms(
            @Nullable AutoRechargeSetupRequest autoRechargeSetupRequest, @NonNull AutoRechargeCaller autoRechargeCaller, @NonNull ActivationPlan selectedPlan, @Nullable AutoRecharge autoRecharge, @NonNull PrepaidBalance prepaidBalance, @NonNull FlexManageType flexType, @NonNull String planStatus, @NonNull String autoRechargeStatus
    ) {
        return new ActionConfirmationToTerms(autoRechargeSetupRequest, autoRechargeCaller, selectedPlan, autoRecharge, prepaidBalance, flexType, planStatus, autoRechargeStatus);
    }

    @NonNull
    public static ActionConfirmDetailsToFlexCardUpdate actionConfirmDetailsToFlexCardUpdate(
            boolean isUpdate, @NonNull ActivationPlan selectedPlan, @Nullable AutoRecharge autoRecharge, @NonNull PrepaidBalance prepaidBalance, @NonNull FlexManageType flexType, @NonNull String planStatus, @NonNull String autoRechargeStatus
    ) {
        return new ActionConfirmDetailsToFlexCardUpdate(isUpdate, selectedPlan, autoRecharge, prepaidBalance, flexType, planStatus, autoRechargeStatus);
    }

    /**
     * Holds the arguments for R.id.action_confirmation_to_terms. Besides the constructor values,
     * it can carry a recharge model added later, and its Bundle always includes a
     * cardVerificationResponse entry.
     */
    public static class ActionConfirmationToTerms implements
            NavDirections {
        /**
         * Every argument lives here under its string key, and the getters cast values back on
         * read. Whether a key is present matters on its own: getArguments() skips absent keys or
         * writes a default for them, and equals treats an absent key and a stored null as
         * different.
         */
        @NonNull
        private final HashMap arguments = new HashMap();

        /**
         * Checks the required arguments in parameter order and throws on the first null it meets.
         * Example: if both autoRechargeCaller and selectedPlan are null, the message names
         * autoRechargeCaller. The values stored before the throw are lost with the half-built
         * object, so callers never see a partly filled direction.
         */
        @SuppressLint({"RestrictedApi"})
        private ActionConfirmationToTerms(@Nullable AutoRechargeSetupRequest autoRechargeSetupRequest, @NonNull AutoRechargeCaller autoRechargeCaller, @NonNull ActivationPlan selectedPlan, @Nullable AutoRecharge autoRecharge, @NonNull PrepaidBalance prepaidBalance, @NonNull FlexManageType flexType, @NonNull String planStatus, @NonNull String autoRechargeStatus) {
            // Stored with no check, even when null, so this key is always present and the Bundle
            // always gets an entry for it.
            this.arguments.put("autoRechargeSetupRequest", autoRechargeSetupRequest);
            if (autoRechargeCaller == null) {
                throw new IllegalArgumentException("Argument \"autoRechargeCaller\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("autoRechargeCaller", autoRechargeCaller);
                if (selectedPlan == null) {
                    throw new IllegalArgumentException("Argument \"selectedPlan\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("selectedPlan", selectedPlan);
                    // autoRecharge is nullable like the setup request, so it is stored before the
                    // next check whatever its value.
                    this.arguments.put("autoRecharge", autoRecharge);
                    if (prepaidBalance == null) {
                        throw new IllegalArgumentException("Argument \"prepaidBalance\" is marked as non-null but was passed a null value.");
                    } else {
                        this.arguments.put("prepaidBalance", prepaidBalance);
                        if (flexType == null) {
                            throw new IllegalArgumentException("Argument \"flexType\" is marked as non-null but was passed a null value.");
                        } else {
                            this.arguments.put("flexType", flexType);
                            if (planStatus == null) {
                                throw new IllegalArgumentException("Argument \"planStatus\" is marked as non-null but was passed a null value.");
                            } else {
                                this.arguments.put("planStatus", planStatus);
                                if (autoRechargeStatus == null) {
                                    throw new IllegalArgumentException("Argument \"autoRechargeStatus\" is marked as non-null but was passed a null value.");
                                } else {
                                    this.arguments.put("autoRechargeStatus", autoRechargeStatus);
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Returns this so the call can be chained onto the factory. Passing null still creates the
         * key, so a direction built with setRechargeCrimsonModel(null) is not equal to one where
         * the setter was never called, even though both getters return null.
         */
        @NonNull
        @SuppressLint({"RestrictedApi"})
        public ActionConfirmationToTerms setRechargeCrimsonModel(@Nullable RechargeCrimsonModel rechargeCrimsonModel) {
            this.arguments.put("rechargeCrimsonModel", rechargeCrimsonModel);
            return this;
        }

        /**
         * Builds a new Bundle on each call from the current map contents. For each object
         * argument, the Parcelable or Serializable choice depends on the declared class, not the
         * runtime value. A class that is neither makes this method throw
         * UnsupportedOperationException.
         */
        @Override
        @NonNull
        @SuppressLint({"RestrictedApi"})
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            AutoRechargeSetupRequest autoRechargeSetupRequest;
            if (this.arguments.containsKey("autoRechargeSetupRequest")) {
                autoRechargeSetupRequest = (AutoRechargeSetupRequest) this.arguments.get("autoRechargeSetupRequest");
                // Parcelable wins whenever the declared class implements it. A null value also
                // takes this branch, because Class.cast(null) returns null and putParcelable then
                // stores a null entry under the key.
                if (Parcelable.class.isAssignableFrom(AutoRechargeSetupRequest.class) || autoRechargeSetupRequest == null) {
                    __result.putParcelable("autoRechargeSetupRequest", (Parcelable) Parcelable.class.cast(autoRechargeSetupRequest));
                } else {
                    // This is reached only for a non-null value whose declared class is not
                    // Parcelable. Enums implement Serializable, so an enum type passes this check
                    // and is written with putSerializable.
                    if (!Serializable.class.isAssignableFrom(AutoRechargeSetupRequest.class)) {
                        throw new UnsupportedOperationException(AutoRechargeSetupRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("autoRechargeSetupRequest", (Serializable) Serializable.class.cast(autoRechargeSetupRequest));
                }
            }

            // Same rule as above for the caller. The constructor never stores null here, so the
            // null shortcut does not apply and the declared class alone picks the branch.
            AutoRechargeCaller autoRechargeCaller;
            if (this.arguments.containsKey("autoRechargeCaller")) {
                autoRechargeCaller = (AutoRechargeCaller) this.arguments.get("autoRechargeCaller");
                if (Parcelable.class.isAssignableFrom(AutoRechargeCaller.class) || autoRechargeCaller == null) {
                    __result.putParcelable("autoRechargeCaller", (Parcelable) Parcelable.class.cast(autoRechargeCaller));
                } else {
                    if (!Serializable.class.isAssignableFrom(AutoRechargeCaller.class)) {
                        throw new UnsupportedOperationException(AutoRechargeCaller.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("autoRechargeCaller", (Serializable) Serializable.class.cast(autoRechargeCaller));
                }
            }

            ActivationPlan selectedPlan;
            if (this.arguments.containsKey("selectedPlan")) {
                selectedPlan = (ActivationPlan) this.arguments.get("selectedPlan");
                // The condition is the negation of the one used for the other fields, with the
                // branches swapped. The result is the same rule: Serializable only when the
                // declared class is not Parcelable and the value is non-null.
                if (!Parcelable.class.isAssignableFrom(ActivationPlan.class) && selectedPlan != null) {
                    if (!Serializable.class.isAssignableFrom(ActivationPlan.class)) {
                        throw new UnsupportedOperationException(ActivationPlan.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("selectedPlan", (Serializable) Serializable.class.cast(selectedPlan));
                } else {
                    __result.putParcelable("selectedPlan", (Parcelable) Parcelable.class.cast(selectedPlan));
                }
            }

            AutoRecharge autoRecharge;
            if (this.arguments.containsKey("autoRecharge")) {
                autoRecharge = (AutoRecharge) this.arguments.get("autoRecharge");
                if (Parcelable.class.isAssignableFrom(AutoRecharge.class) || autoRecharge == null) {
                    __result.putParcelable("autoRecharge", (Parcelable) Parcelable.class.cast(autoRecharge));
                } else {
                    if (!Serializable.class.isAssignableFrom(AutoRecharge.class)) {
                        throw new UnsupportedOperationException(AutoRecharge.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("autoRecharge", (Serializable) Serializable.class.cast(autoRecharge));
                }
            }

            // The balance is guaranteed non-null by the constructor, so only its declared class
            // decides how it is written.
            PrepaidBalance prepaidBalance;
            if (this.arguments.containsKey("prepaidBalance")) {
                prepaidBalance = (PrepaidBalance) this.arguments.get("prepaidBalance");
                if (Parcelable.class.isAssignableFrom(PrepaidBalance.class) || prepaidBalance == null) {
                    __result.putParcelable("prepaidBalance", (Parcelable) Parcelable.class.cast(prepaidBalance));
                } else {
                    if (!Serializable.class.isAssignableFrom(PrepaidBalance.class)) {
                        throw new UnsupportedOperationException(PrepaidBalance.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("prepaidBalance", (Serializable) Serializable.class.cast(prepaidBalance));
                }
            }

            // FlexManageType follows the same rule. If it is an enum that does not implement
            // Parcelable, it is written with putSerializable.
            FlexManageType flexType;
            if (this.arguments.containsKey("flexType")) {
                flexType = (FlexManageType) this.arguments.get("flexType");
                if (Parcelable.class.isAssignableFrom(FlexManageType.class) || flexType == null) {
                    __result.putParcelable("flexType", (Parcelable) Parcelable.class.cast(flexType));
                } else {
                    if (!Serializable.class.isAssignableFrom(FlexManageType.class)) {
                        throw new UnsupportedOperationException(FlexManageType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("flexType", (Serializable) Serializable.class.cast(flexType));
                }
            }

            // Strings go straight in with putString. The single local is reused for both status
            // keys, and both are always present because the constructor requires them.
            String status;
            if (this.arguments.containsKey("planStatus")) {
                status = (String) this.arguments.get("planStatus");
                __result.putString("planStatus", status);
            }

            if (this.arguments.containsKey("autoRechargeStatus")) {
                status = (String) this.arguments.get("autoRechargeStatus");
                __result.putString("autoRechargeStatus", status);
            }

            // The recharge model is the only argument added after construction, so this key may be
            // missing here.
            RechargeCrimsonModel rechargeCrimsonModel;
            if (this.arguments.containsKey("rechargeCrimsonModel")) {
                rechargeCrimsonModel = (RechargeCrimsonModel) this.arguments.get("rechargeCrimsonModel");
                if (Parcelable.class.isAssignableFrom(RechargeCrimsonModel.class) || rechargeCrimsonModel == null) {
                    __result.putParcelable("rechargeCrimsonModel", (Parcelable) Parcelable.class.cast(rechargeCrimsonModel));
                } else {
                    if (!Serializable.class.isAssignableFrom(RechargeCrimsonModel.class)) {
                        throw new UnsupportedOperationException(RechargeCrimsonModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("rechargeCrimsonModel", (Serializable) Serializable.class.cast(rechargeCrimsonModel));
                }
            } else {
                // When the setter was never called, a null is written anyway, so the destination
                // always finds the rechargeCrimsonModel key in the Bundle.
                __result.putSerializable("rechargeCrimsonModel", (Serializable) null);
            }

            // Nothing in this class puts cardVerificationResponse into the map, so the else branch
            // runs and the Bundle gets a null entry under this key.
            CardVerificationResponse cardVerificationResponse;
            if (this.arguments.containsKey("cardVerificationResponse")) {
                cardVerificationResponse = (CardVerificationResponse) this.arguments.get("cardVerificationResponse");
                if (Parcelable.class.isAssignableFrom(CardVerificationResponse.class) || cardVerificationResponse == null) {
                    __result.putParcelable("cardVerificationResponse", (Parcelable) Parcelable.class.cast(cardVerificationResponse));
                } else {
                    if (!Serializable.class.isAssignableFrom(CardVerificationResponse.class)) {
                        throw new UnsupportedOperationException(CardVerificationResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("cardVerificationResponse", (Serializable) Serializable.class.cast(cardVerificationResponse));
                }
            } else {
                __result.putSerializable("cardVerificationResponse", (Serializable) null);
            }

            // The returned Bundle is independent of the map, so later setter calls do not change a
            // Bundle that was already built.
            return __result;
        }

        /**
         * Used by NavController as the navigation action to run. equals and hashCode also compare
         * it.
         */
        @Override
        public int getActionId() {
            return R.id.action_confirmation_to_terms;
        }

        /**
         * The getters cast whatever is stored under their key. An absent key and a stored null
         * both come back as null.
         */
        @Nullable
        public AutoRechargeSetupRequest getAutoRechargeSetupRequest() {
            return (AutoRechargeSetupRequest) this.arguments.get("autoRechargeSetupRequest");
        }

        @NonNull
        public AutoRechargeCaller getAutoRechargeCaller() {
            return (AutoRechargeCaller) this.arguments.get("autoRechargeCaller");
        }

        @NonNull
        public ActivationPlan getSelectedPlan() {
            return (ActivationPlan) this.arguments.get("selectedPlan");
        }

        @Nullable
        public AutoRecharge getAutoRecharge() {
            return (AutoRecharge) this.arguments.get("autoRecharge");
        }

        @NonNull
        public PrepaidBalance getPrepaidBalance() {
            return (PrepaidBalance) this.arguments.get("prepaidBalance");
        }

        @NonNull
        public FlexManageType getFlexType() {
            return (FlexManageType) this.arguments.get("flexType");
        }

        @NonNull
        public String getPlanStatus() {
            return (String) this.arguments.get("planStatus");
        }

        @NonNull
        public String getAutoRechargeStatus() {
            return (String) this.arguments.get("autoRechargeStatus");
        }

        @Nullable
        public RechargeCrimsonModel getRechargeCrimsonModel() {
            return (RechargeCrimsonModel) this.arguments.get("rechargeCrimsonModel");
        }

        /**
         * Returns null for every instance built here, since no method of this class stores this
         * key.
         */
        @Nullable
        public CardVerificationResponse getCardVerificationResponse() {
            return (CardVerificationResponse) this.arguments.get("cardVerificationResponse");
        }

        /**
         * Returns false for null or for any other class, including the other direction type.
         * Otherwise it walks the keys in a fixed order: first whether each side has the key, then
         * whether the values are equal (both null counts as equal). The first mismatch ends the
         * walk with false.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ActionConfirmationToTerms that = (ActionConfirmationToTerms) object;
                // Checking presence first separates a missing key from a stored null, which the
                // getters alone cannot do.
                if (this.arguments.containsKey("autoRechargeSetupRequest") != that.arguments.containsKey("autoRechargeSetupRequest")) {
                    return false;
                } else if (this.getAutoRechargeSetupRequest() != null ? this.getAutoRechargeSetupRequest().equals(that.getAutoRechargeSetupRequest()) : that.getAutoRechargeSetupRequest() == null) {
                    if (this.arguments.containsKey("autoRechargeCaller") != that.arguments.containsKey("autoRechargeCaller")) {
                        return false;
                    } else if (this.getAutoRechargeCaller() != null ? this.getAutoRechargeCaller().equals(that.getAutoRechargeCaller()) : that.getAutoRechargeCaller() == null) {
                        if (this.arguments.containsKey("selectedPlan") != that.arguments.containsKey("selectedPlan")) {
                            return false;
                        } else if (this.getSelectedPlan() != null ? this.getSelectedPlan().equals(that.getSelectedPlan()) : that.getSelectedPlan() == null) {
                            if (this.arguments.containsKey("autoRecharge") != that.arguments.containsKey("autoRecharge")) {
                                return false;
                            } else if (this.getAutoRecharge() != null ? this.getAutoRecharge().equals(that.getAutoRecharge()) : that.getAutoRecharge() == null) {
                                if (this.arguments.containsKey("prepaidBalance") != that.arguments.containsKey("prepaidBalance")) {
                                    return false;
                                } else if (this.getPrepaidBalance() != null ? this.getPrepaidBalance().equals(that.getPrepaidBalance()) : that.getPrepaidBalance() == null) {
                                    if (this.arguments.containsKey("flexType") != that.arguments.containsKey("flexType")) {
                                        return false;
                                    } else if (this.getFlexType() != null ? this.getFlexType().equals(that.getFlexType()) : that.getFlexType() == null) {
                                        if (this.arguments.containsKey("planStatus") != that.arguments.containsKey("planStatus")) {
                                            return false;
                                        } else if (this.getPlanStatus() != null ? this.getPlanStatus().equals(that.getPlanStatus()) : that.getPlanStatus() == null) {
                                            if (this.arguments.containsKey("autoRechargeStatus") != that.arguments.containsKey("autoRechargeStatus")) {
                                                return false;
                                            } else if (this.getAutoRechargeStatus() != null ? this.getAutoRechargeStatus().equals(that.getAutoRechargeStatus()) : that.getAutoRechargeStatus() == null) {
                                                if (this.arguments.containsKey("rechargeCrimsonModel") != that.arguments.containsKey("rechargeCrimsonModel")) {
                                                    return false;
                                                } else if (this.getRechargeCrimsonModel() != null ? this.getRechargeCrimsonModel().equals(that.getRechargeCrimsonModel()) : that.getRechargeCrimsonModel() == null) {
                                                    if (this.arguments.containsKey("cardVerificationResponse") != that.arguments.containsKey("cardVerificationResponse")) {
                                                        return false;
                                                    } else if (this.getCardVerificationResponse() != null ? this.getCardVerificationResponse().equals(that.getCardVerificationResponse()) : that.getCardVerificationResponse() == null) {
                                                        // The action id is compared only after every
                                                        // argument matches. It is the same constant for
                                                        // every instance of this class, so in practice it
                                                        // does not change the outcome.
                                                        return this.getActionId() == that.getActionId();
                                                    } else {
                                                        return false;
                                                    }
                                                } else {
                                                    return false;
                                                }
                                            } else {
                                                return false;
                                            }
                                        } else {
                                            return false;
                                        }
                                    } else {
                                        return false;
                                    }
                                } else {
                                    return false;
                                }
                            } else {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        /**
         * Folds each getter's hash into the running result with the usual 31 multiplier, using 0
         * for null and finishing with the action id. Int overflow wraps silently, which is
         * harmless because equal objects still hash the same. It ignores key presence, so the
         * "setter called with null" and "setter never called" cases hash alike, which equals
         * allows.
         */
        @Override
        public int hashCode() {
            int result = 1;
            // Example: result starts at 1, so a null setup request gives 31*1 + 0 = 31, and the
            // next step gives 31*31 + the caller hash = 961 + that hash.
            result = 31 * result + (this.getAutoRechargeSetupRequest() != null ? this.getAutoRechargeSetupRequest().hashCode() : 0);
            result = 31 * result + (this.getAutoRechargeCaller() != null ? this.getAutoRechargeCaller().hashCode() : 0);
            result = 31 * result + (this.getSelectedPlan() != null ? this.getSelectedPlan().hashCode() : 0);
            result = 31 * result + (this.getAutoRecharge() != null ? this.getAutoRecharge().hashCode() : 0);
            result = 31 * result + (this.getPrepaidBalance() != null ? this.getPrepaidBalance().hashCode() : 0);
            result = 31 * result + (this.getFlexType() != null ? this.getFlexType().hashCode() : 0);
            result = 31 * result + (this.getPlanStatus() != null ? this.getPlanStatus().hashCode() : 0);
            result = 31 * result + (this.getAutoRechargeStatus() != null ? this.getAutoRechargeStatus().hashCode() : 0);
            result = 31 * result + (this.getRechargeCrimsonModel() != null ? this.getRechargeCrimsonModel().hashCode() : 0);
            result = 31 * result + (this.getCardVerificationResponse() != null ? this.getCardVerificationResponse().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        /**
         * String.format without a Locale triggers a lint warning, hence DefaultLocale. The int
         * action id is formatted through %s as its decimal value, and null arguments print as
         * "null".
         */
        @Override
        @SuppressLint({"DefaultLocale"})
        public String toString() {
            return String.format("ActionConfirmationToTerms(actionId=%s){autoRechargeSetupRequest=%s, autoRechargeCaller=%s, selectedPlan=%s, autoRecharge=%s, prepaidBalance=%s, flexType=%s, planStatus=%s, autoRechargeStatus=%s, rechargeCrimsonModel=%s, cardVerificationResponse=%s}", this.getActionId(), this.getAutoRechargeSetupRequest(), this.getAutoRechargeCaller(), this.getSelectedPlan(), this.getAutoRecharge(), this.getPrepaidBalance(), this.getFlexType(), this.getPlanStatus(), this.getAutoRechargeStatus(), this.getRechargeCrimsonModel(), this.getCardVerificationResponse());
        }
    }

    /**
     * Holds the arguments for R.id.action_confirm_details_to_flex_card_update. It shares the
     * map-then-Bundle design of the terms direction but adds two boolean flags and has no card
     * verification entry.
     */
    public static class ActionConfirmDetailsToFlexCardUpdate implements
            NavDirections {
        /**
         * Same role as the other direction's map. Values are boxed, so isUpdate is stored as a
         * Boolean and unboxed on read.
         */
        @NonNull
        private final HashMap arguments = new HashMap();

        @SuppressLint({"RestrictedApi"})
        private ActionConfirmDetailsToFlexCardUpdate(boolean isUpdate, @NonNull ActivationPlan selectedPlan, @Nullable AutoRecharge autoRecharge, @NonNull PrepaidBalance prepaidBalance, @NonNull FlexManageType flexType, @NonNull String planStatus, @NonNull String autoRechargeStatus) {
            this.arguments.put("isUpdate", isUpdate);
            if (selectedPlan == null) {
                throw new IllegalArgumentException("Argument \"selectedPlan\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("selectedPlan", selectedPlan);
                // autoRecharge is nullable, so it is stored as given before the balance check.
                this.arguments.put("autoRecharge", autoRecharge);
                if (prepaidBalance == null) {
                    throw new IllegalArgumentException("Argument \"prepaidBalance\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("prepaidBalance", prepaidBalance);
                    if (flexType == null) {
                        throw new IllegalArgumentException("Argument \"flexType\" is marked as non-null but was passed a null value.");
                    } else {
                        this.arguments.put("flexType", flexType);
                        if (planStatus == null) {
                            throw new IllegalArgumentException("Argument \"planStatus\" is marked as non-null but was passed a null value.");
                        } else {
                            this.arguments.put("planStatus", planStatus);
                            if (autoRechargeStatus == null) {
                                throw new IllegalArgumentException("Argument \"autoRechargeStatus\" is marked as non-null but was passed a null value.");
                            } else {
                                this.arguments.put("autoRechargeStatus", autoRechargeStatus);
                            }
                        }
                    }
                }
            }
        }

        /**
         * Chainable like the terms version. Storing null here still marks the key as present for
         * equals.
         */
        @NonNull
        @SuppressLint({"RestrictedApi"})
        public ActionConfirmDetailsToFlexCardUpdate setRechargeCrimsonModel(@Nullable RechargeCrimsonModel rechargeCrimsonModel) {
            this.arguments.put("rechargeCrimsonModel", rechargeCrimsonModel);
            return this;
        }

        /**
         * Converts the map to a Bundle with the same Parcelable-or-Serializable rule as the terms
         * direction. It also writes the two booleans as primitives.
         */
        @Override
        @NonNull
        @SuppressLint({"RestrictedApi"})
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("isUpdate")) {
                // Unboxing is safe because the constructor always stores isUpdate as a non-null
                // Boolean.
                boolean isUpdate = (Boolean) this.arguments.get("isUpdate");
                __result.putBoolean("isUpdate", isUpdate);
            }

            ActivationPlan selectedPlan;
            if (this.arguments.containsKey("selectedPlan")) {
                selectedPlan = (ActivationPlan) this.arguments.get("selectedPlan");
                // Inverted form of the shared rule: Serializable only for a non-null value whose
                // declared class is not Parcelable, otherwise putParcelable.
                if (!Parcelable.class.isAssignableFrom(ActivationPlan.class) && selectedPlan != null) {
                    if (!Serializable.class.isAssignableFrom(ActivationPlan.class)) {
                        throw new UnsupportedOperationException(ActivationPlan.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("selectedPlan", (Serializable) Serializable.class.cast(selectedPlan));
                } else {
                    __result.putParcelable("selectedPlan", (Parcelable) Parcelable.class.cast(selectedPlan));
                }
            }

            AutoRecharge autoRecharge;
            if (this.arguments.containsKey("autoRecharge")) {
                autoRecharge = (AutoRecharge) this.arguments.get("autoRecharge");
                // A null autoRecharge goes to putParcelable, which leaves a null entry under the
                // key.
                if (Parcelable.class.isAssignableFrom(AutoRecharge.class) || autoRecharge == null) {
                    __result.putParcelable("autoRecharge", (Parcelable) Parcelable.class.cast(autoRecharge));
                } else {
                    if (!Serializable.class.isAssignableFrom(AutoRecharge.class)) {
                        throw new UnsupportedOperationException(AutoRecharge.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("autoRecharge", (Serializable) Serializable.class.cast(autoRecharge));
                }
            }

            PrepaidBalance prepaidBalance;
            if (this.arguments.containsKey("prepaidBalance")) {
                prepaidBalance = (PrepaidBalance) this.arguments.get("prepaidBalance");
                if (Parcelable.class.isAssignableFrom(PrepaidBalance.class) || prepaidBalance == null) {
                    __result.putParcelable("prepaidBalance", (Parcelable) Parcelable.class.cast(prepaidBalance));
                } else {
                    if (!Serializable.class.isAssignableFrom(PrepaidBalance.class)) {
                        throw new UnsupportedOperationException(PrepaidBalance.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("prepaidBalance", (Serializable) Serializable.class.cast(prepaidBalance));
                }
            }

            FlexManageType flexType;
            if (this.arguments.containsKey("flexType")) {
                flexType = (FlexManageType) this.arguments.get("flexType");
                if (Parcelable.class.isAssignableFrom(FlexManageType.class) || flexType == null) {
                    __result.putParcelable("flexType", (Parcelable) Parcelable.class.cast(flexType));
                } else {
                    if (!Serializable.class.isAssignableFrom(FlexManageType.class)) {
                        throw new UnsupportedOperationException(FlexManageType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("flexType", (Serializable) Serializable.class.cast(flexType));
                }
            }

            // Both status strings are required by the constructor, so both keys always reach the
            // Bundle.
            String status;
            if (this.arguments.containsKey("planStatus")) {
                status = (String) this.arguments.get("planStatus");
                __result.putString("planStatus", status);
            }

            if (this.arguments.containsKey("autoRechargeStatus")) {
                status = (String) this.arguments.get("autoRechargeStatus");
                __result.putString("autoRechargeStatus", status);
            }

            // Starts from false so that a missing key still produces a value.
            boolean updateCardWithoutPlanChanged = false;
            if (this.arguments.containsKey("updateCardWithoutPlanChanged")) {
                updateCardWithoutPlanChanged = (Boolean) this.arguments.get("updateCardWithoutPlanChanged");
            }

            // Written unconditionally, so the destination always finds this boolean. Without a
            // stored value it reads false.
            __result.putBoolean("updateCardWithoutPlanChanged", updateCardWithoutPlanChanged);
            RechargeCrimsonModel rechargeCrimsonModel;
            if (this.arguments.containsKey("rechargeCrimsonModel")) {
                rechargeCrimsonModel = (RechargeCrimsonModel) this.arguments.get("rechargeCrimsonModel");
                if (Parcelable.class.isAssignableFrom(RechargeCrimsonModel.class) || rechargeCrimsonModel == null) {
                    __result.putParcelable("rechargeCrimsonModel", (Parcelable) Parcelable.class.cast(rechargeCrimsonModel));
                } else {
                    if (!Serializable.class.isAssignableFrom(RechargeCrimsonModel.class)) {
                        throw new UnsupportedOperationException(RechargeCrimsonModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("rechargeCrimsonModel", (Serializable) Serializable.class.cast(rechargeCrimsonModel));
                }
            } else {
                // Writes a null placeholder when the setter was never called, so the key is always
                // in the Bundle.
                __result.putSerializable("rechargeCrimsonModel", (Serializable) null);
            }

            return __result;
        }

        /**
         * Identifies the navigation action and takes part in equals and hashCode.
         */
        @Override
        public int getActionId() {
            return R.id.action_confirm_details_to_flex_card_update;
        }

        /**
         * Unboxes directly with no null guard. That is only sound because the constructor always
         * stores this key.
         */
        public boolean isUpdate() {
            return (Boolean) this.arguments.get("isUpdate");
        }

        /**
         * Never null for a constructed instance, because the constructor rejects a null plan.
         */
        @NonNull
        public ActivationPlan getSelectedPlan() {
            return (ActivationPlan) this.arguments.get("selectedPlan");
        }

        @Nullable
        public AutoRecharge getAutoRecharge() {
            return (AutoRecharge) this.arguments.get("autoRecharge");
        }

        @NonNull
        public PrepaidBalance getPrepaidBalance() {
            return (PrepaidBalance) this.arguments.get("prepaidBalance");
        }

        @NonNull
        public FlexManageType getFlexType() {
            return (FlexManageType) this.arguments.get("flexType");
        }

        @NonNull
        public String getPlanStatus() {
            return (String) this.arguments.get("planStatus");
        }

        @NonNull
        public String getAutoRechargeStatus() {
            return (String) this.arguments.get("autoRechargeStatus");
        }

        public boolean getUpdateCardWithoutPlanChanged() {
            // Never set by this class; treat a missing value as false, as getArguments() does.
            Boolean updateCardWithoutPlanChanged = (Boolean) this.arguments.get("updateCardWithoutPlanChanged");
            return updateCardWithoutPlanChanged != null && updateCardWithoutPlanChanged;
        }

        @Nullable
        public RechargeCrimsonModel getRechargeCrimsonModel() {
            return (RechargeCrimsonModel) this.arguments.get("rechargeCrimsonModel");
        }

        /**
         * Follows the same presence-then-value walk as the terms direction. The booleans are
         * compared as unboxed primitives, and this class has no cardVerificationResponse step. The
         * first difference returns false.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ActionConfirmDetailsToFlexCardUpdate that = (ActionConfirmDetailsToFlexCardUpdate) object;
                if (this.arguments.containsKey("isUpdate") != that.arguments.containsKey("isUpdate")) {
                    return false;
                } else if (this.isUpdate() != that.isUpdate()) {
                    return false;
                } else if (this.arguments.containsKey("selectedPlan") != that.arguments.containsKey("selectedPlan")) {
                    return false;
                } else if (this.getSelectedPlan() != null ? this.getSelectedPlan().equals(that.getSelectedPlan()) : that.getSelectedPlan() == null) {
                    if (this.arguments.containsKey("autoRecharge") != that.arguments.containsKey("autoRecharge")) {
                        return false;
                    } else if (this.getAutoRecharge() != null ? this.getAutoRecharge().equals(that.getAutoRecharge()) : that.getAutoRecharge() == null) {
                        if (this.arguments.containsKey("prepaidBalance") != that.arguments.containsKey("prepaidBalance")) {
                            return false;
                        } else if (this.getPrepaidBalance() != null ? this.getPrepaidBalance().equals(that.getPrepaidBalance()) : that.getPrepaidBalance() == null) {
                            if (this.arguments.containsKey("flexType") != that.arguments.containsKey("flexType")) {
                                return false;
                            } else if (this.getFlexType() != null ? this.getFlexType().equals(that.getFlexType()) : that.getFlexType() == null) {
                                if (this.arguments.containsKey("planStatus") != that.arguments.containsKey("planStatus")) {
                                    return false;
                                } else if (this.getPlanStatus() != null ? this.getPlanStatus().equals(that.getPlanStatus()) : that.getPlanStatus() == null) {
                                    if (this.arguments.containsKey("autoRechargeStatus") != that.arguments.containsKey("autoRechargeStatus")) {
                                        return false;
                                    } else if (this.getAutoRechargeStatus() != null ? this.getAutoRechargeStatus().equals(that.getAutoRechargeStatus()) : that.getAutoRechargeStatus() == null) {
                                        // The presence check on this flag is kept separate from
                                        // its value, so an explicit false and a missing key would
                                        // compare unequal even though the getter returns false for
                                        // both.
                                        if (this.arguments.containsKey("updateCardWithoutPlanChanged") != that.arguments.containsKey("updateCardWithoutPlanChanged")) {
                                            return false;
                                        } else if (this.getUpdateCardWithoutPlanChanged() != that.getUpdateCardWithoutPlanChanged()) {
                                            return false;
                                        } else if (this.arguments.containsKey("rechargeCrimsonModel") != that.arguments.containsKey("rechargeCrimsonModel")) {
                                            return false;
                                        } else if (this.getRechargeCrimsonModel() != null ? this.getRechargeCrimsonModel().equals(that.getRechargeCrimsonModel()) : that.getRechargeCrimsonModel() == null) {
                                            // Reached only when every argument matches; the action
                                            // id, a constant for this class, is the final check.
                                            return this.getActionId() == that.getActionId();
                                        } else {
                                            return false;
                                        }
                                    } else {
                                        return false;
                                    }
                                } else {
                                    return false;
                                }
                            } else {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        /**
         * Uses the same 31-multiplier fold as the terms direction, but booleans contribute 1 for
         * true and 0 for false.
         */
        @Override
        public int hashCode() {
            int result = 1;
            // Example: isUpdate true gives 31*1 + 1 = 32, false gives 31. The plan's hash is then
            // added to 31 times that value.
            result = 31 * result + (this.isUpdate() ? 1 : 0);
            result = 31 * result + (this.getSelectedPlan() != null ? this.getSelectedPlan().hashCode() : 0);
            result = 31 * result + (this.getAutoRecharge() != null ? this.getAutoRecharge().hashCode() : 0);
            result = 31 * result + (this.getPrepaidBalance() != null ? this.getPrepaidBalance().hashCode() : 0);
            result = 31 * result + (this.getFlexType() != null ? this.getFlexType().hashCode() : 0);
            result = 31 * result + (this.getPlanStatus() != null ? this.getPlanStatus().hashCode() : 0);
            result = 31 * result + (this.getAutoRechargeStatus() != null ? this.getAutoRechargeStatus().hashCode() : 0);
            // Reads the flag through its getter, so a missing key hashes as 0, the same as a
            // stored false, which keeps equal objects hashing alike.
            result = 31 * result + (this.getUpdateCardWithoutPlanChanged() ? 1 : 0);
            result = 31 * result + (this.getRechargeCrimsonModel() != null ? this.getRechargeCrimsonModel().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        /**
         * Formatted with the default locale like the other direction. Booleans print as "true" or
         * "false" and null values print as "null".
         */
        @Override
        @SuppressLint({"DefaultLocale"})
        public String toString() {
            return String.format("ActionFragmentConfirmDetailsToFlexCardUpdateFragment(actionId=%s){isUpdate=%s, selectedPlan=%s, autoRecharge=%s, prepaidBalance=%s, flexType=%s, planStatus=%s, autoRechargeStatus=%s, updateCardWithoutPlanChanged=%s, rechargeCrimsonModel=%s}", this.getActionId(), this.isUpdate(), this.getSelectedPlan(), this.getAutoRecharge(), this.getPrepaidBalance(), this.getFlexType(), this.getPlanStatus(), this.getAutoRechargeStatus(), this.getUpdateCardWithoutPlanChanged(), this.getRechargeCrimsonModel());
        }
    }

}
