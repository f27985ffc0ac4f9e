package au.com.velnelor.portal.express.mobileapi.model.billing.payment;

import java.io.Serializable;

/**
 * The answer to a request to email a card-payment receipt. The app reads nothing from it: a
 * successful reply means the receipt was sent.
 */
public class TouchReceiptResponse implements Serializable {

	private static final long serialVersionUID = 1L;
}
