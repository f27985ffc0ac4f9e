/*
 * Serializable top-up request carrying a service id, a vvType and a flag that overrides warnings;
 * only setters are defined.
 */
package au.com.velnelor.portal.express.mobileapi.model.common;

import java.io.Serializable;

public class TopUpRequest implements Serializable{

	private static final long serialVersionUID = -1271286587222703136L;
	
	private String serviceId;
	
	private String vvType;
	
	/**
	 * Defaults to false when never set.
	 */
	private boolean warningOverride;

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public void setVvType(String vvType) {
		this.vvType = vvType;
	}

	public void setWarningOverride(boolean warningOverride) {
		this.warningOverride = warningOverride;
	}
	

}
