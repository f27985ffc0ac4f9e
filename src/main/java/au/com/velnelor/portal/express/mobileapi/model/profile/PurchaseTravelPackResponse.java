package au.com.velnelor.portal.express.mobileapi.model.profile;

import java.io.Serializable;

/**
 * PurchaseTravelPackResponse POJO to hold purchase travel pack response information.
 */
public class PurchaseTravelPackResponse implements Serializable {
	/** The serial version UID. */
	private static final long serialVersionUID = -5091215448874635171L;

	/** Boolean Status. */
	private boolean status;
	
	/** date. */
	private String date;
	
	/** Order number. */
	private String orderNumber;
	

	/**
	 * Gets the date.
	 *
	 * @return the date
	 */
	public String getDate() {
		// Kept as text exactly as received; no date parsing or format check happens here.
		return this.date;
	}

	/**
	 * Gets the order number.
	 *
	 * @return the orderNumber
	 */
	public String getOrderNumber() {
		// Null until populated; this class sets no default.
		return this.orderNumber;
	}

}
