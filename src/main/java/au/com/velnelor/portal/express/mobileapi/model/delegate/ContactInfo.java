package au.com.velnelor.portal.express.mobileapi.model.delegate;

import java.io.Serializable;

/**
 * A contact of a billing account: an account holder or a delegate.
 */
public class ContactInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    private String contactId;
    private String contactNumber;
    private String firstName;
    private String lastName;
    /**
     * Role description as sent, e.g. "Account Holder" or "Billing Contact (S)".
     */
    private String role;

    public String getContactId() {
        return contactId;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getRole() {
        return role;
    }

    @Override
    public String toString() {
        return "ContactInfo{" +
                "contactId='" + contactId + '\'' +
                ", contactNumber='" + contactNumber + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", role='" + role + '\'' +
                '}';
    }
}
