/*
 * Reports the outcome of a roaming status change; success starts as true and is the only field
 * with a getter.
 */
package au.com.velnelor.portal.express.mobileapi.model.profile;

import java.io.Serializable;

import lombok.Getter;

public class ChangeRoamingStatusResponse implements Serializable {

	private static final long serialVersionUID = 4923838666596360129L;
	
	@Getter private boolean success = true;
	private String orderNumber;
}
