/*
 * Holds a username and a PIN for a PIN check, both filled through setters.
 */
package au.com.velnelor.portal.express.mobileapi.model.pin;

import java.io.Serializable;

public class VerifyPinRequest implements Serializable {

	private static final long serialVersionUID = 3328185021128687605L;
	private String username;
	private String pin;
	private String ipAddress;

	public void setPin(String pin) {
		this.pin = pin;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	@Override
	public String toString() {
		// Only the PIN is replaced by its hashCode(), or by null when unset, while the username
		// and IP address print as given.
		return "VerifyPinRequest [username=" + username + ", pin="
				+ (pin == null ? null : pin.hashCode()) + ", ipAddress="
				+ ipAddress + "]";
	}

}
