/*
 * Lets the user choose a mobile number during SIM or eSIM activation. When the view is created, it
 * hashes the first argument with SHA-256 and asks `AvailableNumbersViewModel` for available
 * numbers. `showData` fills `numberList`, moves the chosen number to the front and binds the list
 * as radio rows. Row taps update `selectedNumber` and the displayed number, which sits in
 * `hintText` when the prepaid number-selection flag is on and otherwise in a bottom sticky view
 * found by `setupLegacyView`. Errors map the REST error code to CMS text, and submitting logs
 * analytics and hands over through `notifyWindowAttached()`.
 */
package au.com.velnelor.express.moa.activation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AccessibilityHelper
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.ErrorHandler
import au.com.velnelor.express.general.util.TextFormatter
import au.com.velnelor.express.moa.activation.model.SearchMobileNumberResponse
import au.com.velnelor.express.moa.flex.FlexUtil
import au.com.velnelor.express.general.util.CmsKey
import app.databinding.ActionTextBinding
import app.databinding.ActivationStatusBinding
import app.databinding.RadioOptionBinding
import app.featureflags.FeatureFlags
import fragments.BaseFragment
import app.binding.ViewGroupBindings.ItemClickListener

class ActivationSimChooseNumberFragment : BaseFragment<SearchMobileNumberResponse,
        AvailableNumbersViewModel, ActivationStatusBinding>(),
    ItemClickListener, ActivationErrorCodeHandling {

    /**
     * First fragment argument, the session id given to `newInstance`; it is sent only after
     * hashing in `submitHashedNumber`.
     */
    private var searchArg: String? = null
    /**
     * Rebuilt from scratch on every `showData` and null until the first response arrives; row
     * positions from `onItemClick` index into it.
     */
    private var numberList: MutableList<String>? = null

    /**
     * Set only by `setupLegacyView`, so it stays null while the number-selection flag is on.
     */
    var dialogBinding: ActionTextBinding? = null
        private set

    /**
     * Kept across view recreation so a reload keeps the user's choice at the top; cleared in
     * `onDestroy`.
     */
    var selectedNumber: String? = null
        private set

    override fun getBadgeCount(): Int =
        FlexUtil.getDefaultTitleResId()
    override fun getTitleResId(): Int = R.string.activation_choose_number
    override fun getLayoutResId(): Int = R.layout.fragment_activation_sim_choose_number

    /**
     * The second argument is the eSIM flag from `newInstance`, which chooses between the eSIM and
     * SIM subtitles.
     */
    override fun getSubtitleResId(): Int = if (getArgument(DataView.Arg.SECOND) as Boolean) {
            R.string.activation_esim_number_select
        } else {
            R.string.activation_sim_number_select
        }

    override fun showData(data: SearchMobileNumberResponse?) {
        super.showData(data)
        binding.setLoading(false)
        numberList = ArrayList()
        data?.msisdnSpecs?.forEach {
            numberList?.add(it.phoneNo ?: "")
        }
        // Keep the previously chosen number at the top of the list.
        numberList?.let {
            // Example: response numbers A, B, C with B already selected gives B, A, C. If the old
            // choice is not in the new response, `remove` does nothing and the choice is still
            // inserted first.
            if (selectedNumber != null) {
                it.remove(selectedNumber!!)
                it.add(0, selectedNumber!!)
            } else {
                // On the first load the first returned number becomes the selection; an empty
                // response leaves it null.
                selectedNumber = it.firstOrNull()
            }
        }
        binding.apply {
            setActivation(ActivationInfo(activity, numberList))
            setStatus(this@ActivationSimChooseNumberFragment)
        }

        if (FeatureFlags.isPrepaidActivationMsnSelectionOn()) {
            binding.hintText.text = displayNumber
        } else {
            setupLegacyView()
        }
    }

    /**
     * Formats the first list entry, which after `showData` is the selected number.
     */
    private val displayNumber: String?
        get() {
            val number = numberList?.takeIf { it.isNotEmpty() }?.get(0)
            return TextFormatter.formatPhoneNumber(number)
        }

    override fun onDestroy() {
        selectedNumber = null;
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        refresh()
    }

    /**
     * Handles load failures here: it stops loading and shows a generic detail text. When the
     * `RestException` code maps to a known key through `findCmsKey`, that text is replaced with
     * CMS text; other errors go to the base handler, so the super call is conditional. Whatever
     * detail text results is logged as an activation-failure screen view.
     */
    @SuppressLint("MissingSuperCall")
    override fun onError(throwable: Throwable?) {
        binding.apply {
            setLoading(false)
            setActive(true)
            detailText.text = AppUtils.getStringRes(R.string.activation_error_unknown_detail_text)
        }

        // Null for any throwable that is not a `RestException`, which then takes the `else`
        // branch.
        val key = (throwable as? RestException)?.let { findCmsKey(it.errorCode) }

        if (throwable is RestException && key != CmsKey.ACTIVATION_ERROR_UNKNOWN) {
            binding.detailText.text = CMS.getValue(key)
            ErrorHandler.logRestError(throwable)
        } else {
            super.onError(throwable)
        }

        binding.detailText.text?.let { text ->
            BaseAnalytics.logEventWithLabel(
                R.string.analytics_category_activation_failure,
                R.string.analytics_action_screen_view, text as String
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before `submitHashedNumber()`, which does nothing while `searchArg` is null.
        searchArg = getArgument(DataView.Arg.FIRST) as String?

        submitHashedNumber()
        binding.setEnabled(FeatureFlags.isPrepaidActivationMsnSelectionOn())
        binding.apply {
            // Tapping the status text retries the same lookup.
            statusText.setOnClickListener { submitHashedNumber() }
            footerText.setOnClickListener {
                // The footer toggles `isVisible` once and then hides itself, so it can be used
                // only one time.
                isVisible = !isVisible
                footerText.visibility = View.GONE
            }
            actionButton.setOnClickListener { submitSelection() }
        }
    }

    /**
     * The raw value is never sent; the view model receives its SHA-256 hash.
     */
    private fun submitHashedNumber() {
        searchArg?.let {
            val hashedMsisdn = AppUtils.sha256(it)
            viewModel.loadAvailableNumbers(hashedMsisdn)
        }
    }

    private fun submitSelection() {
        BaseAnalytics.logEventWithValues(
            R.string.analytics_category_activate,
            R.string.analytics_action_button,
            R.string.analytics_label_got_it
        )

        numberList?.let {
            val displayable = TextFormatter.formatPhoneNumber(it.firstOrNull())
            // The number-change event fires only when the displayed number differs from the
            // formatted first entry. Example: list A, B with B tapped shows B, which differs from
            // A, so the change is logged. An empty list logs nothing.
            if (it.isNotEmpty() && (if (FeatureFlags.isPrepaidActivationMsnSelectionOn()) binding.hintText.text else dialogBinding?.messageText?.text) != displayable) {
                BaseAnalytics.logEventWithValues(
                    R.string.analytics_category_activate,
                    R.string.analytics_action_dismiss, R.string.analytics_action_number_change
                )
            }
        }
        // Runs even when nothing was selected, leaving the host to read `selectedNumber`.
        notifyWindowAttached()
    }

    private fun setupLegacyView() {
        // Looks up the bottom sticky view's binding; if it is absent, the null-safe calls below
        // turn the legacy path into a no-op.
        dialogBinding = findBinding(R.layout.bottom_choose_number_sticky_view) as ActionTextBinding?

        dialogBinding?.messageText?.text = displayNumber

        dialogBinding?.actionButton?.setOnClickListener { submitSelection() }
    }

    override fun onItemClick(parent: ViewGroup, view: View, position: Int) {
        numberList?.let {
            // The list is not reordered here; the tapped number moves to the top only on the next
            // `showData`.
            selectedNumber = it[position];
            val displayable = TextFormatter.formatPhoneNumber(it[position])
            if (FeatureFlags.isPrepaidActivationMsnSelectionOn()) {
                binding.hintText.text = displayable
            } else {
                dialogBinding?.messageText?.text = displayable
            }
        }

        // Mark selection for the user's benefit.
        parent.apply {
            // Every child's radio button is reset, so only the row at `position` stays checked.
            for (i in 0 until childCount) {
                val binding: RadioOptionBinding? = DataBindingUtil.findBinding(getChildAt(i))
                binding?.radioButton?.isChecked = (i == position)
            }

            // Announces the raw, unformatted number for screen readers.
            val text = AppUtils.getStringRes(R.string.activation_choose_sim_number_announce, numberList?.get(position))
            AccessibilityHelper.announceText(text)
        }
    }

    /**
     * `sessionId` becomes argument FIRST and `isEsimActivation` becomes argument SECOND, read by
     * `onViewCreated` and `getSubtitleResId`.
     */
    companion object Factory {
        @JvmStatic
        fun newInstance(sessionId: String, isEsimActivation: Boolean) =
            ActivationSimChooseNumberFragment().withArguments(
                sessionId,
                isEsimActivation
            ) as ActivationSimChooseNumberFragment
    }

}
