/*
 * Holds, for one billing account seen from the delegate side, the account number, arrangement and
 * customer identifiers, a status, a role and the primary contact's details.
 */
package au.com.velnelor.portal.express.mobileapi.model.delegate;

import java.io.Serializable;

public class DelegateToPrimaryContactInfo implements Serializable {

    private static final long serialVersionUID = 1662692355010409126L;
    private String billingAccountNumber;
    private String billingArrangementId;
    private String customerId;
    private String status;
    private String role;
    /**
     * Starts as an empty ContactInfo rather than null, so callers can fill in the object returned
     * by getPrimaryContactInfo without creating one first.
     */
    private ContactInfo primaryContactInfo = new ContactInfo();

    public String getBillingAccountNumber() {
        return billingAccountNumber;
    }

    public ContactInfo getPrimaryContactInfo() {
        return primaryContactInfo;
    }

    @Override
    public String toString() {
        return "DelegateToPrimaryContactInfo{" +
                "billingAccountNumber='" + billingAccountNumber + '\'' +
                ", billingArrangementId='" + billingArrangementId + '\'' +
                ", customerId='" + customerId + '\'' +
                ", status='" + status + '\'' +
                ", role='" + role + '\'' +
                ", primaryContactInfo=" + primaryContactInfo +
                '}';
    }
}
