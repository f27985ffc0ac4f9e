/*
 * Serializable base for charge groups, giving each a read-only total.
 */
package au.com.velnelor.portal.express.mobileapi.model.billing;

import java.io.Serializable;

public abstract class AbstractCharges implements Serializable {

	private static final long serialVersionUID = 1575911797607367207L;

	/**
	 * Starts empty rather than null, and no setter exists here.
	 */
	private String total = "";

	public String getTotal() {
		return total;
	}
	
}
