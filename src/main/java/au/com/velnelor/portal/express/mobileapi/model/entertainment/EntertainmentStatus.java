/*
 * Entertainment state of one service, with its offering, plan flags and the add-ons collected for
 * it.
 */
package au.com.velnelor.portal.express.mobileapi.model.entertainment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class EntertainmentStatus implements Serializable{
	private static final long serialVersionUID = -1743191476798227808L;
	private String serviceId;
	private String productOfferingId;
	private Boolean isSubscriptionPlan;
	private Boolean isSubhubIncluded;
	/**
	 * Starts as an empty list so addAddon works on a fresh instance; the Lombok setter can replace
	 * it, even with null.
	 */
	private List<AddOn> addOns = new ArrayList<>();
	
	public void addAddon(AddOn addOn) {
		addOns.add(addOn);
	}

}
