/*
 * Response describing one contact, with its id, email, names and number, together with two nested
 * permission objects. One is the delegate-side map and the other is the account-holder-side map,
 * each keyed by billing account. toString nests both objects, so it prints the full contents of
 * their maps.
 */
package au.com.velnelor.portal.express.mobileapi.model.delegate;

import java.io.Serializable;

public class ViewPermissionsResponse implements Serializable {

    private static final long serialVersionUID = 446309649617878514L;
    private String contactId;
    private String email;
    private String firstName;
    private String lastName;
    private String contactNumber;
    /**
     * Both nested permission objects are created along with the response and start with empty
     * maps. This lets callers add entries through the getters without checking for null or
     * building the objects themselves.
     */
    private DelegatePermissions delegatePermissions = new DelegatePermissions();
    private AccountHolderPermissions accountHolderPermissions = new AccountHolderPermissions();

    public AccountHolderPermissions getAccountHolderPermissions() {
        return accountHolderPermissions;
    }

    public String getContactId() {
        return contactId;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public DelegatePermissions getDelegatePermissions() {
        return delegatePermissions;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    @Override
    public String toString() {
        return "ViewPermissionsResponse{" +
                "contactId='" + contactId + '\'' +
                ", email='" + email + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", contactNumber='" + contactNumber + '\'' +
                ", delegatePermissions=" + delegatePermissions +
                ", accountHolderPermissions=" + accountHolderPermissions +
                '}';
    }
}
