/*
 * Two flags, eligible and enabled, exposed only through getters; both default to false because no
 * constructor or setter here assigns them.
 */
package au.com.velnelor.portal.express.mobileapi.model.roaming;

import java.io.Serializable;

public class ServiceStatus implements Serializable {

    private static final long serialVersionUID = 6548147572987955761L;
    private boolean eligible;
    private boolean enabled;

    /**
     * @return the eligible
     */
    public boolean isEligible() {
        return eligible;
    }

    /**
     * @return the enabled
     */
    public boolean isEnabled() {
        return enabled;
    }

}
