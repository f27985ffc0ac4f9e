/*
 * Confirms a roaming inclusion change and reports the outcome. When the view is created it
 * compares the selected pack with any already existing pack, fills the labels and queues each
 * change on PurchaseDataPacksTask through addDataPack. The action button then sends them all with
 * purchaseDataPacks. On success showData refreshes offers, logs analytics, marks the activity
 * result OK and picks a result screen from inclusionStatus, so onViewCreated must have set that
 * status first. A pending-state exception gets its own failure message.
 */
package au.com.velnelor.express.moa.entertainment.roaming

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.navigation.fragment.navArgs
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.entertainment.EntertainmentPendingException
import au.com.velnelor.express.moa.entertainment.addons.AddOnHelper
import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPackStatusEnum
import app.databinding.ActionTextBinding2
import app.navigation.base.BaseNavFragment

class RoamingInclusionConfirmationFragment : BaseNavFragment<Void, PurchaseDataPacksTask, ActionTextBinding2>() {

    enum class InclusionStatus {
        ADDED, CHANGED, REMOVED
    }

    val args by navArgs<RoamingInclusionConfirmationFragmentArgs>()

    /**
     * Defaults to ADDED, which holds when there is no existing pack; onViewCreated overwrites it
     * and showData reads it to choose the result screen.
     */
    private var inclusionStatus = InclusionStatus.ADDED

    override fun getLayoutResId(): Int {
        return R.layout.add_on_details_action
    }

    override fun getDefaultMessage(): Int {
        return R.string.default_error_message
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val selectedPack = args.selectedPack
        val alreadyExistingPack = args.alreadyExistingPack
        // Example: existing pack A with a named selection B gives CHANGED, queuing A as REMOVED
        // and then B as ADDED. Existing A with a blank selection gives REMOVED only, with the hint
        // reading free of charge.
        when {
            alreadyExistingPack != null -> {
                inclusionStatus = InclusionStatus.REMOVED
                binding.secondLabel = AppUtils.getStringRes(2131957286, alreadyExistingPack.name, alreadyExistingPack.priceWithGST)
                binding.hint = AppUtils.getStringRes(R.string.free_of_charge)
                val removeSpecId = alreadyExistingPack.specID
                viewModel.addDataPack(removeSpecId, DataPackStatusEnum.REMOVED)

                // A blank selected name means no replacement pack, so only the removal stays
                // queued; otherwise the status moves on to CHANGED and the hint is replaced by the
                // new price.
                if (!TextUtils.isEmpty(selectedPack.name)) {
                    inclusionStatus = InclusionStatus.CHANGED
                    binding.hint = selectedPack.priceWithGST
                    // The label reuses the hint just set, so its price matches the one shown in
                    // the hint.
                    binding.firstLabel = AppUtils.getStringRes(2131957286, selectedPack.name, binding.hint)
                    val addSpecId = selectedPack.specID
                    viewModel.addDataPack(addSpecId, DataPackStatusEnum.ADDED)
                }
            }
            else -> {
                // No existing pack, so this is a plain addition of the selected pack.
                binding.hint = selectedPack.priceWithGST
                binding.firstLabel = AppUtils.getStringRes(2131957286, selectedPack.name, binding.hint)
                val specId = selectedPack.specID
                viewModel.addDataPack(specId, DataPackStatusEnum.ADDED)
            }
        }

        // The action button sends every change queued above in a single purchaseDataPacks call.
        binding.actionButton.setOnClickListener { onCancelClick(it) }
    }

    override fun showData(data: Void?) {
        // refresh the add-on offers
        AddOnHelper.refreshAllOffers()

        val selectedPack = args.selectedPack
        val alreadyExistingPack = args.alreadyExistingPack
        // Analytics mirrors the queued changes: a remove event for an existing pack and an add
        // event for a named selection, so a CHANGED flow logs both.
        if (alreadyExistingPack != null) {
            alreadyExistingPack.let { BaseAnalytics.logEventWithLabel(R.string.category_add_on, R.string.label_add_on_remove, AppUtils.getStringRes(2131953857, alreadyExistingPack.name, alreadyExistingPack.priceWithGST)) }
        }
        if (!TextUtils.isEmpty(selectedPack.name)) {
            selectedPack.let { BaseAnalytics.logEventWithLabel(R.string.category_add_on, R.string.label_add_on_add, AppUtils.getStringRes(2131953856, selectedPack.name, selectedPack.priceWithGST)) }
        }

        // RESULT_OK is set before navigating, so the activity that launched this flow receives a
        // success result even if the user leaves from the result screen.
        activity?.setResult(Activity.RESULT_OK)

        // ADDED goes to its own success destination, while CHANGED and REMOVED show a formatted
        // success result with their own text.
        when (inclusionStatus) {
            InclusionStatus.ADDED -> navigateTo(R.id.roamingSuccessFrag)
            InclusionStatus.CHANGED -> {
                showFormattedResult(Result.ResultType.SUCCESS, R.string.roaming_confirmation_header, R.string.roaming_confirmation_change_res)
            }
            InclusionStatus.REMOVED -> {
                showFormattedResult(Result.ResultType.SUCCESS, R.string.roaming_confirmation_header, R.string.roaming_confirmation_remove_res)
            }
        }
    }

    override fun onError(throwable: Throwable) {
        // A pending request is shown as a failure with the pending text instead of going through
        // the base fragment's error handling.
        if (throwable is EntertainmentPendingException) {
            showFailureResource(R.string.add_on_failed, R.string.add_on_pending)
        } else {
            super.onError(throwable)
        }
    }

    private fun onCancelClick(view: View) {
        viewModel.purchaseDataPacks()
    }
}
