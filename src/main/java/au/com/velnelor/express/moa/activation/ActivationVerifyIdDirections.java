/*
 * Creates two navigation requests. One carries verification arguments, port details and a service
 * id with its action; the other is a start action with no arguments. The argument-carrying
 * direction checks its three required values in a private constructor and keeps them in a HashMap
 * keyed by argument name. Its getters, equality, hashing and Bundle all come from that map, and
 * getArguments picks putParcelable, putSerializable or putString per argument from its declared
 * type.
 */
package au.com.velnelor.express.moa.activation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.velnelor.express.gomo.portin.model.PortDetails;
import au.com.velnelor.express.moa.activation.model.VerifyIdArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ActivationVerifyIdDirections {
    /**
     * Passes the three values straight to the constructor, which throws IllegalArgumentException
     * on the first null, checking in the order verifyIdArgs, portDetails, serviceId.
     */
    @NonNull
    public static ActionFragmentActivationVerifyIdToFragmentVerifyId actionVerifyIdToFragmentVerifyId(@NonNull VerifyIdArgs verifyIdArgs, @NonNull PortDetails portDetails, @NonNull String serviceId) {
        return new ActionFragmentActivationVerifyIdToFragmentVerifyId(verifyIdArgs, portDetails, serviceId);
    }

    /**
     * Returns the library's ActionOnlyNavDirections, which carries only the action id and an empty
     * argument Bundle, so this action needs no class of its own.
     */
    @NonNull
    public static NavDirections actionToStart() {
        return new ActionOnlyNavDirections(R.id.action_to_start);
    }

    /**
     * All three arguments are required and fixed at construction. With no setters, the map never
     * changes after the constructor returns.
     */
    public static class ActionFragmentActivationVerifyIdToFragmentVerifyId implements NavDirections {
        private final HashMap values;

        @Override
        public int getActionId() {
            return R.id.action_fragment_activation_verifyId_to_fragmentVerifyId;
        }

        @NonNull
        public PortDetails getPortDetails() {
            return (PortDetails) values.get("portDetails");
        }

        @NonNull
        public String getServiceId() {
            return (String) values.get("serviceId");
        }

        @NonNull
        public VerifyIdArgs getVerifyIdArgs() {
            return (VerifyIdArgs) values.get("verifyIdArgs");
        }

        /**
         * Needs exactly the same class. Each of the three keys must be present in both maps or in
         * neither and hold equal values, and then the action ids must match. Every instance holds
         * all three keys, so in practice this compares the values.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            } else if (obj != null && this.getClass() == obj.getClass()) {
                ActionFragmentActivationVerifyIdToFragmentVerifyId that = (ActionFragmentActivationVerifyIdToFragmentVerifyId) obj;
                if (this.values.containsKey("verifyIdArgs") != that.values.containsKey("verifyIdArgs")) {
                    return false;
                } else if (this.getVerifyIdArgs() != null) {
                    if (!this.getVerifyIdArgs().equals(that.getVerifyIdArgs())) {
                        return false;
                    }
                } else if (that.getVerifyIdArgs() != null) {
                    return false;
                }

                if (this.values.containsKey("portDetails") != that.values.containsKey("portDetails")) {
                    return false;
                } else if (this.getPortDetails() != null) {
                    if (!this.getPortDetails().equals(that.getPortDetails())) {
                        return false;
                    }
                } else if (that.getPortDetails() != null) {
                    return false;
                }

                if (this.values.containsKey("serviceId") != that.values.containsKey("serviceId")) {
                    return false;
                } else if (this.getServiceId() != null) {
                    if (!this.getServiceId().equals(that.getServiceId())) {
                        return false;
                    }
                } else if (that.getServiceId() != null) {
                    return false;
                }

                return this.getActionId() == that.getActionId();
            } else {
                return false;
            }
        }

        /**
         * verifyIdArgs and portDetails go through putParcelable when their declared class is
         * Parcelable, otherwise through putSerializable if it is Serializable, and a class that is
         * neither throws UnsupportedOperationException. serviceId is written as a plain string.
         */
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (this.values.containsKey("verifyIdArgs")) {
                VerifyIdArgs verifyIdArgs = (VerifyIdArgs) this.values.get("verifyIdArgs");
                if (!Parcelable.class.isAssignableFrom(VerifyIdArgs.class) && verifyIdArgs != null) {
                    if (Serializable.class.isAssignableFrom(VerifyIdArgs.class)) {
                        result.putSerializable("verifyIdArgs", (Serializable) Serializable.class.cast(verifyIdArgs));
                    } else {
                        throw new UnsupportedOperationException(VerifyIdArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    result.putParcelable("verifyIdArgs", (Parcelable) Parcelable.class.cast(verifyIdArgs));
                }
            }

            if (this.values.containsKey("portDetails")) {
                PortDetails mPortDetails = (PortDetails) this.values.get("portDetails");
                if (!Parcelable.class.isAssignableFrom(PortDetails.class) && mPortDetails != null) {
                    if (Serializable.class.isAssignableFrom(PortDetails.class)) {
                        result.putSerializable("portDetails", (Serializable) Serializable.class.cast(mPortDetails));
                    } else {
                        throw new UnsupportedOperationException(PortDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    result.putParcelable("portDetails", (Parcelable) Parcelable.class.cast(mPortDetails));
                }
            }

            if (this.values.containsKey("serviceId")) {
                result.putString("serviceId", (String) this.values.get("serviceId"));
            }

            return result;
        }

        /**
         * Computes (((31 + a) * 31 + b) * 31 + c) * 31 + n, where a, b and c are the hashes of
         * verifyIdArgs, portDetails and serviceId and n is the action id. Int overflow wraps
         * silently.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getVerifyIdArgs() != null ? this.getVerifyIdArgs().hashCode() : 0);
            result = 31 * result + (this.getPortDetails() != null ? this.getPortDetails().hashCode() : 0);
            result = 31 * result + (this.getServiceId() != null ? this.getServiceId().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @NonNull
        @Override
        public String toString() {
            return "ActionFragmentActivationVerifyIdToFragmentVerifyId(actionId=" + this.getActionId() + "){verifyIdArgs=" + this.getVerifyIdArgs() + ", portDetails=" + this.getPortDetails() + ", serviceId=" + this.getServiceId() + "}";
        }

        /**
         * Stores each argument only after its null check passes, in parameter order. A null
         * portDetails therefore throws after verifyIdArgs is stored, but the half-built object is
         * discarded along with the exception.
         */
        private ActionFragmentActivationVerifyIdToFragmentVerifyId(@NonNull VerifyIdArgs verifyIdArgs, @NonNull PortDetails portDetails, @NonNull String serviceId) {
            this.values = new HashMap();
            if (verifyIdArgs == null) {
                throw new IllegalArgumentException("Argument \"verifyIdArgs\" is marked as non-null but was passed a null value.");
            } else {
                this.values.put("verifyIdArgs", verifyIdArgs);
                if (portDetails == null) {
                    throw new IllegalArgumentException("Argument \"portDetails\" is marked as non-null but was passed a null value.");
                } else {
                    this.values.put("portDetails", portDetails);
                    if (serviceId == null) {
                        throw new IllegalArgumentException("Argument \"serviceId\" is marked as non-null but was passed a null value.");
                    } else {
                        this.values.put("serviceId", serviceId);
                    }
                }
            }
        }
    }
}
