package au.com.velnelor.portal.express.mobileapi.model.profile;

import java.io.Serializable;

import lombok.Setter;

/**
 * RequestARecharge POJO to hold the information for request a recharge features.
 */
@Setter
public class RequestARecharge implements Serializable {
	/** The serial version UID. */
	private static final long serialVersionUID = 2499147453029091927L;

	/** Verify : Flag to verify request parameters. */
	private boolean verify;
	
	/** Recipient Service ID. */
	private String recipientServiceId;
	
	/** Sender Service ID. */
	private String senderServiceId;
	
	/** Nickname. */
	private String nickname;	
}
