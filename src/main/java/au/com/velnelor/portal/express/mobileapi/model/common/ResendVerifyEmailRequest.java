package au.com.velnelor.portal.express.mobileapi.model.common;

import java.io.Serializable;

/**
 * Asks for the registration email to be sent again to emailId.
 */
public class ResendVerifyEmailRequest implements Serializable {

    private String emailId;

    public ResendVerifyEmailRequest() {
    }

    public ResendVerifyEmailRequest(final String emailId) {
        this.emailId = emailId;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(final String emailId) {
        this.emailId = emailId;
    }
}
