/*
 * Base for the fragments of this flow. runWithPermissions holds work back behind a runtime
 * permission request, and the request's result either runs that work or raises CameraError or
 * CameraNeverAskError. When a view is created, the fragment tells its MastercardActivity host
 * whether to show the toolbar help button. A fragment that implements MenuIdProvider wires that
 * button to an options sheet built from its menu. Each menu choice logs an analytics event, then
 * navigates, asks to confirm cancelling, or shows the exit dialog. Posting a string resource id to
 * resultLiveData records a screen view under that string.
 */
package au.com.velnelor.express.moa.mids

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.mids.service.model.CameraError
import au.com.velnelor.express.moa.mids.service.model.CameraNeverAskError
import au.com.velnelor.express.moa.mids.service.model.MastercardError
import com.sylatix.dis.mids.base.verification.MIDSVerificationBaseManager
import alert.AlertHelper
import app.logging.Logger
import app.menu.OptionsMenuSheet
import app.navigation.base.BaseNavFragment
import permissions.dispatcher.PermissionUtils

/**
 * Base Fragment for All Mastercard screens.
 */
abstract class MastercardFragment<Data, ViewModel : BaseViewModel<Data>, Binding : ViewDataBinding>
    : BaseNavFragment<Data, ViewModel, Binding>() {

    /**
     * Only one block is held at a time, so a second call made before the result arrives replaces
     * the first. The block runs only when every requested permission is granted.
     */
    private var pendingAction: (() -> Unit)? = null

    /**
     * Title and message of the confirmation asked before the application is cancelled from the
     * menu; a screen may give its own.
     */
    open val cancelTitleId: Int
        get() = R.string.appName
    open val cancelMessageId: Int
        get() = R.string.stop_registration

    /**
     * onCreate observes this with the fragment as owner. Each posted value is treated as a string
     * resource id, resolved by AppUtils.getStringRes and tracked as a screen view.
     */
    val resultLiveData = MutableLiveData<Int>()

    override fun getProgressTheme(): Int {
        return R.color.progressBackground
    }

    override fun hideLoading(): Int {
        return R.color.tealBlueLight
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun runWithPermissions(block: () -> Unit) {
        Logger.logDebug("Mastercard checkPermissions")
        // When hasRequiredPermissions reports true the block runs at once. Otherwise it waits in pendingAction until
        // the permissions from getMissingPermissions are granted.
        if (MIDSVerificationBaseManager.hasRequiredPermissions(requireContext())) {
            block()
        } else {
            pendingAction = block
            // onRequestPermissionsResult handles only request code 2000; results carrying any
            // other code are passed to super.
            requestPermissions(MIDSVerificationBaseManager.getMissingPermissions(requireActivity()), 2000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resultLiveData.observe(this) {
            BaseAnalytics.trackScreenView(requireActivity(), AppUtils.getStringRes(it))
        }
    }

    /**
     * The button is set only when the host is a MastercardActivity; under any other activity it is
     * left untouched. A fragment without MenuIdProvider hides the button and clears its listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MastercardActivity<*, *, *>)?.let {
            if (this is MenuIdProvider) {
                it.setActionButton(true, createMenuClickListener(this.getMenuId()))
            } else {
                it.setActionButton(false, null)
            }
        }
    }

    interface MenuIdProvider {
        fun getMenuId(): Int
    }

    /**
     * The listener builds a new sheet on each tap from the given menu resource, sends the choice
     * to handleMenuItem and shows the sheet on childFragmentManager.
     */
    fun createMenuClickListener(menuId: Int): View.OnClickListener {
        return View.OnClickListener {
            OptionsMenuSheet.createWithOptions(R.string.menu, menuId, this@MastercardFragment::handleMenuItem,
                showArrowIcon = false,
                showDividers = false,
                showCancel = true,
                titleGravity = Gravity.START or Gravity.CENTER_VERTICAL).showDialog(childFragmentManager)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        Logger.logDebug("Mastercard onRequestPermissionsResult")
        if (requestCode == 2000) {
            // An empty grantResults means the request was interrupted, so nothing runs.
            if (grantResults.isEmpty()) {
                Logger.logInfo("Mastercard permission request interrupted")
            } else if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                BaseAnalytics.logEventWithValues(R.string.tracking_event_mastercard,
                    R.string.tracking_screen_permissions,
                    R.string.tracking_param_user_accepted_permissions)
                pendingAction?.invoke()
            } else {
                // The branch turns on whether shouldShowRequestPermissionRationale holds for the
                // requested permissions. If no rationale is due, the denial is treated as
                // never-ask-again and gives CameraNeverAskError; otherwise it gives CameraError.
                // Each path logs its own analytics value before onError receives the error.
                val error = if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *permissions)) {
                    Logger.logInfo("Mastercard Camera permissions never ask again selected")
                    BaseAnalytics.logEventWithValues(R.string.tracking_event_mastercard,
                        R.string.tracking_screen_permissions,
                        R.string.tracking_param_user_never_again_permissions)
                    CameraNeverAskError()
                } else {
                    Logger.logInfo("Mastercard All permissions NOT GRANTED.")
                    BaseAnalytics.logEventWithValues(R.string.tracking_event_mastercard,
                        R.string.tracking_screen_permissions,
                        R.string.tracking_param_user_later_permissions)
                    CameraError()
                }
                onError(error)
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Unlike the activity's handler, this one always opens connectionLost for a MastercardError
     * and logs it as a warning. A RestException that match maps re-enters once as the mapped error
     * and returns before super runs.
     */
    override fun handleUnknownError(t: Throwable) {
        if (t is MastercardError) {
            Logger.logWarning("Mastercard error $t")
            navigateTo(R.id.connectionLost, bundleOf("error" to t))
        } else {
            if (t is RestException) {
                MastercardError.match(t)?.let {
                    Logger.logError("Mastercard Mapped rest exception, root error:", t)
                    handleUnknownError(it)
                    return
                }
            }
            super.handleUnknownError(t)
        }
    }

    /**
     * It returns true only for the four item ids handled below. It returns false when the fragment
     * is detached or the id is not one of them.
     */
    private fun handleMenuItem(menuItem: MenuItem): Boolean {
        val activity = activity ?: return false
        when (menuItem.itemId) {
            R.id.menuHelp -> {
                BaseAnalytics.logEventWithValues(R.string.tracking_event_mastercard,
                    R.string.tracking_screen_menu,
                    R.string.tracking_param_selected_help)
                navigateTo(R.id.mastercardHelpFragment)
            }
            R.id.menuFraqHelp -> {
                BaseAnalytics.logEventWithValues(R.string.tracking_event_mastercard,
                    R.string.tracking_screen_menu,
                    R.string.tracking_param_selected_fraq)
                navigateTo(R.id.fraqFragment)
            }
            R.id.menuCancelApplication -> {
                BaseAnalytics.logEventWithValues(R.string.tracking_event_mastercard,
                    R.string.tracking_screen_menu,
                    R.string.tracking_param_selected_cancel_application)
                // cancelTitleId and cancelMessageId let a subclass change the wording. The
                // positive button finishes the host activity, and the negative button only closes
                // the alert.
                AlertHelper.AlertBuilder(activity)
                    .setTitle(cancelTitleId)
                    .setMessage(cancelMessageId)
                    .setPositiveButton(R.string.cancel_registration, DialogInterface.OnClickListener {
                        // The activity is read again at click time, so nothing is finished if the
                        // fragment has been detached since the alert opened.
                        _, _ -> this.activity?.finish()
                    })
                    .setNegativeButton(R.string.close)
                    .show()
            }
            R.id.menuCancelNumberPortin -> {
                BaseAnalytics.logEventWithValues(R.string.tracking_event_mastercard,
                    R.string.tracking_screen_menu,
                    R.string.tracking_param_selected_exit)
                MastercardUtil.showExitDialog(activity)
            }
            else -> return false
        }
        return true
    }

}
