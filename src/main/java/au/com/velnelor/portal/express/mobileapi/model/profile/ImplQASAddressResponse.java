/*
 * Holds a total and a list of matching QASAddress entries, exposing the list through a getter and
 * both through toString.
 */
package au.com.velnelor.portal.express.mobileapi.model.profile;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Response class for QAS Address Verification
 * 
 */
@SuppressWarnings("serial")
public class ImplQASAddressResponse implements Serializable {

	private static final long serialVersionUID = 2356563099619050873L;

	/**
	 * Kept apart from the list, so nothing here makes it equal the list's size.
	 */
	private int total;
	/**
	 * Starts empty rather than null, and the getter returns this same list, so additions made
	 * through it change this response.
	 */
	private List<QASAddress> listOfMatchingAddresses = new ArrayList<QASAddress>();

	/**
	 * @return the listOfMatchingAddresses
	 */
	public List<QASAddress> getListOfMatchingAddresses() {
		return listOfMatchingAddresses;
	}

	@Override
	public String toString() {		
		return String.format("ImplQASAddressResponse [total=%s, listOfMatchingAddresses=%s]",total,listOfMatchingAddresses);
	}
}
