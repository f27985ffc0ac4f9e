/*
 * Records one pending permission request, holding the approver's and requester's names, the
 * requester's service id and an identifier named faId. Only the three requester fields have
 * getters, and toString includes every field.
 */
package au.com.velnelor.portal.express.mobileapi.model.delegate;

import java.io.Serializable;

public class PendingPermissionsRequest implements Serializable {

    private static final long serialVersionUID = 2523634779367296181L;
    private String approverFirstName;
    private String approverLastName;
    private String requesterFirstName;
    private String requesterLastName;
    private String requesterServiceId;
    private String faId;

    public String getRequesterFirstName() {
        return requesterFirstName;
    }

    public String getRequesterLastName() {
        return requesterLastName;
    }

    public String getRequesterServiceId() {
        return requesterServiceId;
    }

    @Override
    public String toString() {
        // Each string field is wrapped in single quotes, so a null field appears as 'null' in the
        // output rather than being omitted.
        return "PendingPermissionsRequest{" +
                "approverFirstName='" + approverFirstName + '\'' +
                ", approverLastName='" + approverLastName + '\'' +
                ", requesterFirstName='" + requesterFirstName + '\'' +
                ", requesterLastName='" + requesterLastName + '\'' +
                ", requesterServiceId='" + requesterServiceId + '\'' +
                ", faId='" + faId + '\'' +
                '}';
    }

}
