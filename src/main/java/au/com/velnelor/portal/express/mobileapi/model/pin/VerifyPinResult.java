/*
 * Carries the outcome of a PIN check; the class offers getters for both fields but no setters.
 */
package au.com.velnelor.portal.express.mobileapi.model.pin;

import java.io.Serializable;

public class VerifyPinResult implements Serializable {

	private static final long serialVersionUID = 6898326395143306143L;
	/**
	 * Held as a String, not a number, so a caller must parse it before counting or comparing
	 * remaining attempts.
	 */
	private String attemptsLeft;
	private String result;

	public String getAttemptsLeft() {
		return attemptsLeft;
	}

	public String getResult() {
		return result;
	}

	@Override
	public String toString() {
		return "VerifyPinResult [attemptsLeft=" + attemptsLeft + ", result="
				+ result + "]";
	}

}
