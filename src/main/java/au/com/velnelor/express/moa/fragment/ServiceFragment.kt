/*
 * Shows usage for the current service by placing a child fragment, chosen from the service type
 * and the usage payload, in its fragment container. The view model observes usage and delivers it
 * to showData. showData builds the matching child and either hands the data to an existing child
 * of the same class or replaces the container. Load failures are turned into a warning result, a
 * failure message or the base handling. Loading and refresh states switch between the progress
 * bar, the refresh indicator and the content.
 */
package au.com.velnelor.express.moa.fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.common.messaging.util.MessagingUtil
import au.com.velnelor.express.common.retrofit.EmptyUsageException
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.BaseDataFragment
import au.com.velnelor.express.general.ui.DataListener
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.moa.landing.ServiceViewModel
import au.com.velnelor.express.moa.usage.FixedHomeLineFragment
import au.com.velnelor.express.moa.usage.FixedServiceFragment
import au.com.velnelor.express.moa.usage.PrepaidBalanceFragment
import au.com.velnelor.express.moa.usage.PrepaidUsageFragment
import au.com.velnelor.express.moa.usage.PrepaidUsageFragment2
import au.com.velnelor.express.moa.usage.model.PostpaidPlanType
import au.com.velnelor.express.moa.util.Pref
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.common.ServiceCategory
import au.com.velnelor.portal.express.mobileapi.model.common.UnbilledUsage
import au.com.velnelor.portal.express.mobileapi.model.usage.FixedUnbilledUsage
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance
import app.navigation.base.BaseNavFragment
import app.databinding.LoadingBinding2
import fragments.CancellableScreen
import app.logging.Logger
import java.io.Serializable

class ServiceFragment : BaseNavFragment<Serializable, ServiceViewModel, LoadingBinding2>(), CancellableScreen {

    companion object {
        private fun showToast(fragment: ServiceFragment, message: String) {
            Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun hasRefreshLayout(): Boolean {
        return true
    }

    override fun usesBinding(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_service
    }

    override fun usesInlineMessages(): Boolean {
        return true
    }

    override fun getDefaultMessage(): Int {
        return R.string.error_general
    }

    override fun getMessageId(): Int {
        return MessagingUtil.visibilityLabel
    }

    override fun isFragmentScopedViewModel(): Boolean {
        return true
    }

    private fun findContentFragment(): Fragment? {
        return childFragmentManager.findFragmentById(R.id.fragment_container)
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    private fun createPostpaidFragment(unbilledUsage: UnbilledUsage): BaseDataFragment<*, *, *> {
        try {
            val type = PostpaidPlanType.valueOf(unbilledUsage.planType)
            return type.fragmentClass.newInstance() as BaseDataFragment<*, *, *>
        } catch (e: Exception) {
            Logger.logError(String.format("Unexpected postpaid plan type: %s", unbilledUsage.planType), e)
            throw e
        }
    }

    private fun createFixedUsageFragment(fixedUnbilledUsage: FixedUnbilledUsage): BaseDataFragment<*, *, *> {
        return FixedServiceFragment.newInstance(fixedUnbilledUsage)
    }

    private fun createUnbilledUsageFragment(unbilledUsage: UnbilledUsage): BaseDataFragment<*, *, *> {
        return FixedHomeLineFragment.newInstance(unbilledUsage)
    }

    private fun createPrepaidFragment(prepaidBalance: PrepaidBalance): BaseDataFragment<*, *, *> {
        return when {
            // Expired or cancelled takes priority. For example, an expired tiered balance shows
            // PrepaidBalanceFragment, not PrepaidUsageFragment.
            prepaidBalance.isExpired || prepaidBalance.isCancelled -> PrepaidBalanceFragment()
            prepaidBalance.isTieredService -> PrepaidUsageFragment()
            else -> PrepaidUsageFragment2()
        }
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    private fun createUsageFragment(usage: Serializable): BaseDataFragment<*, *, *> {
        // The payload's runtime type must fit the branch. Fixed line and home wireless broadband
        // expect UnbilledUsage, other non-mobile categories expect FixedUnbilledUsage,
        // non-postpaid mobile expects PrepaidBalance, and postpaid expects UnbilledUsage. A
        // mismatch throws ClassCastException, which showData sends to onError.
        val fragment = when {
            Service.isNonMobile() -> when (Service.getServiceCategory()) {
                ServiceCategory.FIXED_LINE -> createUnbilledUsageFragment((usage as UnbilledUsage?)!!)
                ServiceCategory.HOME_WIRELESS_BROADBAND -> createPostpaidFragment((usage as UnbilledUsage?)!!)
                else -> createFixedUsageFragment((usage as FixedUnbilledUsage?)!!)
            }
            !Service.isPostpaid() -> createPrepaidFragment((usage as PrepaidBalance?)!!)
            else -> createPostpaidFragment((usage as UnbilledUsage?)!!)
        }

        // The usage payload is also attached as the new fragment's arguments.
        fragment.withArguments<BaseDataFragment<*, *, *>>(usage)
        return fragment
    }

    override fun showData(data: Serializable) {
        try {
            val contentFragment = findContentFragment()
            // A fresh child is built on every delivery even when it is then discarded. Building it
            // is how the right class is found for this payload.
            val newFragment = createUsageFragment(data)
            // If the current child has the same class, for example a refresh of a tiered prepaid
            // service that yields PrepaidUsageFragment again, it only gets onData. This keeps its
            // state instead of replacing the fragment.
            if (contentFragment is DataListener<*>
                && newFragment.javaClass == contentFragment.javaClass) {
                (contentFragment as DataListener<Serializable>).onData(data)
            } else {
                showFragment(R.id.fragment_container, newFragment, false, false)
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    override fun onError(throwable: Throwable) {
        // An empty usage result is shown as a warning, not an error, with no primary button.
        if (throwable is EmptyUsageException) {
            showFragment(
                ResultFragment.Builder<ResultFragment, Result>(Result.ResultType.WARNING, R.string.unbilled_usage)
                    .withContent(R.string.warning_usage_not_available)
                    .withHidePrimaryButton(true).build2()
            )
        } else if (throwable is RestException) {
            showFailureResource(R.string.error_usage_not_available_title, R.string.error_usage_not_available)
        } else {
            super.onError(throwable)
        }
    }

    override fun onRefresh() {
        viewModel.requestUsage(true)
    }

    override fun dismissDialogs() {
        // During pull-to-refresh only the refresh indicator is stopped; otherwise the full-screen
        // progress bar is swapped back for the content.
        if (isRefreshing()) {
            setRefreshing(false)
        } else {
            binding.progressBar.visibility = View.GONE
            binding.container.visibility = View.VISIBLE
        }
    }

    override fun showLoadingMessage(allowBack: Boolean, message: Int, vararg args: Any) {
        // The message and args are ignored. While refreshing, the content stays visible and only
        // the refresh indicator shows progress.
        if (!isRefreshing()) {
            binding.container.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
        }
    }

    override fun onCancelled() {
        // The current child is removed before usage is requested again with true, so the next
        // result always goes through showFragment rather than reuse.
        val content = findContentFragment()
        if (content != null) {
            // Destroy the current fragment
            childFragmentManager.beginTransaction()
                .remove(content)
                .commit()
        }
        viewModel.requestUsage(true)
    }

    override fun showFragment(fragment: ResultFragment) {
        showFragment(R.id.fragment_container, fragment, false, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.observeUsage(this)
        // Status messages from the view model are shown as short toasts while the view lifecycle
        // is active.
        viewModel.statusMessage.observe(viewLifecycleOwner) { message: String ->
            showToast(this, message)
        }

        // Shared data is requested only for business customers who are not logged in and whose
        // stored SMB temporary services count is 0.
        if (Service.isBusinessCustomer()
            && !MyAccountAuth.isLoggedIn()
            && au.com.velnelor.express.general.util.Pref.getInt(Pref.Key.SMB_TEMP_SERVICES_COUNT) == 0) {
            viewModel.requestSharedData()
        }
    }
}
