package au.com.velnelor.portal.express.mobileapi.model.billing.payment;

import java.io.Serializable;

/**
 * <strong>
 * 
 * The TouchReceiptRequest object contains the properties related to a payment
 * receipt.
 * 
 * </strong>
 *
 */
public class TouchReceiptRequest  implements Serializable{

	/**
	 * No getters or toString; fields are reachable only through serialization or reflection, and
	 * unset ones stay null.
	 */
	private static final long serialVersionUID = 7471611901559880380L;
	private String traceId;
	private String emailAddress;
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}
	public void setTraceId(String traceId) {
		this.traceId = traceId;
	}
}
