/*
 * Eight constants naming recharge callers, compared by enum identity.
 */
package au.com.velnelor.express.moa.recharge.creditcard

enum class RechargeCaller {
  ADDONS, ADDONS_SPORT, EDIT_AMOUNT, POST_RECHARGE_AR, RECHARGE_AUTO, RECHARGE_OTHER, RECHARGE_USER,
  UPDATE_AMOUNT
}
