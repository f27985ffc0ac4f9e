package au.com.velnelor.portal.express.mobileapi.model.billing.billdetails;

import java.io.Serializable;

/**
 * Payments and adjustments since the previous bill. The app reads none of its fields.
 */
public class PaymentAdjustmentDetails implements Serializable {

	private static final long serialVersionUID = 1L;
}
