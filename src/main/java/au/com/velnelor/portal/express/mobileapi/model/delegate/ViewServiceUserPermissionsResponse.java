/*
 * Response giving a service user's permission state: a single pending request the user raised, a
 * list of pending requests where the user is the approver, and a flag for whether the user may
 * request delegation.
 */
package au.com.velnelor.portal.express.mobileapi.model.delegate;

import java.io.Serializable;
import java.util.List;

public class ViewServiceUserPermissionsResponse implements Serializable {

    private static final long serialVersionUID = 4723124207658071036L;
    private PendingPermissionsRequest pendingRequestAsRequester;
    /**
     * This list has no initial value, so getPendingRequestAsApprover returns null until the field
     * is assigned. Callers need a null check before iterating over it.
     */
    private List<PendingPermissionsRequest> pendingRequestAsApprover;
    /**
     * Defaults to false as a primitive boolean.
     */
    private boolean ableToRequestDelegation;

    public List<PendingPermissionsRequest> getPendingRequestAsApprover() {
        return pendingRequestAsApprover;
    }

    public PendingPermissionsRequest getPendingRequestAsRequester() {
        return pendingRequestAsRequester;
    }

    public boolean isAbleToRequestDelegation() {
        return ableToRequestDelegation;
    }

    @Override
    public String toString() {
        return "ViewServiceUserPermissionsResponse{" +
                "pendingRequestAsRequester=" + pendingRequestAsRequester +
                ", pendingRequestAsApprover=" + pendingRequestAsApprover +
                ", ableToRequestDelegation=" + ableToRequestDelegation +
                '}';
    }
}
