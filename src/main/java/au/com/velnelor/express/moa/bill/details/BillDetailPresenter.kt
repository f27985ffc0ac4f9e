/*
 * Converts a detailed bill response into a BillDetailModel and loads per-service charges for the
 * current billing account. loadBillDetail fetches the bill and posts the model built by
 * createBillDetailModel. loadServiceCharges posts its response unchanged. Business customers get
 * dates reformatted through the SMB date helpers, a previous balance with CR removed, and due-date
 * text chosen by isAmountDueIncreased. Other customers get plain string templates.
 */
package au.com.velnelor.express.moa.bill.details

import api.ApiServiceLocator
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.billing.billdetails.DetailedBill
import app.logging.NumberFormatUtils
import java.io.Serializable

class BillDetailPresenter : BaseViewModel<Serializable>() {

    /**
     * Service rows list bundle charges first, then service charges. Sections missing from the
     * response add no rows.
     */
    fun createBillDetailModel(detail: DetailedBill, totalAmount: String?): BillDetailModel {
        val bills = arrayListOf<BillServiceModel>()
        // Bundle rows put a fixed string resource in the serviceId slot and are always flagged as
        // bundles.
        detail.bundleCharges?.forEach {
            bills.add(
                BillServiceModel(
                    AppUtils.getStringRes(R.string.detailed_bills_bundle_bill),
                    it.bundleName,
                    it.total,
                    isCredit(it.total),
                    true
                )
            )
        }

        detail.serviceCharges?.forEach {
            bills.add(
                BillServiceModel(
                    it.serviceId, it.serviceName,
                    it.total,
                    isCredit(it.total),
                    it.isBundle,
                    it.planVariant,
                    it.nickname
                )
            )
        }

        val productList = arrayListOf<Breakdown>()
        // A product with at least one bill item adds a header row (flag true), named by its
        // description or else its map key, followed by one row per item. For example, two items
        // give three rows. Null or empty items give no rows.
        detail.accountChargeDetails?.productChargesMap?.forEach { product ->
            product.value.billItems?.takeIf { it.isNotEmpty() }?.let { billItems ->
                productList.add(
                    Breakdown(
                        product.value.description ?: product.key,
                        product.value.total, true
                    )
                )
                productList.addAll(
                    billItems.map {
                        Breakdown(
                            it.description,
                            it.total,
                            false
                        )
                    }
                )
            }
        }

        // A missing breakdown becomes an empty list, never null.
        val accountChargesBreakdownList = detail.accountChargeDetails?.accountChargesBreakdown
            ?.map {
                Breakdown(it.description, it.total)
            } ?: emptyList()

        // For business customers, every CR and every space is removed, so " 12.50 CR" becomes
        // "12.50". The credit flag passed later is computed from the original value, so the credit
        // state is kept.
        val previousBalance = detail.previousBillSummary?.balanceBroughtFwd?.let {
            if (Service.isBusinessCustomer() && it.toString().trim().endsWith("CR")) {
                it.toString().trim().replace("CR", "").replace(" ","")
            } else {
                it
            }
        }
        val billPeriod =
            detail.accountChargeDetails?.total

        return BillDetailModel(
            detail.totalForThisBill,
            totalAmount,
            if (Service.isBusinessCustomer()) {
                // For business customers, the plain formatted date is shown when the bill's amount
                // due exceeds totalAmount. Otherwise the due_immediate template wraps that date.
                if (isAmountDueIncreased(detail.totalAmountDue, totalAmount)) {
                    DateUtil.formatSmbBillingDueDate(
                        DateUtil.parseSmbBillDueDate(detail.paymentDueDate)
                    )
                } else {
                    AppUtils.getStringRes(R.string.due_immediate, DateUtil.formatSmbBillingDueDate(
                        DateUtil.parseSmbBillDueDate(detail.paymentDueDate)
                    ))
                }
            } else {
                AppUtils.getStringRes(R.string.billing_due, detail.paymentDueDate)
            },
            if (Service.isBusinessCustomer()) {
                // Business periods read "start - end" using reparsed dates. Other customers get
                // the template filled with the raw strings.
                DateUtil.formatSmbBillingDueDate(DateUtil.parseSmbBillDueDate(detail.billStartDate))
                    .toString() + " - " +
                        DateUtil.formatSmbBillingDueDate(DateUtil.parseSmbBillDueDate(detail.billEndDate))
            } else {
                AppUtils.getStringRes(
                    R.string.bill_details_period_template,
                    detail.billStartDate, detail.billEndDate
                )
            },
            detail.billingAccountNo,
            previousBalance,
            billPeriod,
            bills,
            isCredit(detail.previousBillSummary?.balanceBroughtFwd),
            isCredit(billPeriod),
            productList,
            accountChargesBreakdownList,
            detail.accountChargeDetails?.otherAccountChargesExProductCharges,
            detail.totalAmountDue
        )

    }


    /**
     * In the fetch callback the response is converted and posted. totalAmount passes into the
     * model unchanged.
     */
    fun loadBillDetail(billNumber: String, totalAmount: String?) {
        fetch(
            ApiServiceLocator.provideBillService()
                .getDetailedBill(Service.getBillingAccountNumber(), billNumber)
        ) {
            postData(createBillDetailModel(it, totalAmount))
        }
    }

    /**
     * Returns true only when both values are present, totalAmountDue lacks the credit suffix, and
     * it parses strictly larger. For example, amounts of 80 and 50 give true, while equal amounts
     * give false.
     */
    fun isAmountDueIncreased(totalAmountDue: String?, currentAmountDue: String?): Boolean {
        if (totalAmountDue != null && currentAmountDue != null)
            if (!totalAmountDue.trim().endsWith(AppUtils.getStringRes(R.string.bill_detail_credit)) && NumberFormatUtils.parseAmount(totalAmountDue) > NumberFormatUtils.parseAmount(currentAmountDue)) {
                return true
            }
        return false
    }

    /**
     * ServiceChargesBreakdownFragment calls this and expects a ServiceChargesBreakdown in
     * showData.
     */
    fun loadServiceCharges(billNumber: String, serviceId: String) {
        fetch(
            ApiServiceLocator.provideBillService()
                .getBillingServiceCharges(Service.getBillingAccountNumber(), billNumber, serviceId)
        ) {
            postData(it)
        }
    }
}
