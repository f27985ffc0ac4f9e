/*
 * Wraps one diversion service id and reports whether it matches a fixed voicemail number.
 */
package au.com.velnelor.portal.express.mobileapi.model.common;

import java.io.Serializable;

public class DiversionNumber implements Serializable {

    private static final long serialVersionUID = 7818814690479781870L;

    private String serviceId;

    /**
     * Private no-argument constructor leaves serviceId null; other code must construct through the
     * public constructor.
     */
    @SuppressWarnings("unused")
    private DiversionNumber() {
    }

    public DiversionNumber(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceId() {
        return serviceId;
    }

    /**
     * Case-insensitive comparison through StringCompare against the fixed number; for example, a
     * serviceId of "61400000000" returns true and any other digits return false.
     */
    public boolean isVoiceMail() {
        return StringCompare.caseInsensitive.equalsIgnoreCase("61400000000", serviceId);//constant value to check diversion number is for voice mail.
    }

    @Override
    public String toString() {
        return String.format("DiversionNumber [serviceId=%s]", serviceId);
    }
}
