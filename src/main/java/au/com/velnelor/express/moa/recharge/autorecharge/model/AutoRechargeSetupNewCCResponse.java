/*
 * Serializable pair of string fields: a payment description and a payment method.
 */
package au.com.velnelor.express.moa.recharge.autorecharge.model;

import java.io.Serializable;

public class AutoRechargeSetupNewCCResponse implements Serializable {
    private String paymentDescription;
    private String paymentMethod;
}
