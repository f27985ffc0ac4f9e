package au.com.velnelor.portal.express.mobileapi.model.profile;

import au.com.velnelor.portal.express.mobileapi.model.push.NotificationPreference;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * Customer Profile Contact Details
 * 
 */
@SuppressWarnings("serial")
@Getter
public class CustomerProfileDetails implements Serializable {
	private static final long serialVersionUID = -1684715867366007022L;
	/**
	 * Starts as a two-slot array with null elements; the setter replaces the whole array rather
	 * than filling slots.
	 */
	@Setter
	private NotificationPreference[] preferences = new NotificationPreference[2];
	@Setter
	private String updateAddressId;
	@Setter
	private String contactAddress; // address to be the Contact address
	@Setter
	private String contactId; // current Contact id of the Contact Address
	@Setter
	private String contactEmail;
	@Setter
	private String contactPhone;
	/**
	 * The names have getters only, unlike the contact fields above.
	 */
	private String firstName;
	private String lastName;
}
