/*
 * Serializable flag telling whether a payment arrangement is active. The primitive boolean reads
 * false when nothing sets it, so a missing value looks the same as "not active".
 */
package au.com.velnelor.portal.express.mobileapi.model.payext;

import java.io.Serializable;

public class PaymentArrangementConfirmation implements Serializable
{
	private static final long serialVersionUID = 7972155183289613444L;
	
	private boolean activePaymentArrangement;

	/**
	 * @return the activePaymentArrangement
	 */
	public boolean isActivePaymentArrangement()
	{
		return activePaymentArrangement;
	}
}
