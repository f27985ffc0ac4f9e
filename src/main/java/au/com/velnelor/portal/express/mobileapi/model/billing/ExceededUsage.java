/*
 * Charge group holding a list of UsageCharge entries alongside the inherited total.
 */
package au.com.velnelor.portal.express.mobileapi.model.billing;

import java.util.ArrayList;
import java.util.List;

public class ExceededUsage extends AbstractCharges {

	private static final long serialVersionUID = 8377795582540570759L;

	/**
	 * Starts empty; callers fill it through the getter.
	 */
	private List<UsageCharge> exceededList = new ArrayList<UsageCharge>();

	public List<UsageCharge> getExceededList() {
		return exceededList;
	}
	
}
