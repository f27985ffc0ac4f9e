/*
 * Shows the data add-on summary screen. It asks the view model for purchase history and reveals
 * the usage section when that history is non-empty, and it lists CMS text as one row per line. Its
 * buttons open the terms dialog, the purchase history, or the once-off or recurring selector. The
 * selector paths go through startAddonFlow, which makes a logged-out user sign in first and
 * resumes on a LOGGED_IN status. On the first visit only, a tip snackbar appears whose action
 * opens an info dialog. Click handlers sit in the companion and receive the fragment explicitly.
 */
package au.com.velnelor.express.moa.entertainment.datapacks.tabdesign

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.navArgs
import app.databinding.AddonSummaryBaseBinding
import app.databinding.ButtonLayoutBinding5
import app.databinding.ImageLabelBinding
import app.entertainment.datapack.DataPackFormatter
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.InteractionClickElement
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.SnackbarHelper
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.account.AccountTasks
import au.com.velnelor.express.general.util.CmsKey
import au.com.velnelor.express.moa.util.Pref
import au.com.velnelor.portal.express.mobileapi.model.usage.OnceOffDataUsage

internal class DataAddonSummaryFragment: BaseNavFragment<Set<OnceOffDataUsage>, DataAddonPurchaseHistoryViewModel, AddonSummaryBaseBinding>() {
    private val args: DataAddonSummaryFragmentArgs by navArgs()

    override fun getLayoutId(): Int = R.string.data_addon_summary_title
    override fun getDefaultMessage(): Int = R.string.data_addon_once_off_error
    override fun usesInlineMessages() = true
    override fun getLayoutResId(): Int = R.layout.addon_summary_base

    override fun showData(data: Set<OnceOffDataUsage>?) {
        // Null data is ignored and an empty set leaves the usage layout as it was; only a
        // non-empty set makes it visible.
        data ?: return
        if(data.isNotEmpty()) binding.usageLayout.visibility = View.VISIBLE
    }

    /**
     * A logged-out user is sent to login. The login status is watched for the life of this fragment,
     * and the same flow resumes with the same isOnceOff value.
     */
    private fun startAddonFlow(isOnceOff: Boolean) {
        if(MyAccountAuth.isLoggedIn()) {
            // The selector receives this fragment's addonInfo argument and the flow type.
            val action = SelectorDirections.actionToSelector(args.addonInfo, isOnceOff)
            navigate(action)
        } else {
            navigateTo(R.id.container)
            // Clearing earlier observers first stops repeated taps from stacking several
            // observers, each of which would navigate on login.
            AccountTasks.loginStatusLiveData.removeObservers(this)
            // observe(this) binds the observer to the fragment's lifecycle, so it is dropped when
            // the fragment is destroyed. A value the LiveData already holds is delivered once the
            // fragment is active.
            AccountTasks.loginStatusLiveData.observe(this) { status -> onLoginStatusChanged(this, isOnceOff, status) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadHistory()
        with(binding) {
            val inflater = LayoutInflater.from(this@DataAddonSummaryFragment.activity)
            // The CMS text is used only when non-empty and summaryLayout has no rows yet, so rows
            // are never added to a layout that already has them.
            val dialog = CMS.getValue(CmsKey.ADDON_DATA_ONE_OFF_SUMMARY2).takeIf { it.isNotEmpty() && summaryLayout.childCount == 0 }
            // Each piece of the text split on LINE_BREAK_REGEX becomes one row_info_detail row,
            // attached to summaryLayout by the true argument.
            dialog?.split(LINE_BREAK_REGEX)?.forEach { text ->
                val itemBinding = DataBindingUtil.inflate<ImageLabelBinding>(inflater, R.layout.row_info_detail, summaryLayout, true)
                itemBinding.label = text
            }

            val addOns = args.addOn
            // A null add-on or null list counts as false; this code only ever shows the container
            // and never hides it.
            if(addOns?.recurringDataPacks?.isNotEmpty() == true) changeDataAddonContainer.visibility = View.VISIBLE

            // The back button opens the terms dialog through onBackClicked; it does not navigate
            // back.
            backButton.setOnClickListener { view -> onBackClicked(this@DataAddonSummaryFragment, view) }
            // Add starts the once-off flow and change starts the recurring flow, through
            // startAddonFlow with true and false.
            addDataAddon.setOnClickListener { view -> onAddClicked(this@DataAddonSummaryFragment, view) }
            viewHistory.setOnClickListener { view -> onPurchaseHistoryClicked(this@DataAddonSummaryFragment, view) }
            changeDataAddon.setOnClickListener { view -> onChangeClicked(this@DataAddonSummaryFragment, view) }

            // The flag is saved before the snackbar shows, so the tip appears on the first visit
            // only, even if the user never taps it.
            if(!au.com.velnelor.express.general.util.Pref.getBoolean(Pref.Key.DATA_ADDON_VISITED)) {
                au.com.velnelor.express.general.util.Pref.setBoolean(Pref.Key.DATA_ADDON_VISITED, true)
                SnackbarHelper.Builder(rootView, 0, R.string.addon_data_changes_message)
                        .setEventLabel(R.string.data_addon_changes_label, getString(R.string.addon_data_changes_message))
                        .setImage(R.drawable.tip)
                        .setDuration(-2)
                        .setPrimaryAction(R.string.learn_more) { view -> onSnackBarAction(this@DataAddonSummaryFragment, view) }
                        .show()
            }
        }
    }

    /**
     * Inflates dialog_data_addon_info. Its generated binding must be ButtonLayoutBinding5 or the
     * cast throws. The dialog can be cancelled, and its action button dismisses it.
     */
    fun showInfoDialog() {
        val binding  = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(this@DataAddonSummaryFragment.context),
                R.layout.dialog_data_addon_info, null, false) as ButtonLayoutBinding5
        val dialog = AlertDialog.Builder(binding.root.context).setView(binding.root).setCancelable(true).show()
        binding.actionButton.setOnClickListener { view -> dismissDialog(dialog, view) }
    }

    companion object {
        private fun onSnackBarAction(fragment: DataAddonSummaryFragment, view: View) {
            // The logged text joins the infobox and learn-more strings as "A | B". The info dialog
            // then opens and the current snackbar is dismissed.
            BaseAnalytics.logInteractionClickWithText(R.string.data_addon_summary_fragment, InteractionClickElement.SNACK_BAR_TAPPED, String.format("%s | %s", AppUtils.getStringRes(R.string.data_addon_summary_infobox), AppUtils.getStringRes(R.string.learn_more)))
            fragment.showInfoDialog()
            SnackbarHelper.dismissCurrent()
        }

        private fun onBackClicked(fragment: DataAddonSummaryFragment, view: View) {
            BaseAnalytics.logInteractionClick(R.string.data_addon_summary_fragment, InteractionClickElement.BUTTON_TAPPED, R.string.data_addon_terms)
            DataPackFormatter.showTermsDialog(fragment)
        }

        private fun onAddClicked(fragment: DataAddonSummaryFragment, view: View) {
            BaseAnalytics.logInteractionClick(R.string.data_addon_summary_fragment, InteractionClickElement.BUTTON_TAPPED, R.string.add_data_addon)
            fragment.startAddonFlow(true)
        }

        private fun onPurchaseHistoryClicked(fragment: DataAddonSummaryFragment, view: View) {
            BaseAnalytics.logInteractionClick(R.string.data_addon_summary_fragment, InteractionClickElement.BUTTON_TAPPED, R.string.purchase_history)
            val action = SelectorDirections.actionToPurchaseHistory()
            fragment.navigate(action)
        }

        private fun onChangeClicked(fragment: DataAddonSummaryFragment, view: View) {
            BaseAnalytics.logInteractionClick(R.string.data_addon_summary_fragment, InteractionClickElement.BUTTON_TAPPED, R.string.data_addon_change_recurring)
            fragment.startAddonFlow(false)
        }

        private fun dismissDialog(dialog: AlertDialog, view: View) = dialog.dismiss()

        private fun onLoginStatusChanged(fragment: DataAddonSummaryFragment, isOnceOff: Boolean, status: AccountTasks.LoginStatus) {
            // Only LOGGED_IN navigates, with the flow type captured when the observer was added.
            // Any other status is ignored and the observer keeps waiting.
            if(status == AccountTasks.LoginStatus.LOGGED_IN) fragment.navigate(SelectorDirections.actionToSelector(fragment.args.addonInfo, isOnceOff))
        }
    }
}
