/*
 * Carries the account holder contact id and the requester service id for a response to a
 * permission request. Both values are written through setters, and in this class they are read
 * back only by toString.
 */
package au.com.velnelor.portal.express.mobileapi.model.delegate;

import java.io.Serializable;

public class RespondPermissionsRequest implements Serializable {

    private static final long serialVersionUID = 2906749548183207151L;

    private String accountHolderContactId;
    private String requesterServiceId;

    public void setAccountHolderContactId(String accountHolderContactId) {
        this.accountHolderContactId = accountHolderContactId;
    }

    public void setRequesterServiceId(String requesterServiceId) {
        this.requesterServiceId = requesterServiceId;
    }

    @Override
    public String toString() {
        return "RespondPermissionsRequest{" +
                "accountHolderContactId='" + accountHolderContactId + '\'' +
                ", requesterServiceId='" + requesterServiceId + '\'' +
                '}';
    }
}
