/*
 * Collects a payment's account, nickname, amount, identifiers and security code as strings; Lombok
 * generates only setters and a no-argument constructor, so values are read back only through
 * toString.
 */
package au.com.velnelor.portal.express.mobileapi.model.common;

import java.io.Serializable;

import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Payment Request.
 *
 */
@Setter
@NoArgsConstructor
public class PaymentRequest implements Serializable {
	private static final long serialVersionUID = 5945500103096094627L;

	private String accNo;
	private String nickName;
	private String amount;
	private String ccid;
	private String pid;
	private String securityCode;
	private String ownerServiceId;

	@Override
	public String toString() {
		return "PaymentRequest{accNo='" + accNo + "', nickName='" + nickName + "', amount='" + amount + "', ccid='"
				+ ccid + "', pid='" + pid + "', securityCode='" + securityCode + "', ownerServiceId='" + ownerServiceId
				+ "'}";
	}
}
