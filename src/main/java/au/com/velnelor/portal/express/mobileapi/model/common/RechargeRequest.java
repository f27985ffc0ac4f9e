/*
 * Carries a recharge's type, voucher code, voucher type and target service id as strings; Lombok
 * generates setters only, with no getters.
 */
package au.com.velnelor.portal.express.mobileapi.model.common;

import java.io.Serializable;

import lombok.Setter;

/**
 * Recharge Request.
 *
 * 
 */
@Setter
public class RechargeRequest implements Serializable {
	private static final long serialVersionUID = 2692734093550883438L;

	private String vvType;
	private String secretVoucherCode;
	private String voucherType;
	private String serviceId;
}
