/*
 * Carries roaming and roam-pass flags, both settable through Lombok, plus accountLevelAccess;
 * Lombok's equals and hashCode compare all three nullable Boolean fields.
 */
package au.com.velnelor.portal.express.mobileapi.model.roaming;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Setter;

@EqualsAndHashCode
public class RoamServiceRequest implements Serializable {

    private static final long serialVersionUID = 2343457172224797264L;

    @Setter
    private Boolean roaming;

    @Setter
    private Boolean roamPass;

    private Boolean accountLevelAccess;

}
