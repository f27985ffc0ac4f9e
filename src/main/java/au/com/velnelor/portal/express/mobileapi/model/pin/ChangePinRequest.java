/*
 * Holds a username with the old and new PIN for a PIN change; the username and both PINs are
 * filled only through their setters.
 */
package au.com.velnelor.portal.express.mobileapi.model.pin;

import java.io.Serializable;

public class ChangePinRequest implements Serializable {

	private static final long serialVersionUID = 1331010813008522945L;
	private String username;
	private String oldPin;
	private String newPin;
	private String ipAddress;

	public void setNewPin(String newPin) {
		this.newPin = newPin;
	}

	public void setOldPin(String oldPin) {
		this.oldPin = oldPin;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	@Override
	public String toString() {
		// Both PINs are printed as their String.hashCode() values rather than as text, and a PIN
		// that is null prints as null, so the username and IP address stay readable beside them.
		return "ChangePinRequest [username=" + username + ", oldPin="
				+ (oldPin == null ? null : oldPin.hashCode()) + ", newPin="
				+ (newPin == null ? null : newPin.hashCode()) + ", ipAddress="
				+ ipAddress + "]";
	}

}
