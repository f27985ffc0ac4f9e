/*
 * Pairs a service ID with a pending-order flag; only the flag, false by default, has a getter.
 */
package au.com.velnelor.portal.express.mobileapi.model.profile;

import java.io.Serializable;

import lombok.Getter;

public class CheckPendingOrderStatus implements Serializable {
	
	private static final long serialVersionUID = -7149777694548557407L;
	private String serviceId;
	@Getter private boolean status;

}
