/*
 * Gson type token for the Map<String, Long> of payment times.
 */
package au.com.velnelor.express.moa.subscription.payments

import reflect.GsonTypeToken

class PaymentTimeMapType : GsonTypeToken<Map<String, Long>>()
