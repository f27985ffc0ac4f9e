/*
 * Turns a PaymentNextEstimated into the flat, ordered row list that NextEstimatedAdapter renders:
 * a header row before each group of charge rows, then a subtotal row. buildItems handles the
 * regular estimated charges. buildSubHubItems handles the separate sub-hub charge info and yields
 * nothing unless that info reports success.
 */
package au.com.velnelor.express.moa.subscription.payments

import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.subscription.model.ChargeType
import au.com.velnelor.express.moa.subscription.model.HyperionChargeItem
import au.com.velnelor.express.moa.subscription.model.NextEstimatedAdapterItem
import au.com.velnelor.express.moa.subscription.model.PaymentNextEstimated
import au.com.velnelor.express.moa.subscription.model.Status
import au.com.velnelor.express.moa.subscription.model.Type

class EstimatedItemBuilder : BaseViewModel<Void?>() {
    fun buildItems(estimatedDetails: PaymentNextEstimated): List<NextEstimatedAdapterItem> {
        val items = ArrayList<NextEstimatedAdapterItem>()
        // Grouping keeps each charge's input order inside its group, but the groups below are
        // emitted in a fixed PLAN, OTHERS, DEVICE_AND_ACCESSORY order, and charges of any other
        // type are dropped. E.g. [OTHERS a, PLAN b, PLAN c] gives header PLAN, b, c, header
        // OTHERS, a, subtotal.
        with(estimatedDetails.estimatedChargesInfo?.groupBy { c -> c.chargeType }) {
            this?.get(ChargeType.PLAN)?.also { charge ->
                items.add(NextEstimatedAdapterItem(Type.HEADER, headerType = ChargeType.PLAN))
                charge.forEach { plan ->
                    items.add(NextEstimatedAdapterItem(Type.ITEM, estimatedCharges = plan))
                }
            }

            this?.get(ChargeType.OTHERS)?.also { charge ->
                items.add(NextEstimatedAdapterItem(Type.HEADER, headerType = ChargeType.OTHERS))
                charge.forEach { other ->
                    items.add(NextEstimatedAdapterItem(Type.ITEM, estimatedCharges = other))
                }
            }

            this?.get(ChargeType.DEVICE_AND_ACCESSORY)?.also { charge ->
                items.add(NextEstimatedAdapterItem(Type.HEADER, headerType = ChargeType.DEVICE_AND_ACCESSORY))
                charge.forEach { device ->
                    items.add(NextEstimatedAdapterItem(Type.ITEM, estimatedCharges = device))
                }
            }

            // Added even when estimatedChargesInfo is null, so that case yields a one-row list
            // holding only the subtotal.
            items.add(NextEstimatedAdapterItem(Type.SUB_TOTAL, subTotal = estimatedDetails.totalChargeAmount))
        }
        return items
    }

    fun buildSubHubItems(estimatedDetails: PaymentNextEstimated): List<NextEstimatedAdapterItem> {
        val items = ArrayList<NextEstimatedAdapterItem>()
        // Submitted charges go before predicted ones, and a null list is skipped.
        val hyperionCharges = ArrayList<HyperionChargeItem>().apply {
            estimatedDetails.hyperionChargesInfo?.submittedCharges?.also { addAll(it) }
            estimatedDetails.hyperionChargesInfo?.predictedCharges?.also { addAll(it) }
        }

        // Any status other than SUCCESS, or no charges at all, makes the result an empty list with
        // no header or subtotal.
        val charges = if (estimatedDetails.hyperionChargesInfo?.status == Status.SUCCESS && hyperionCharges.size > 0) hyperionCharges  else null
        charges?.also { data ->
            items.add(NextEstimatedAdapterItem(Type.HEADER, headerType = ChargeType.SUB_HUB))
            data.forEach { charge ->
                items.add(NextEstimatedAdapterItem(Type.ITEM, hyperionCharges = charge))
            }
            // The discount row reuses the ITEM type with a HyperionChargeItem built from a fixed
            // string and the total discount, and it appears only when the discount is non-null.
            estimatedDetails.hyperionChargesInfo?.totalSubHubDiscount?.also { totalDiscount ->
                items.add(NextEstimatedAdapterItem(type = Type.ITEM, hyperionCharges = HyperionChargeItem(AppUtils.getStringRes(2131956526), totalDiscount)))
            }
            items.add(NextEstimatedAdapterItem(type = Type.SUB_TOTAL, subTotal = estimatedDetails.hyperionChargesInfo?.totalSubHubCharge))
        }
        return items
    }
}
