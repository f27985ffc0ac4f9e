/*
 * Base for paginated service-switcher screens that show a MultiServiceProfile in a RecyclerView
 * and share sign-out handling. Subclasses supply the RecyclerView and call populateList to attach
 * an adapter with optional dividers and swipe support. Sign-out starts either from a confirmation
 * dialog built by createLogoutClickListener or silently when loading fails with an unauthorized
 * account token. Both paths go through logout, and its LogoutCallback then decides whether to just
 * close the activity or to clear the account and restart the app.
 */
package au.com.velnelor.express.moa.serviceswitcher

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import alert.AlertHelper
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.common.auth.account.AccountCallbackListener
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.common.auth.CustomerCache
import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.common.auth.account.AutoAccountAuth
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.landing.MultiServiceViewModel
import au.com.velnelor.express.moa.tmo.TmoOrderHelper
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.express.moa.widget.AppWidgetHelper
import au.com.velnelor.portal.express.mobileapi.model.common.MultiServiceProfile
import swipe.BaseRecyclerAdapter
import swipe.SwipeToDeleteCallback

abstract class BasePaginationFragment<Binding : ViewDataBinding> :
    BaseNavFragment<MultiServiceProfile, ServiceSwitcherRepository, Binding>() {

    abstract fun getRecyclerView(): RecyclerView

    /**
     * Loads the screen again from its start: the host activity is recreated, so the list is
     * requested afresh.
     */
    protected fun reload() {
        activity?.recreate()
    }

    /**
     * Runs the initiated hook before asking MyAccountAuth to log out, so callers can mark the
     * screen busy first; silent suppresses the sign-out analytics in LogoutCallback.
     */
    protected open fun logout(silent: Boolean, initiated: () -> Unit = {}) {
        initiated.invoke()
        MyAccountAuth.logout(LogoutCallback(silent, this))
    }

    protected fun createLogoutClickListener(initiated: () -> Unit) =
        View.OnClickListener {
            // No dialog is shown without a context, but the home analytics event below is logged
            // on every click, whether or not the user later confirms.
            safeContext?.let {
                AlertHelper.AlertBuilder(it)
                    .setTitle(R.string.text_popup_sign_out_title)
                    .setMessage(R.string.text_popup_sign_out_body)
                    .setPositiveButton(R.string.button_yes_sign_out) { _, _ ->
                        BaseAnalytics.logEventWithValues(
                            R.string.category_dashboard,
                            R.string.action_signout,
                            R.string.button_yes_sign_out
                        )
                        logout(false, initiated = initiated)
                    }
                    .setNegativeButton(R.string.button_cancel)
                    .setPopupCallback(BaseAnalytics.popupCallback(R.string.category_dashboard))
                    .show()
            }
            BaseAnalytics.logEventWithValues(
                R.string.category_services,
                R.string.action_home,
                R.string.label_service_view_select
            )
        }

    /**
     * Does nothing when detached. The divider decoration is added by default, and supportDrag
     * wraps the same adapter in a SwipeToDeleteCallback attached through an ItemTouchHelper.
     */
    fun populateList(
        adapter: BaseRecyclerAdapter<*, *, *>,
        separatorItemDecoration: Boolean = true,
        supportDrag: Boolean = false
    ) {
        safeContext?.let {
            with(getRecyclerView()) {
                setAdapter(adapter)
                if (separatorItemDecoration) {
                    addItemDecoration(ServiceDividerDecoration(it))
                }
                if (supportDrag) {
                    ItemTouchHelper(SwipeToDeleteCallback(adapter)).attachToRecyclerView(this)
                }
            }
        }
    }

    override fun onError(throwable: Throwable) {
        // An unauthorized account token ends the session with no dialog and no sign-out analytics;
        // every other error goes to the base handling.
        if (throwable is MultiServiceViewModel.AccountTokenUnauthorizedError) {
            logout(true)
        } else super.onError(throwable)
    }

    /**
     * Keeps the fragment only to reach its activity; when baseActivity is null, the finish calls
     * are skipped.
     */
    class LogoutCallback(
        private val silent: Boolean,
        private val fragment: BasePaginationFragment<*>
    ) : AccountCallbackListener {
        override fun onComplete() {
            // The stored order number is cleared on every completion, before the branch on whether
            // a customer is cached.
            TmoOrderHelper.clearStoredOrderNumber()
            if (CustomerCache.hasCustomer()) {
                MultiServiceUtil.clearSelection()
                // Only a visible sign-out on a multi-service login is logged. The label is the
                // current service's product type, or the generic service string when the service
                // is not found.
                if (!silent && Service.isMultiService()) {
                    //analytics signout
                    val service = MultiServiceUtil.findServiceById(Service.getServiceId())
                    BaseAnalytics.logEventWithLabel(
                        R.string.category_signout,
                        R.string.action_home,
                        service?.productType ?: AppUtils.getStringRes(R.string.generic_service)
                    )
                }
            } else if (!AutoAccountAuth.isAutoAccount()) {
                //remove current account
                Auth.removeCurrentAccount()
                //refresh app widgets
                AppWidgetHelper.refreshWidgetsForAuth()
                //close all activities and restart app
                fragment.baseActivity?.finishAffinity()
                AppUtils.restartAppWith(true, false)
                // Returning skips the plain finish below, because the app is restarting.
                return
            }
            // Reached with a cached customer, or for an auto account without one; in both cases
            // only the current activity closes.
            fragment.baseActivity?.finish()
        }
    }

}
