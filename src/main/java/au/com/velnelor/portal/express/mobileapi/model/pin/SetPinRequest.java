/*
 * Holds a username, a password and a new PIN for setting a PIN, each filled through its own
 * setter.
 */
package au.com.velnelor.portal.express.mobileapi.model.pin;

import java.io.Serializable;

public class SetPinRequest implements Serializable {

	private static final long serialVersionUID = -1255746963647813435L;
	private String username;
	private String password;
	private String pin;
	private String ipAddress;

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPin(String pin) {
		this.pin = pin;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	@Override
	public String toString() {
		// The password and PIN are printed as hashCode() values, so a PIN of "1234" shows as
		// 1509442 rather than its digits; a null value prints as null.
		return "SetPinRequest [username=" + username + ", password="
				+ (password == null ? null : password.hashCode()) + ", pin="
				+ (pin == null ? null : pin.hashCode()) + ", ipAddress="
				+ ipAddress + "]";
	}

}
