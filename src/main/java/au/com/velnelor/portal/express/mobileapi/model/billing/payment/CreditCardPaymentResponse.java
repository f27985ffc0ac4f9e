/*
 * Serializable card payment result whose fields have no setters; only the reference number is
 * exposed, through its getter.
 */
package au.com.velnelor.portal.express.mobileapi.model.billing.payment;

import java.io.Serializable;

public class CreditCardPaymentResponse implements Serializable {
	private static final long serialVersionUID = 4826784997166870681L;
	
	private String referenceNumber;
	private String accountNumber;
	private float amount;
	private String nickName;
	private String creditCardId;
	private int seccd;
	private String message;
	private int pid;
	
	public String getReferenceNumber() {
		return referenceNumber;
	}
	
}
