package au.com.velnelor.portal.express.mobileapi.model.profile;

import java.io.Serializable;

/**
 * QAS Address POJO for the address confirmation page
 */

public class QASAddress implements Serializable {

	/** The serial version UID. */
	private static final long serialVersionUID = -5780591217277406751L;

	/** The addressId. */
	private String addressID;
	
	/** The addressEntry. */
	private String addressEntry;
	
	/**
	 * Default constructor.
	 */
	public QASAddress() {
		
	}
	
	/**
	 * Instantiates a new QAS address.
	 *
	 * @param addressID the address ID
	 * @param addressEntry the address entry
	 */
	public QASAddress(final String addressID, final String addressEntry) {
		// Both values are stored as given; nulls are accepted and nothing is validated or trimmed.
		this.addressID = addressID;
		this.addressEntry = addressEntry;
	}
	
	/**
	 * Gets the addressEntry.
	 *
	 * @return the addressEntry
	 */
	public String getAddressEntry() {
		return this.addressEntry;
	}

	/**
	 * Gets the addressID.
	 *
	 * @return the addressID
	 */
	public String getAddressID() {
		return this.addressID;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// String.format prints a null field as the text null, so this never throws for an empty
		// address.
		return String.format("QASAddress [addressID=%s, addressEntry=%s]", this.addressID, this.addressEntry);
	}
}
