package au.com.velnelor.portal.express.mobileapi.model.billing;

import java.io.Serializable;

/**
 * The answer to a voucher recharge. The app reads nothing from it: a successful reply means the
 * voucher was applied.
 */
public class RechargeVoucherResponse implements Serializable {

	private static final long serialVersionUID = 1L;
}
