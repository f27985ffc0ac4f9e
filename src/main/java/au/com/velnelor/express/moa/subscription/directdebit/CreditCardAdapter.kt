/*
 * Binds each CreditCard into a masked card row and sends taps either to the row click callback or,
 * through editCardListener, to edit or delete requests tagged with an EditMode. Every row's
 * display flags come from two pieces of state: isPaymentFailed, fixed at construction, and
 * isEditMode, switched through setEditMode. The binding's showDetails value is read back while
 * binding, so the editable, loading and accessibility-clickable flags depend on whatever
 * showDetails holds when the row is bound.
 */
package au.com.velnelor.express.moa.subscription.directdebit

import android.content.Context
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MaskedCardBinding
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DebouncedClickListener
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.InteractionClickElement
import au.com.velnelor.express.moa.bill.MaskedCreditCard
import au.com.velnelor.express.moa.model.DataValue
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.CreditCard
import swipe.BaseRecyclerAdapter
import swipe.PageClickListener

/**
 * The same onClickListener is handed to the base adapter and is also wired on each row through
 * setCardType below.
 */
class CreditCardAdapter(
    context: Context?, dataList: List<CreditCard>?,
    private val isPaymentFailed: Boolean,
    private val editCardListener: PageClickListener<DataValue<CreditCard, EditMode>>,
    private val onClickListener: (CreditCard?) -> Unit
) : BaseRecyclerAdapter<CreditCard, MaskedCardBinding, RecyclerView.ViewHolder>(
    context, dataList,
    { onClickListener.invoke(it)}
) {


    // Shared by every row; false until setEditMode is called.
    private var isEditMode = false

    fun setEditMode(editMode: Boolean) {
        isEditMode = editMode
        // Every row's flags depend on isEditMode, so all items are rebound rather than a single
        // one.
        notifyDataSetChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.subscription_direct_debit_card
    }

    override fun bindItem(binding: MaskedCardBinding?, data: CreditCard?, position: Int) {
        if (binding != null) {
            // Card details are masked only after a failed payment and outside edit mode.
            binding.setMasked(isPaymentFailed && !isEditMode)
            binding.setCard(
                MaskedCreditCard(data?.number, data?.expiryDate, data?.type, data?.inDirectDebit ?: false)
            )
            binding.setExpanded(isEditMode)
            binding.setVisible(data?.expired == true)
            // Example: with showDetails true, edit mode off and no failed payment, a card is
            // editable; after a failed payment the card currently in direct debit stays locked
            // while other cards remain editable.
            binding.setEditable(binding.showDetails && !isEditMode && !(isPaymentFailed && data?.inDirectDebit == true))
            // Loading shows only for the direct debit card when none of showDetails, edit mode or
            // failed payment applies; for example, isPaymentFailed true hides it.
            binding.setLoading(data?.inDirectDebit == true && !(binding.showDetails || isEditMode || isPaymentFailed))
            // brandIcon sends an EDIT request and logo sends a DELETE request for the same card,
            // and each tap is first logged as a row tap with its own target screen.
            binding.brandIcon.setOnClickListener { v: View? ->
                BaseAnalytics.logInteractionClick(
                    R.string.fap_screen_settings_direct_debit,
                    InteractionClickElement.TABLE_ROW_TAPPED,
                    R.string.fap_screen_card_edit_view
                )
                editCardListener.onPageClick(
                    DataValue(
                        data,
                        EditMode.EDIT
                    )
                )
            }
            binding.logo.setOnClickListener { v: View? ->
                BaseAnalytics.logInteractionClick(
                    R.string.fap_screen_settings_direct_debit,
                    InteractionClickElement.TABLE_ROW_TAPPED,
                    R.string.fap_screen_card_delete_view
                )
                editCardListener.onPageClick(
                    DataValue(
                        data,
                        EditMode.DELETE
                    )
                )
            }
            // The card-type click passes the bound CreditCard, which may be null, straight to
            // onClickListener.
            binding.setCardType(DebouncedClickListener {
                onClickListener.invoke(data)
            })
            ViewCompat.setAccessibilityDelegate(binding.root, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    // Clickability is recomputed whenever accessibility info is built, so it
                    // reflects isEditMode and showDetails at that moment; the card in direct debit
                    // is never reported clickable.
                    host.setClickable(data?.inDirectDebit != true && !isEditMode && !binding.showDetails)
                    info.isHeading = true
                    super.onInitializeAccessibilityNodeInfo(host, info)
                }
            })
        }
    }
}
