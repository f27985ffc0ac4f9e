/*
 * Groups a service id, source, service type, auth type, app version, device details and a list of
 * offer actions into a serializable object whose only behaviour is a labelled toString.
 */
package au.com.velnelor.portal.express.mobileapi.model.profile;

import au.com.velnelor.portal.express.mobileapi.model.personalised.marketing.DeviceDetails;

import java.io.Serializable;
import java.util.List;

public class PersonalisedOffersRequest implements Serializable {

    private static final long serialVersionUID = 8789550971339911981L;
    private String serviceId;
    private String source;
    private String serviceType;
    private String authType;
    private String appVersion;
    private DeviceDetails deviceDetails;
    /**
     * Elements are typed as Object, so any element type is accepted, and toString prints each one
     * through that element's own toString.
     */
    private List<Object> offerActionList;

    public PersonalisedOffersRequest() {

    }

    @Override
    public String toString() {
        return "PersonalisedOffersRequest" +
                "{" +
                "serviceId='" + serviceId + '\'' +
                ", source='" + source + '\'' +
                ", serviceType='" + serviceType + '\'' +
                ", authType='" + authType + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", deviceDetails=" + deviceDetails +
                ", offerActionList=" + offerActionList +
                '}'
                ;
    }
}
