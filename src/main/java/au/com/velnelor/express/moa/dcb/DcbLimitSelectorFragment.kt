/*
 * Shows a selectable list of spend limits and returns the chosen one to the previous screen. The
 * preselected value is the spendLimit navigation argument, or the view model's default limit when
 * that argument is null. The list scrolls to that value once the view has posted. The result is
 * first cleared to null, and confirm replaces it with the adapter's selection only when that
 * selection differs from the incoming limit; both buttons then pop the back stack the same way.
 */
package au.com.velnelor.express.moa.dcb

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import au.com.velnelor.express.moa.R
import app.databinding.DcbLimitBinding
import app.logging.NumberFormatUtils
import app.navigation.base.BaseNavFragment
import java.io.Serializable

class DcbLimitSelectorFragment : BaseNavFragment<Serializable, DcbLimitViewModel, DcbLimitBinding>() {
    private val navArgs: DcbLimitSelectorFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val spendLimit = navArgs.spendLimit
        val defaultSpendLimit = viewModel.progressTheme
        val dcbItems = viewModel.dcbItems
        // The adapter gets a list from a second dcbItems read, because that property builds a new
        // list on every access.
        val adapter = DcbLimitAdapter(context, spendLimit ?: defaultSpendLimit, viewModel.dcbItems)

        binding?.apply {
            setAdapter(adapter)
            // Posted so the scroll runs after the current UI pass, with the adapter set above
            // already in place.
            root.post {
                scrollToSelectedItem(this, dcbItems, spendLimit ?: defaultSpendLimit)
            }

            setResult(null)
            confirmButton.setOnClickListener { onConfirmClicked(spendLimit, adapter, this@DcbLimitSelectorFragment, it) }
            cancelButton.setOnClickListener { onCancelClicked(this@DcbLimitSelectorFragment, it) }
        }
    }

    private fun scrollToSelectedItem(binding: DcbLimitBinding, dcbItems: List<DcbLimitAdapter.DcbItem>, defaultSpendLimit: String) {
        // When no item matches the default limit, the lookup of 0 yields -1
        binding.limitList.smoothScrollToPosition(dcbItems.indexOf(dcbItems.firstOrNull { it.value == defaultSpendLimit } ?: 0))
    }

    private fun onConfirmClicked(spendLimit: String?, adapter: DcbLimitAdapter, fragment: DcbLimitSelectorFragment, view: View) {
        // Limits are compared as parsed amounts rather than as text, so a selection equal in value
        // to the incoming limit leaves the earlier null result in place.
        if (NumberFormatUtils.parseAmount(spendLimit) != NumberFormatUtils.parseAmount(adapter.selected)) fragment.setResult(adapter.selected)
        fragment.popBackStack(R.id.dcb_limit_fragment, true)
    }

    private fun onCancelClicked(fragment: DcbLimitSelectorFragment, view: View) {
        fragment.popBackStack(R.id.dcb_limit_fragment, true)
    }

    override fun getTitleResId(): Int = 2131957830

    override fun getDefaultMessage(): Int {
        return R.string.try_again
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_dcb_limit_selector
    }
}
