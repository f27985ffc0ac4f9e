/*
 * Carries a service identifier and whether the stored card is to be used when finalising a
 * payment; apart from toString, it has no way to read these fields.
 */
package au.com.velnelor.portal.express.mobileapi.model.billing.payment;

import java.io.Serializable;

public class TouchFinaliseRequest implements Serializable{

	private static final long serialVersionUID = 7683803246109414551L;
	private String serviceId;
	private boolean isUseStoredCard;
	
	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public void setUseStoredCard(boolean isUseStoredCard) {
		this.isUseStoredCard = isUseStoredCard;
	}

	@Override
	public String toString() {
		return "TouchFinaliseRequest [serviceId=" + serviceId + ", isUseStoredCard=" + isUseStoredCard + "]";
	}
		

}
