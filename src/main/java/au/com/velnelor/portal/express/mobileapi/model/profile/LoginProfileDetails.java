/*
 * Holds a contact id, a login email and a flag for whether that email awaits verification; the
 * values are readable through getters and printed by toString.
 */
package au.com.velnelor.portal.express.mobileapi.model.profile;

import java.io.Serializable;

public class LoginProfileDetails implements Serializable{

	private static final long serialVersionUID = -1684715867366007022L;

	private String contactId;

	private String loginEmail;

	/**
	 * Defaults to false; the class has no setters, so values are assigned only from inside the
	 * class or through reflection.
	 */
	private boolean loginEmailPendingVerfication;

	public String getContactId() {
		return contactId;
	}

	public String getLoginEmail() {
		return loginEmail;
	}

	public boolean isLoginEmailPendingVerfication() {
		return loginEmailPendingVerfication;
	}

	@Override
    public String toString() {
        return "LoginProfileDetails " + "[contactId="
                + contactId + ", loginEmail=" + loginEmail
                + ", loginEmailPendingVerfication="
                + loginEmailPendingVerfication + "]";
    }
	
	

}
