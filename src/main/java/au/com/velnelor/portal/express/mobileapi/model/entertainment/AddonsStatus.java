/*
 * Holds a service's add-on status: offering and service IDs, plan flags and a list of AddOn
 * entries.
 */
package au.com.velnelor.portal.express.mobileapi.model.entertainment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * To capture the status of the add ons
 *
 */
public class AddonsStatus implements Serializable {

	
	private static final long serialVersionUID = -1743191476798227808L;
	
	private String productOfferingId;
	private String serviceId;
	private Boolean isSubscriptionPlan;
	private Boolean isSubhubIncluded;
	/**
	 * Starts as an empty list, so getAddOns returns an empty list rather than null.
	 */
	private List<AddOn> addOns = new ArrayList<AddOn>();
	
	public List<AddOn> getAddOns() {
		return addOns;
	}
	
	public String getServiceId() {
		return serviceId;
	}
	
	public Boolean getSubscriptionPlan() {
		return isSubscriptionPlan;
	}

}
