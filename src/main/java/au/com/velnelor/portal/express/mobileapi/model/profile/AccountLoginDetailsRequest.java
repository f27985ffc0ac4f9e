/*
 * Holds a contact ID together with the old and new user names for a login name change, each filled
 * through its own setter.
 */
package au.com.velnelor.portal.express.mobileapi.model.profile;

import java.io.Serializable;

public class AccountLoginDetailsRequest implements Serializable{
	private static final long serialVersionUID = 7789476829353912140L;
	
	private String contactId;
	private String newUserName;
	private String oldUserName;
	private String ipAddress;
	
	public void setContactId(String contactId) {
		this.contactId = contactId;
	}
	public void setNewUserName(String newUserName) {
		this.newUserName = newUserName;
	}
	public void setOldUserName(String oldUserName) {
		this.oldUserName = oldUserName;
	}
	
	@Override
	public String toString() {
		// No field is hashed here, unlike the PIN request types; every value, including a null
		// one, is appended as text.
		return "[AccountLoginDetailsRequest:{" +
				"contactId: " + contactId + 
				"newUserName: " + newUserName +
				"oldUserName: " + oldUserName +
				"ipAddress: " + ipAddress + "}]";
		
	}
	
	
	
}
