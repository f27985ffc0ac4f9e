/*
 * Reads ten named arguments from a Bundle into one map keyed by argument name and exposes each
 * through its own getter, with equals, hashCode and toString covering all ten in the same order.
 * fromBundle checks them one after another and throws at the first failure, so an instance exists
 * only if every required key passed. Eight keys are required; six of them also reject a null
 * value, while autoRechargeSetupRequest and autoRecharge accept a present null.
 * rechargeCrimsonModel and cardVerificationResponse are optional and become null when absent.
 * Eight values are objects read with an untyped get and a cast after a runtime Parcelable or
 * Serializable check; planStatus and autoRechargeStatus are read with getString.
 */
package au.com.velnelor.express.moa.flex.manage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import au.com.velnelor.express.moa.activation.model.ActivationPlan;
import au.com.velnelor.express.moa.activation.model.CardVerificationResponse;
import au.com.velnelor.express.moa.flex.FlexManageType;
import au.com.velnelor.express.moa.flex.model.crimson.RechargeCrimsonModel;
import au.com.velnelor.express.moa.recharge.autorecharge.AutoRechargeSetupRequest;
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRecharge;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance;

import java.io.Serializable;
import java.util.HashMap;

public class FlexTermsConditionsFragmentArgs implements NavArgs {
    /**
     * After fromBundle it holds all ten keys, because each optional key is put as null when it is
     * absent; it is never changed afterwards.
     */
    private final HashMap arguments;

    @SuppressLint("ParcelClassLoader")
    public static FlexTermsConditionsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        FlexTermsConditionsFragmentArgs _result = new FlexTermsConditionsFragmentArgs();
        // Lets the Bundle unmarshal the custom Parcelable or Serializable values with this app's
        // class loader; without it those reads may fail to find the classes.
        bundle.setClassLoader(FlexTermsConditionsFragmentArgs.class.getClassLoader());
        // The order of these blocks decides which error a caller sees when several arguments are
        // wrong: the first failing key throws and the later keys are not examined.
        if (bundle.containsKey("autoRechargeSetupRequest")) {
            // If the class were neither Parcelable nor Serializable, the cast of the untyped get
            // could not be relied on, so this throws UnsupportedOperationException instead of
            // reading.
            if (Parcelable.class.isAssignableFrom(AutoRechargeSetupRequest.class) || Serializable.class.isAssignableFrom(AutoRechargeSetupRequest.class)) {
                AutoRechargeSetupRequest autoRechargeSetupRequest = (AutoRechargeSetupRequest) bundle.get("autoRechargeSetupRequest");
                // Stored even when null: a present key holding null is accepted here, which is why
                // getAutoRechargeSetupRequest is nullable.
                _result.arguments.put("autoRechargeSetupRequest", autoRechargeSetupRequest);
            } else {
                throw new UnsupportedOperationException(AutoRechargeSetupRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"autoRechargeSetupRequest\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("autoRechargeCaller")) {
            if (Parcelable.class.isAssignableFrom(AutoRechargeCaller.class) || Serializable.class.isAssignableFrom(AutoRechargeCaller.class)) {
                AutoRechargeCaller autoRechargeCaller = (AutoRechargeCaller) bundle.get("autoRechargeCaller");
                // Unlike the setup request above, a null caller is rejected, so
                // getAutoRechargeCaller can return non-null.
                if (autoRechargeCaller == null) {
                    throw new IllegalArgumentException("Argument \"autoRechargeCaller\" is marked as non-null but was passed a null value.");
                }
                _result.arguments.put("autoRechargeCaller", autoRechargeCaller);
            } else {
                throw new UnsupportedOperationException(AutoRechargeCaller.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"autoRechargeCaller\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("selectedPlan")) {
            if (Parcelable.class.isAssignableFrom(ActivationPlan.class) || Serializable.class.isAssignableFrom(ActivationPlan.class)) {
                ActivationPlan selectedPlan = (ActivationPlan) bundle.get("selectedPlan");
                // A null plan throws the same IllegalArgumentException as a missing key, keeping
                // getSelectedPlan non-null.
                if (selectedPlan == null) {
                    throw new IllegalArgumentException("Argument \"selectedPlan\" is marked as non-null but was passed a null value.");
                }
                _result.arguments.put("selectedPlan", selectedPlan);
            } else {
                throw new UnsupportedOperationException(ActivationPlan.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"selectedPlan\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("autoRecharge")) {
            if (Parcelable.class.isAssignableFrom(AutoRecharge.class) || Serializable.class.isAssignableFrom(AutoRecharge.class)) {
                AutoRecharge autoRecharge = (AutoRecharge) bundle.get("autoRecharge");
                // Required as a key but allowed to hold null, like the setup request, so
                // getAutoRecharge is nullable.
                _result.arguments.put("autoRecharge", autoRecharge);
            } else {
                throw new UnsupportedOperationException(AutoRecharge.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"autoRecharge\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("prepaidBalance")) {
            if (Parcelable.class.isAssignableFrom(PrepaidBalance.class) || Serializable.class.isAssignableFrom(PrepaidBalance.class)) {
                PrepaidBalance prepaidBalance = (PrepaidBalance) bundle.get("prepaidBalance");
                // A present null balance is rejected, so getPrepaidBalance returns non-null for
                // every instance.
                if (prepaidBalance == null) {
                    throw new IllegalArgumentException("Argument \"prepaidBalance\" is marked as non-null but was passed a null value.");
                }
                _result.arguments.put("prepaidBalance", prepaidBalance);
            } else {
                throw new UnsupportedOperationException(PrepaidBalance.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"prepaidBalance\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("flexType")) {
            if (Parcelable.class.isAssignableFrom(FlexManageType.class) || Serializable.class.isAssignableFrom(FlexManageType.class)) {
                FlexManageType flexType = (FlexManageType) bundle.get("flexType");
                // A present null flexType is rejected as well, keeping getFlexType non-null.
                if (flexType == null) {
                    throw new IllegalArgumentException("Argument \"flexType\" is marked as non-null but was passed a null value.");
                }
                _result.arguments.put("flexType", flexType);
            } else {
                throw new UnsupportedOperationException(FlexManageType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"flexType\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("planStatus")) {
            // Strings are read with getString and need no Parcelable or Serializable check, since
            // a Bundle stores them directly.
            String planStatus;
            planStatus = bundle.getString("planStatus");
            // Both status strings reject a present null, so their getters return non-null values.
            if (planStatus == null) {
                throw new IllegalArgumentException("Argument \"planStatus\" is marked as non-null but was passed a null value.");
            }
            _result.arguments.put("planStatus", planStatus);
        } else {
            throw new IllegalArgumentException("Required argument \"planStatus\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("autoRechargeStatus")) {
            String autoRechargeStatus;
            autoRechargeStatus = bundle.getString("autoRechargeStatus");
            if (autoRechargeStatus == null) {
                throw new IllegalArgumentException("Argument \"autoRechargeStatus\" is marked as non-null but was passed a null value.");
            }
            _result.arguments.put("autoRechargeStatus", autoRechargeStatus);
        } else {
            throw new IllegalArgumentException("Required argument \"autoRechargeStatus\" is missing and does not have an android:defaultValue");
        }
        // Optional: when the key is absent the else branch still puts null, so the map holds the
        // same ten keys either way.
        if (bundle.containsKey("rechargeCrimsonModel")) {
            if (Parcelable.class.isAssignableFrom(RechargeCrimsonModel.class) || Serializable.class.isAssignableFrom(RechargeCrimsonModel.class)) {
                // A present key holding null is stored as null, the same as an absent key.
                RechargeCrimsonModel rechargeCrimsonModel = (RechargeCrimsonModel) bundle.get("rechargeCrimsonModel");
                _result.arguments.put("rechargeCrimsonModel", rechargeCrimsonModel);
            } else {
                throw new UnsupportedOperationException(RechargeCrimsonModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Putting null rather than skipping the key makes an instance from a Bundle that
            // lacked the key equal to one from a Bundle that held it as null, because both then
            // report the key as present.
            _result.arguments.put("rechargeCrimsonModel", null);
        }
        if (bundle.containsKey("cardVerificationResponse")) {
            if (Parcelable.class.isAssignableFrom(CardVerificationResponse.class) || Serializable.class.isAssignableFrom(CardVerificationResponse.class)) {
                CardVerificationResponse cardVerificationResponse = (CardVerificationResponse) bundle.get("cardVerificationResponse");
                _result.arguments.put("cardVerificationResponse", cardVerificationResponse);
            } else {
                throw new UnsupportedOperationException(CardVerificationResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Same default as rechargeCrimsonModel, with the same effect on equals.
            _result.arguments.put("cardVerificationResponse", null);
        }
        return _result;
    }

    /**
     * The only constructor; it is private and called only by fromBundle, so every instance has
     * passed that method's checks.
     */
    private FlexTermsConditionsFragmentArgs() {
        this.arguments = new HashMap<>();
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public AutoRecharge getAutoRecharge() {
        // May return null, because fromBundle stores a present null for this key.
        return (AutoRecharge) arguments.get("autoRecharge");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AutoRechargeCaller getAutoRechargeCaller() {
        // Non-null for every instance, because fromBundle rejects both a missing key and a null
        // value.
        return (AutoRechargeCaller) arguments.get("autoRechargeCaller");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public AutoRechargeSetupRequest getAutoRechargeSetupRequest() {
        // May return null, because fromBundle accepts a present null for this key.
        return (AutoRechargeSetupRequest) arguments.get("autoRechargeSetupRequest");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAutoRechargeStatus() {
        // Non-null, because fromBundle rejects a null autoRechargeStatus.
        return (String) arguments.get("autoRechargeStatus");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public CardVerificationResponse getCardVerificationResponse() {
        // Returns null both when the Bundle lacked the key and when it held null; a caller cannot
        // tell these two cases apart.
        return (CardVerificationResponse) arguments.get("cardVerificationResponse");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FlexTermsConditionsFragmentArgs that = (FlexTermsConditionsFragmentArgs) object;
        // Each argument is compared in two steps, key presence and then the values with a check
        // for null on either side, in the same order that fromBundle reads them.
        if (arguments.containsKey("autoRechargeSetupRequest") != that.arguments.containsKey("autoRechargeSetupRequest")) {
            return false;
        }
        if (getAutoRechargeSetupRequest() != null ? !getAutoRechargeSetupRequest().equals(that.getAutoRechargeSetupRequest()) : that.getAutoRechargeSetupRequest() != null) {
            return false;
        }
        if (arguments.containsKey("autoRechargeCaller") != that.arguments.containsKey("autoRechargeCaller")) {
            return false;
        }
        // Delegates to the value's own equals, so how two callers compare is decided by
        // AutoRechargeCaller.
        if (getAutoRechargeCaller() != null ? !getAutoRechargeCaller().equals(that.getAutoRechargeCaller()) : that.getAutoRechargeCaller() != null) {
            return false;
        }
        if (arguments.containsKey("selectedPlan") != that.arguments.containsKey("selectedPlan")) {
            return false;
        }
        if (getSelectedPlan() != null ? !getSelectedPlan().equals(that.getSelectedPlan()) : that.getSelectedPlan() != null) {
            return false;
        }
        if (arguments.containsKey("autoRecharge") != that.arguments.containsKey("autoRecharge")) {
            return false;
        }
        if (getAutoRecharge() != null ? !getAutoRecharge().equals(that.getAutoRecharge()) : that.getAutoRecharge() != null) {
            return false;
        }
        if (arguments.containsKey("prepaidBalance") != that.arguments.containsKey("prepaidBalance")) {
            return false;
        }
        if (getPrepaidBalance() != null ? !getPrepaidBalance().equals(that.getPrepaidBalance()) : that.getPrepaidBalance() != null) {
            return false;
        }
        if (arguments.containsKey("flexType") != that.arguments.containsKey("flexType")) {
            return false;
        }
        if (getFlexType() != null ? !getFlexType().equals(that.getFlexType()) : that.getFlexType() != null) {
            return false;
        }
        if (arguments.containsKey("planStatus") != that.arguments.containsKey("planStatus")) {
            return false;
        }
        if (getPlanStatus() != null ? !getPlanStatus().equals(that.getPlanStatus()) : that.getPlanStatus() != null) {
            return false;
        }
        if (arguments.containsKey("autoRechargeStatus") != that.arguments.containsKey("autoRechargeStatus")) {
            return false;
        }
        if (getAutoRechargeStatus() != null ? !getAutoRechargeStatus().equals(that.getAutoRechargeStatus()) : that.getAutoRechargeStatus() != null) {
            return false;
        }
        if (arguments.containsKey("rechargeCrimsonModel") != that.arguments.containsKey("rechargeCrimsonModel")) {
            return false;
        }
        // Both optional keys are always present after fromBundle, so these comparisons come down
        // to the values alone.
        if (getRechargeCrimsonModel() != null ? !getRechargeCrimsonModel().equals(that.getRechargeCrimsonModel()) : that.getRechargeCrimsonModel() != null) {
            return false;
        }
        if (arguments.containsKey("cardVerificationResponse") != that.arguments.containsKey("cardVerificationResponse")) {
            return false;
        }
        if (getCardVerificationResponse() != null ? !getCardVerificationResponse().equals(that.getCardVerificationResponse()) : that.getCardVerificationResponse() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public FlexManageType getFlexType() {
        // Non-null, because fromBundle rejects a missing or null flexType.
        return (FlexManageType) arguments.get("flexType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPlanStatus() {
        // Non-null, because fromBundle rejects a missing or null planStatus.
        return (String) arguments.get("planStatus");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PrepaidBalance getPrepaidBalance() {
        // Non-null, because fromBundle rejects a missing or null prepaidBalance.
        return (PrepaidBalance) arguments.get("prepaidBalance");
    }

    @Override
    public int hashCode() {
        // Starting from 1, each step multiplies by 31 and adds one value's hash, or 0 for null, in
        // the same order as equals; int overflow wraps without error. Instances that equals
        // accepts read the same ten values, so they get the same hash.
        int result = 1;
        // With all ten values null the result is 31 raised to the tenth power, wrapped to an int,
        // because each step only multiplies by 31.
        result = 31 * result + (getAutoRechargeSetupRequest() != null ? getAutoRechargeSetupRequest().hashCode() : 0);
        result = 31 * result + (getAutoRechargeCaller() != null ? getAutoRechargeCaller().hashCode() : 0);
        result = 31 * result + (getSelectedPlan() != null ? getSelectedPlan().hashCode() : 0);
        result = 31 * result + (getAutoRecharge() != null ? getAutoRecharge().hashCode() : 0);
        result = 31 * result + (getPrepaidBalance() != null ? getPrepaidBalance().hashCode() : 0);
        result = 31 * result + (getFlexType() != null ? getFlexType().hashCode() : 0);
        result = 31 * result + (getPlanStatus() != null ? getPlanStatus().hashCode() : 0);
        result = 31 * result + (getAutoRechargeStatus() != null ? getAutoRechargeStatus().hashCode() : 0);
        // The two optional values add 0 when absent, the same as when present but null, matching
        // how equals treats them.
        result = 31 * result + (getRechargeCrimsonModel() != null ? getRechargeCrimsonModel().hashCode() : 0);
        result = 31 * result + (getCardVerificationResponse() != null ? getCardVerificationResponse().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public RechargeCrimsonModel getRechargeCrimsonModel() {
        // Null when the Bundle lacked the key or held null for it.
        return (RechargeCrimsonModel) arguments.get("rechargeCrimsonModel");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActivationPlan getSelectedPlan() {
        // Non-null, because fromBundle rejects both a missing key and a null value.
        return (ActivationPlan) arguments.get("selectedPlan");
    }

    @Override
    public String toString() {
        // Prints all ten values in fromBundle's order, with null values shown as "null".
        return "FlexTermsConditionsFragmentArgs{"
                + "autoRechargeSetupRequest=" + getAutoRechargeSetupRequest()
                + ", autoRechargeCaller=" + getAutoRechargeCaller()
                + ", selectedPlan=" + getSelectedPlan()
                + ", autoRecharge=" + getAutoRecharge()
                + ", prepaidBalance=" + getPrepaidBalance()
                + ", flexType=" + getFlexType()
                + ", planStatus=" + getPlanStatus()
                + ", autoRechargeStatus=" + getAutoRechargeStatus()
                + ", rechargeCrimsonModel=" + getRechargeCrimsonModel()
                + ", cardVerificationResponse=" + getCardVerificationResponse()
                + "}";
    }
}
