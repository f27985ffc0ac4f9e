/*
 * Supplies the shared behaviour of the direct debit screens. It fills a two-text status header
 * from the fragment's arguments and turns failures into a failure result screen. It also tracks
 * whether loading is allowed. REST failures are mapped through a private error table keyed by the
 * server error code. Network IO failures block further loading through the interactive flag that
 * isLoadingBlocked reads. Subclasses supply the header binding and the direct debit type, and
 * directDebitNumber is left for them to fill.
 */
package au.com.velnelor.express.moa.bill.directdebit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.databinding.TwoTextStatusBinding
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.ErrorHandler
import au.com.velnelor.express.moa.bill.model.DirectDebitDetail
import au.com.velnelor.express.moa.bill.model.DirectDebitType
import au.com.velnelor.express.general.util.CmsKey as Key
import fragments.BaseFragment
import java.io.IOException

abstract class BaseDirectDebitFragment<Binding : ViewDataBinding> : BaseFragment<DirectDebitDetail, DirectDebitManager, Binding>() {
    /**
     * Each entry's title and message are resolved once, when the enum is first used, so an entry
     * keeps the text it was built with.
     */
    private enum class Error (val code: String?, val title: String, val message: String) {
        INVALID_BSB(
            "DIRECT_DEBIT:0002",
            AppUtils.getStringRes(R.string.direct_debit_error_bsb_title),
            AppUtils.getStringRes(R.string.direct_debit_error_bsb_message)
        ),
        INVALID_TOKEN(
            "DIRECT_DEBIT:0003",
            CMS.getValue(Key.DIRECT_DEBIT_CREDIT_CARD_ERROR_TITLE),
            CMS.getValue(Key.DIRECT_DEBIT_CREDIT_CARD_ERROR_MESSAGE)
        ),
        UNKNOWN_ERROR(
            null,
            AppUtils.getStringRes(R.string.direct_debit_error_title),
            AppUtils.getStringRes(R.string.direct_debit_error_message)
        );

        companion object {
            /**
             * Matches the exact code and falls back to UNKNOWN_ERROR. For example,
             * "DIRECT_DEBIT:0002" gives INVALID_BSB and any unlisted code gives UNKNOWN_ERROR. A
             * null code also lands on UNKNOWN_ERROR because that entry's code is null.
             */
            fun fromCode(code: String?): Error = Error.entries.firstOrNull { it.code == code } ?: UNKNOWN_ERROR
        }
    }

    protected abstract val headerView: TwoTextStatusBinding
    abstract val directDebitType: DirectDebitType

    var directDebitNumber: String? = null
    /**
     * False only after a network IO error; REST and unknown errors set it back to true, which lets
     * loading run again.
     */
    protected var interactive = true

    override fun isLoadingBlocked(): Boolean = !interactive

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The FIRST argument is cast to a non-null Boolean, while a missing SECOND argument counts
        // as not loading.
        headerView.enabled = getSerializableArgument(DataView.Arg.FIRST) as Boolean
        headerView.loading = (getSerializableArgument(DataView.Arg.SECOND) as Boolean?) == true
        return binding.root
    }

    override fun onError(throwable: Throwable) {
        if(throwable is RestException) {
            interactive = true
            ErrorHandler.logRestError(throwable)
            showError(Error.fromCode(throwable.errorCode))
        } else {
            super.onError(throwable)
        }
    }

    override fun handleNetworkIoError(exception: IOException) {
        interactive = false
        super.handleNetworkIoError(exception)
    }

    override fun handleUnknownError(throwable: Throwable?) {
        interactive = true
        showError(Error.UNKNOWN_ERROR)
    }

    /**
     * Relies on headerView.enabled, so the chosen title reflects the FIRST argument only after
     * onCreateView has copied it into the header.
     */
    override fun getTitleResId(): Int = if (headerView.enabled) R.string.direct_debit else R.string.manage_direct_debit

    fun openTermsAndConditions() {
        BaseAnalytics.logEventWithValues(R.string.event_direct_debit, R.string.event_terms_and_conditions, R.string.event_popup)
        AppUtils.openUrl(activity, AppUtils.getStringRes(R.string.url_terms_conditions_generic))
    }

    private fun showError(error: Error) {
        showFragment(DirectDebitResultFragment.newInstance(Result.ResultType.FAILURE, error.title, error.message, false, null, null))
    }
}
