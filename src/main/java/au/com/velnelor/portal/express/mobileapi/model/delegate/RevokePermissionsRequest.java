/*
 * Request for removing a delegate's permission. It holds the delegate and account holder contact
 * ids, an entity type, the billing account number, and a flag for whether the revoked party is
 * notified. Every field is written through a setter, and toString prints the strings in quotes and
 * the flag bare.
 */
package au.com.velnelor.portal.express.mobileapi.model.delegate;

import java.io.Serializable;

public class RevokePermissionsRequest implements Serializable {

    private static final long serialVersionUID = -4870413904107625472L;

    private String delegateContactId;
    private String accountHolderContactId;
    private String entityType;
    private String billingAccountNumber;
    /**
     * As a primitive boolean this flag is false unless setNotifyRevokee(true) is called, so by
     * default no notification is requested.
     */
    private boolean notifyRevokee;


    public void setAccountHolderContactId(String accountHolderContactId) {
        this.accountHolderContactId = accountHolderContactId;
    }

    public void setBillingAccountNumber(String billingAccountNumber) {
        this.billingAccountNumber = billingAccountNumber;
    }

    public void setDelegateContactId(String delegateContactId) {
        this.delegateContactId = delegateContactId;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setNotifyRevokee(boolean notifyRevokee) {
        this.notifyRevokee = notifyRevokee;
    }

    @Override
    public String toString() {
        return "RevokePermissionsRequest{" +
                "delegateContactId='" + delegateContactId + '\'' +
                ", accountHolderContactId='" + accountHolderContactId + '\'' +
                ", entityType='" + entityType + '\'' +
                ", billingAccountNumber='" + billingAccountNumber + '\'' +
                ", notifyRevokee=" + notifyRevokee +
                '}';
    }
}
