/*
 * Read-only, serializable result of starting an auto recharge: a trace id, whether a card token
 * exists and is authorised, its expiry and masked card number.
 */
package au.com.velnelor.portal.express.mobileapi.model.billing.payment;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class AutoRechargeInitialiseResponse implements Serializable {
	private static final long serialVersionUID = -652278358226200512L;
	private String traceID;
	/**
	 * Primitive flags read as false whenever no value was assigned.
	 */
	private boolean tokenExists;
	private String tokenExpiry;
	private String maskedPan;
	private boolean tokenAuth;
}
