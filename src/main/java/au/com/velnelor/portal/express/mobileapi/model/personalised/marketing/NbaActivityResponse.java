/*
 * Serializable base for activity responses with status, control group indicator, status code,
 * message and external id. It has no accessors, so a subclass cannot read these private fields.
 */
package au.com.velnelor.portal.express.mobileapi.model.personalised.marketing;

import java.io.Serializable;

public class NbaActivityResponse  implements Serializable {
	
	private static final long serialVersionUID = -2364437429592564685L;
	private String status;
	private String controlGroupIndicator;
	private String statusCode;
	private String message;
	private String externalID;

}
