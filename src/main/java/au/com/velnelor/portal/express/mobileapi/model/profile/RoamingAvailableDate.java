package au.com.velnelor.portal.express.mobileapi.model.profile;

import java.io.Serializable;

/**
 * RoamingAvailableDate POJO to hold roaming available date.
 */
public class RoamingAvailableDate implements Serializable {
	/** The serial version UID. */
	private static final long serialVersionUID = 3105568723455143946L;

	/** AEST Date format. */
	private String aestDate;
	
	/** Date format required in UI. */
	private String displayDate;
	
	/**
	 * Gets the aest date.
	 *
	 * @return the aestDate
	 */
	public String getAestDate() {
		// AEST form of the date, kept as text.
		return this.aestDate;
	}

	/**
	 * Gets the display date.
	 *
	 * @return the displayDate
	 */
	public String getDisplayDate() {
		// UI form; nothing here converts between the two.
		return this.displayDate;
	}
}
