package au.com.velnelor.portal.express.mobileapi.model.billing.payment;

import java.io.Serializable;

/**
 * Every field has a setter, but only acceptCountdownOffer has a getter.
 */
public class PrepaidCountdownOfferConfirmRequest implements Serializable {
	private static final long serialVersionUID = 180456964033325027L;

	private String productId;
	private String transactionId;
	private String emagLeadKey;
	// Countdown Offer Accepted
	private boolean acceptCountdownOffer;
	/**
	 * Whether to use Network Rewards or not
	 */
	private boolean isNetworkRewards;
	/**
	 * Qualified recharge amount
	 */
	private String qualifiedRechargeAmount;
	/**
	 * Countdown Offer Notification Details
	 */
	private PrepaidCountdownOfferNetworkRewards countdownOfferNetworkRewards;

	public boolean isAcceptCountdownOffer() {
		return acceptCountdownOffer;
	}

	public void setAcceptCountdownOffer(boolean acceptCountdownOffer) {
		this.acceptCountdownOffer = acceptCountdownOffer;
	}

	/**
	 * Stores the reference as given, so later changes to the rewards object show through this
	 * request; null is accepted.
	 */
	public void setCountdownOfferNetworkRewards(PrepaidCountdownOfferNetworkRewards countdownOfferNetworkRewards) {
		this.countdownOfferNetworkRewards = countdownOfferNetworkRewards;
	}

	/**
	 * @param emagLeadKey
	 *            the emagLeadKey to set
	 */
	public void setEmagLeadKey(String emagLeadKey) {
		this.emagLeadKey = emagLeadKey;
	}

	/**
	 * @param isNetworkRewards
	 *            the isNetworkRewards to set
	 */
	public void setNetworkRewards(boolean isNetworkRewards) {
		// The setter is named setNetworkRewards, not setIsNetworkRewards, so bean binding sees
		// this boolean property as networkRewards; renaming either side breaks that mapping.
		this.isNetworkRewards = isNetworkRewards;
	}

	/**
	 * @param productId
	 *            the productId to set
	 */
	public void setProductId(String productId) {
		this.productId = productId;
	}

	/**
	 * @param qualifiedRechargeAmount
	 *            the qualifiedRechargeAmount to set
	 */
	public void setQualifiedRechargeAmount(String qualifiedRechargeAmount) {
		this.qualifiedRechargeAmount = qualifiedRechargeAmount;
	}

	/**
	 * @param transactionId
	 *            the transactionId to set
	 */
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	@Override
	public String toString() {
		// Covers every field, so the nested rewards object prints through its own toString; a null
		// nested object prints as null.
		return "PrepaidCountdownOfferConfirmRequest [productId=" + productId + ", transactionId=" + transactionId
				+ ", emagLeadKey=" + emagLeadKey + ", acceptCountdownOffer=" + acceptCountdownOffer
				+ ", isNetworkRewards=" + isNetworkRewards + ", qualifiedRechargeAmount=" + qualifiedRechargeAmount
				+ ", countdownOfferNetworkRewards=" + countdownOfferNetworkRewards + "]";
	}

}
