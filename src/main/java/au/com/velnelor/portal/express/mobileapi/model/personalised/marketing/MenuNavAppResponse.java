/*
 * Serializable response for menu navigation: status fields, a service type, a
 * general-or-personalised flag, and a list of display sections, each holding its pages.
 */
package au.com.velnelor.portal.express.mobileapi.model.personalised.marketing;

import au.com.velnelor.portal.express.mobileapi.model.common.ServiceType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MenuNavAppResponse implements Serializable {

    private static final long serialVersionUID = -5638452609596863170L;

    private String status;
    private String controlGroupIndicator;
    private String statusCode;
    private String statusMsg;
    private ServiceType serviceType;
    
    /**
     * Tells whether the menu returned is general or personalised; personalisedStatus stays null if
     * nothing sets it.
     */
    public enum statusType {GENERAL, PERSONALISED};
	private statusType personalisedStatus;
    
    /**
     * Starts as an empty list, and getItems returns this same list, so callers that add to it
     * change the response.
     */
    List<MenuNavDisplaySectionItem> items = new ArrayList<MenuNavDisplaySectionItem>();
    
	public List<MenuNavDisplaySectionItem> getItems()
	{
		return items;
	}
	
	public statusType getPersonalisedStatus()
	{
		return personalisedStatus;
	}
	
	/**
	 * personalisedStatus is left out of this text.
	 */
	@Override
	public String toString()
	{
		return "MenuNavAppResponse [status=" + status + ", controlGroupIndicator=" + controlGroupIndicator + ", statusCode=" + statusCode + ", statusMsg=" + statusMsg + ", serviceType=" + serviceType + ", items=" + items + "]";
	}
}
