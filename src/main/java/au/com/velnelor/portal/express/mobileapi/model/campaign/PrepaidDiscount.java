/*
 * Holds one prepaid discount offer for a service: a campaign id, an expiry date, a promotional
 * message and a service id. It provides value-based equality and hashing over those four fields,
 * and serves as the base for the tariff-bearing subclass in the same package.
 */
package au.com.velnelor.portal.express.mobileapi.model.campaign;

import java.io.Serializable;
import java.util.Date;

public class PrepaidDiscount implements Serializable {

	private static final long serialVersionUID = 1L;
	private String campaignId;
	private Date expiryDate;
	private String promotionalMessage;
	private String serviceId;

	/**
	 * Two instances are equal only when they have exactly the same runtime class and all four
	 * fields match. Each field is compared null-safely, so two nulls count as a match. Because of
	 * the getClass check, a PrepaidDiscount is never equal to a subclass instance.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if ((obj == null) || (getClass() != obj.getClass())) {
			return false;
		}
		PrepaidDiscount prepaidDiscount = (PrepaidDiscount) obj;
		if (campaignId != null ? !campaignId.equals(prepaidDiscount.campaignId) : prepaidDiscount.campaignId != null) {
			return false;
		}
		if (expiryDate != null ? !expiryDate.equals(prepaidDiscount.expiryDate) : prepaidDiscount.expiryDate != null) {
			return false;
		}
		if (promotionalMessage != null ? !promotionalMessage.equals(prepaidDiscount.promotionalMessage)
				: prepaidDiscount.promotionalMessage != null) {
			return false;
		}
		return serviceId != null ? serviceId.equals(prepaidDiscount.serviceId) : prepaidDiscount.serviceId == null;
	}

	public String getCampaignId() {
		return campaignId;
	}

	public Date getExpiryDate() {
		return expiryDate;
	}

	public String getPromotionalMessage() {
		return promotionalMessage;
	}

	public String getServiceId() {
		return serviceId;
	}

	/**
	 * Combines the same four fields as equals, in order, with the multiplier 31, and uses 0 for a
	 * null field. For example, an instance with every field null hashes to 0.
	 */
	@Override
	public int hashCode() {
		int result = campaignId != null ? campaignId.hashCode() : 0;
		result = (31 * result) + (expiryDate != null ? expiryDate.hashCode() : 0);
		result = (31 * result) + (promotionalMessage != null ? promotionalMessage.hashCode() : 0);
		return (31 * result) + (serviceId != null ? serviceId.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "PrepaidDiscount [campaignId=" + campaignId + ", expiryDate=" + expiryDate + ", promotionalMessage="
				+ promotionalMessage + ", serviceId=" + serviceId + "]";
	}
}
