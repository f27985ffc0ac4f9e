/*
 * Lombok generates getters, setters, equals, hashCode and toString over all seven fields of this
 * permission request, so two requests are equal only when every field matches.
 */
package au.com.velnelor.portal.express.mobileapi.model.delegate;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class RequestPermissionsRequest implements Serializable {
    private static final long serialVersionUID = -6043512156038247210L;
    private String salutation;
    private String firstName;
    private String lastName;
    private String email;
    private String serviceId;
    private String dateOfBirth;
    private String addressID;
}
