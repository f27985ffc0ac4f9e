/*
 * Extends a prepaid discount with a default receipt message and a map of tariffs, each keyed by a
 * string. Equality, hashing and the text form build on the parent's versions and then add these
 * two fields. The nested Tariff type holds one priced option with its discount percentage, receipt
 * message and uplifts list.
 */
package au.com.velnelor.portal.express.mobileapi.model.campaign;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrepaidDiscountDetails extends PrepaidDiscount {
	private String defaultReceiptMessage;

	/**
	 * Returns the live map instance rather than a copy, so changes a caller makes to it show up in
	 * this object and in its equals, hashCode and toString.
	 */
	public Map<String, Tariff> getTariff() {
		return tariff;
	}

	/**
	 * Tariff compares all five of its fields in equals, and hashCode mixes the same five in a
	 * different order, so equal tariffs always hash alike.
	 */
	public static class Tariff implements Serializable {
		private String amount;
		private int discountPercentage;
		private String paymentAmount;
		private String receiptMessage;
		private List<Object> uplifts;

		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if ((obj == null) || (getClass() != obj.getClass())) {
				return false;
			}
			Tariff tariff = (Tariff) obj;
			// The primitive percentage is checked first because it is the cheapest comparison; the
			// other fields are compared null-safely.
			if (discountPercentage != tariff.discountPercentage) {
				return false;
			}
			if (amount != null ? !amount.equals(tariff.amount) : tariff.amount != null) {
				return false;
			}
			if (paymentAmount != null ? !paymentAmount.equals(tariff.paymentAmount) : tariff.paymentAmount != null) {
				return false;
			}
			if (receiptMessage != null ? !receiptMessage.equals(tariff.receiptMessage) : tariff.receiptMessage != null) {
				return false;
			}
			return uplifts != null ? uplifts.equals(tariff.uplifts) : tariff.uplifts == null;
		}

		public String getAmount() {
			return amount;
		}

		public int getDiscountPercentage() {
			return discountPercentage;
		}

		public String getPaymentAmount() {
			return paymentAmount;
		}

		public String getReceiptMessage() {
			return receiptMessage;
		}

		public List<Object> getUplifts() {
			return uplifts;
		}

		@Override
		public int hashCode() {
			int result = amount != null ? amount.hashCode() : 0;
			result = (31 * result) + (paymentAmount != null ? paymentAmount.hashCode() : 0);
			result = (31 * result) + (receiptMessage != null ? receiptMessage.hashCode() : 0);
			result = (31 * result) + discountPercentage;
			return (31 * result) + (uplifts != null ? uplifts.hashCode() : 0);
		}

		@Override
		public String toString() {
			return "Tariff [amount=" + getAmount() + ", paymentAmount=" + getPaymentAmount() +
					", discountPercentage=" + getDiscountPercentage() + ", receiptMessage=" + getReceiptMessage() +
					", " + getUplifts() +
					"]";
		}

	}

	/**
	 * Starts as an empty HashMap, so a new instance never returns a null tariff map from
	 * getTariff.
	 */
	private Map<String, Tariff> tariff = new HashMap<>();

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// The instanceof test lets subclass instances through here, but super.equals then rejects
		// any object whose runtime class differs from this one.
		if (!(obj instanceof PrepaidDiscountDetails)) {
			return false;
		}
		if (!super.equals(obj)) {
			return false;
		}
		PrepaidDiscountDetails that = (PrepaidDiscountDetails) obj;
		if (defaultReceiptMessage != null ? !defaultReceiptMessage.equals(that.defaultReceiptMessage)
				: that.defaultReceiptMessage != null) {
			return false;
		}
		return tariff != null ? tariff.equals(that.tariff) : that.tariff == null;
	}

	public String getDefaultReceiptMessage() {
		return defaultReceiptMessage;
	}

	/**
	 * Starts from the parent's hash of the four shared fields, then folds in the receipt message
	 * and the tariff map with the multiplier 31, and uses 0 for a null.
	 */
	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = (31 * result) + (defaultReceiptMessage != null ? defaultReceiptMessage.hashCode() : 0);
		return (31 * result) + (tariff != null ? tariff.hashCode() : 0);
	}

	/**
	 * The tariffs are printed through the map's own toString, without a field label.
	 */
	@Override
	public String toString() {
		return "PrepaidDiscountDetails [campaignId=" + getCampaignId() +
				", expiryDate=" + getExpiryDate() +
				", promotionalMessage=" + getPromotionalMessage() +
				", serviceId=" + getServiceId() +
				", defaultReceiptMessage=" + getDefaultReceiptMessage() +
				", " + getTariff() +
				"]";
	}


}
