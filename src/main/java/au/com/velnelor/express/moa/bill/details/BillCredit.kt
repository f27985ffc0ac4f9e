/*
 * Treats a total as a credit when its trimmed text ends with the credit string resource; null is
 * never a credit.
 */
package au.com.velnelor.express.moa.bill.details

import au.com.velnelor.express.general.util.AppUtils

fun isCredit(total: String?) = total?.trim()?.endsWith(AppUtils.getStringRes(R.string.bill_detail_credit)) == true
