/*
 * Request to add a prepaid subscription, with plain getters and setters and no equals or hashCode,
 * so instances compare by identity.
 */
package au.com.velnelor.portal.express.mobileapi.model.entertainment;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PrepaidAddSubscriptionRequest implements Serializable {

	private static final long serialVersionUID = 7809206058192698801L;
	private String vvType;
	private String serviceId;
	private String emailId;
	private String subscriptionType;
	private String subscriptionHistory;
	private String salesChannel;
	private String eplUserIdBcc;
	private String eplSubscriberIdBcc;
	private String eplAccessEndDate;

	/**
	 * Written out by hand and lists all nine fields, emailId and the epl identifiers included, so
	 * anything that logs this object writes those values too.
	 */
	@Override
	public String toString() {
		return "PrepaidAddSubscriptionRequest [vvType=" + vvType + ", serviceId=" + serviceId + ", emailId=" + emailId
				+ ", subscriptionType=" + subscriptionType + ", subscriptionHistory=" + subscriptionHistory
				+ ", salesChannel=" + salesChannel + ", eplUserIdBcc=" + eplUserIdBcc + ", eplSubscriberIdBcc="
				+ eplSubscriberIdBcc + ", eplAccessEndDate=" + eplAccessEndDate + "]";
	}

}
