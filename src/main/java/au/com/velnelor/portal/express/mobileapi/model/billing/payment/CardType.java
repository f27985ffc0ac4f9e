package au.com.velnelor.portal.express.mobileapi.model.billing.payment;

/**
 * Scheme of a stored credit card.
 */
public enum CardType {
	VISA, MASTER_CARD, AMEX, DINERS, DISCOVER
}
