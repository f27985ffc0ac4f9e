/*
 * An AutoRechargeInitialiseResponse subtype that also carries an AutoRecharge settings object.
 */
package au.com.velnelor.express.moa.recharge.autorecharge.model;

import au.com.velnelor.portal.express.mobileapi.model.billing.payment.AutoRechargeInitialiseResponse;

public class AutoRechargeInitialise extends AutoRechargeInitialiseResponse {

    private AutoRecharge autoRecharge;
}
