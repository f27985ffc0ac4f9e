/*
 * Holds, for one billing account seen from the account holder's side, the account number,
 * arrangement and customer identifiers, and two lists of delegates as ContactInfo entries, one
 * approved and one pending.
 */
package au.com.velnelor.portal.express.mobileapi.model.delegate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AccountHolderToDelegateInfo implements Serializable {

    private static final long serialVersionUID = 7569767707322347440L;
    private String billingAccountNumber;
    private String billingArrangementId;
    private String customerId;
    /**
     * Both lists start empty, and their getters return the same list objects, so callers add
     * delegates directly without a null check. toString prints each list through its elements' own
     * toString.
     */
    private List<ContactInfo> approvedDelegates = new ArrayList<>();
    private List<ContactInfo> pendingDelegates = new ArrayList<>();

    public List<ContactInfo> getApprovedDelegates() {
        return approvedDelegates;
    }

    public String getBillingAccountNumber() {
        return billingAccountNumber;
    }

    public List<ContactInfo> getPendingDelegates() {
        return pendingDelegates;
    }

    @Override
    public String toString() {
        return "AccountHolderToDelegateInfo{" +
                "billingAccountNumber='" + billingAccountNumber + '\'' +
                ", billingArrangementId='" + billingArrangementId + '\'' +
                ", customerId='" + customerId + '\'' +
                ", approvedDelegates=" + approvedDelegates +
                ", pendingDelegates=" + pendingDelegates +
                '}';
    }
}
