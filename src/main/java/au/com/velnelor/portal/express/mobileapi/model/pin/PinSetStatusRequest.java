/*
 * Holds a username, filled through its setter, for a request about the PIN-set status of that
 * user.
 */
package au.com.velnelor.portal.express.mobileapi.model.pin;

import java.io.Serializable;

public class PinSetStatusRequest implements Serializable {

	private static final long serialVersionUID = -4134481261921577324L;
	private String username;
	private String ipAddress;

	public void setUsername(String username) {
		this.username = username;
	}

	@Override
	public String toString() {
		// Both fields are appended as plain text; nothing is hashed here, unlike the PIN request
		// types.
		return "SetPinRequest [username=" + username + ", ipAddress="
				+ ipAddress + "]";
	}

}
