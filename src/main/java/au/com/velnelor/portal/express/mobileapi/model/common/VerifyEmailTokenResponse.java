/*
 * Result of verifying an email token: the email id, whether that user is registered, and a status
 * string.
 */
package au.com.velnelor.portal.express.mobileapi.model.common;

import java.io.Serializable;

public class VerifyEmailTokenResponse implements Serializable{
	
	private static final long serialVersionUID = -3858933911954735329L;

    private String emailId;

    private boolean userRegistered;

    private String status;

	/**
	 * @return the emailId
	 */
	public String getEmailId() {
		return emailId;
	}

	/**
	 * @return the userRegistered
	 */
	public boolean isUserRegistered() {
		return userRegistered;
	}

	/**
	 * status has no getter, so toString is the only place it shows.
	 */
	@Override
	public String toString() {
		return "VerifyEmailTokenResponse [emailId=" + emailId + ", userRegistered=" + userRegistered + ", status=" + status
				+ "]";
	}   
    
    
}
