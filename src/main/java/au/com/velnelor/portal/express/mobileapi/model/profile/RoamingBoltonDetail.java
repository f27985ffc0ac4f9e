package au.com.velnelor.portal.express.mobileapi.model.profile;

import java.io.Serializable;

/**
 * RoamingBoltonDetail POJO to hold roaming bolton information.
 */
public class RoamingBoltonDetail implements Serializable {
	/** The serial version UID. */
	private static final long serialVersionUID = 6435649299747144189L;

	/** Component id of bolton. */
	private String componentId;
	
	/** Costing of bolton. */
	private String cost;
	
	/** Data information of bolton package. */
	private String data;

	/** Applicable duration of bolton package. */
	private String duration;
	
	/** Service type of bolton package. */
	private String serviceType;
	
	/** Text information of bolton package. */
	private String text;

	/** Voice information of bolton package. */
	private String voice;
	

	/**
	 * Gets the component id of bolton.
	 *
	 * @return the component id of bolton.
	 */
	public String getComponentId() {
		// Identifier of the bolt-on; no format or presence is enforced.
		return componentId;
	}
	
	/**
	 * Gets the cost of bolton.
	 *
	 * @return the cost of bolton
	 */
	public String getCost() {
		// Cost is text, not a number; parse it before comparing or summing, and expect null if
		// unpopulated.
		return this.cost;
	}

	/**
	 * Gets the data of bolton.
	 *
	 * @return the data of bolton
	 */
	public String getData() {
		// Data, text and voice allowances are free-form strings; none is parsed into a quantity
		// here.
		return this.data;
	}

	/**
	 * Gets the duration of bolton.
	 *
	 * @return the duration of bolton
	 */
	public String getDuration() {
		return this.duration;
	}

	/**
	 * Gets the text of bolton.
	 *
	 * @return the text of bolton
	 */
	public String getText() {
		return this.text;
	}

	/**
	 * Gets the voice of bolton.
	 *
	 * @return the voice of bolton
	 */
	public String getVoice() {
		return this.voice;
	}
}
