/*
 * Holds paging information, a map of billing accounts and a map from string keys to lists of
 * linked services, each exposed through a plain getter.
 */
package au.com.velnelor.portal.express.mobileapi.model.profile;

import au.com.velnelor.portal.express.mobileapi.model.common.PaginatedInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("serial")
public class LinkedBillingAccounts implements Serializable {

	private static final long serialVersionUID = 5800517195760474541L;

	private PaginatedInfo paginatedInfo;
	private Map<String, BillingAccount> billingAccounts;
	/**
	 * Only this map is initialised. billingAccounts and paginatedInfo stay null until assigned,
	 * and the getter returns this live map, not a copy.
	 */
	private Map<String, List<LinkedService>> linkedBillingAccounts = new HashMap<String, List<LinkedService>>();

	public Map<String, BillingAccount> getBillingAccounts() {
		return billingAccounts;
	}

	/**
	 * @return the linkedBillingAccounts
	 */
	public Map<String, List<LinkedService>> getLinkedBillingAccounts() {
		return linkedBillingAccounts;
	}

	public PaginatedInfo getPaginatedInfo() {
		return paginatedInfo;
	}

	/**
	 * The text form includes only the linked-services map and leaves out the paging info and the
	 * billing accounts.
	 */
	@Override
	public String toString() {
		return "LinkedBillingAccounts [linkedBillingAccounts=" + linkedBillingAccounts + "]";
	}
}
