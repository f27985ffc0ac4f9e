/*
 * Base for the screens of this flow. It applies a theme overlay, forces portrait and clears the
 * session-lock flag on creation. On every resume and user interaction it either reports
 * SessionExpiredError when the lock flag is set or restarts MastercardSessionTimer. A
 * MastercardError goes to a visible MastercardFragment, or else opens the connectionLost
 * destination; a RestException is first mapped to a MastercardError when MastercardError.match
 * allows. setupToolbar adds a help button that fragments switch on or off through setActionButton.
 */
package au.com.velnelor.express.moa.mids

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import java.io.IOException
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.moa.mids.service.model.ConnectionLostError
import au.com.velnelor.express.moa.mids.service.model.MastercardError
import au.com.velnelor.express.moa.mids.service.model.SessionExpiredError
import au.com.velnelor.express.general.util.CmsKey
import au.com.velnelor.express.moa.util.Pref
import callbacks.ResultCallback
import app.databinding.TextOnlyBinding2
import androidx.core.view.isVisible
import app.logging.Logger
import app.navigation.base.BaseNavActivity

/**
 * Base Activity for All Mastercard screens.
 */
abstract class MastercardActivity<Data, ViewModel : BaseViewModel<Data>, Binding : ViewDataBinding>
    : BaseNavActivity<Data, ViewModel, Binding>() {

    /**
     * This is the text view that setupToolbar inflates into contentToolbar. It stays null until
     * then, or when that view is absent, so setActionButton calls before then change nothing.
     */
    private var actionButton: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        theme.applyStyle(R.style.MastercardAppTheme, false)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Clearing the flag on each creation means a new activity starts unlocked. The first
        // checkSessionLock, from onResume, then restarts the timer instead of reporting expiry.
        au.com.velnelor.express.general.util.Pref.setBoolean(Pref.Key.MASTERCARD_SESSION_LOCKED, false)
    }

    override fun onResume() {
        super.onResume()
        checkSessionLock()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // This will reset the IDLE timer if not locked
        checkSessionLock()
    }

    /**
     * Every IOException leads to the same screen, whatever it was, with a fresh
     * ConnectionLostError passed under the "error" key.
     */
    override fun handleNetworkIoError(exception: IOException) {
        navigateTo(R.id.connectionLost, bundleOf("error" to ConnectionLostError()))
    }

    /**
     * A MastercardError is handed to the current fragment only when that fragment is a visible
     * MastercardFragment; otherwise it is logged and shown on connectionLost. A RestException that
     * match maps re-enters this method once as the mapped error and then returns, so super only
     * ever sees throwables that could not be mapped.
     */
    override fun handleUnknownError(t: Throwable) {
        if (t is MastercardError) {
            val detail = currentFragment as? MastercardFragment<*, *, *>
            if (detail != null && detail.isVisible) {
                detail.onError(t)
            } else {
                Logger.logError("Mastercard error", t)
                navigateTo(R.id.connectionLost, bundleOf("error" to t))
            }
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
     * The help view and logo are attached inside contentToolbar before super.setupToolbar runs.
     * actionButton keeps a reference to the help view's text.
     */
    override fun setupToolbar() {
        findViewById<RelativeLayout>(R.id.contentToolbar)?.apply {
            actionButton = DataBindingUtil.inflate<TextOnlyBinding2>(LayoutInflater.from(context), R.layout.view_help, this, true)
                .text
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.view_mc_logo, this, true)
        }
        super.setupToolbar()

        window.statusBarColor = AppUtils.getColor(R.color.tealBlueLight)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /**
     * The toolbar stays visible in the progress state and the default state, and only the default
     * state also shows networkError. state_no_toolbar hides the toolbar and leaves every other
     * view as it was.
     */
    override fun showStateView(stateView: Int) {
        when (stateView) {
            R.string.state_progress -> {
                showViews(rootView, R.id.contentToolbar)
                hideViews(rootView, R.id.content, R.id.menu, R.id.progressLayout, R.id.networkError)
            }
            R.string.state_no_toolbar -> {
                hideViews(rootView, R.id.contentToolbar)
            }
            else -> {
                showViews(rootView, R.id.contentToolbar, R.id.networkError)
                hideViews(rootView, R.id.content, R.id.menu, R.id.progressLayout)
            }
        }
    }

    /**
     * While a MastercardErrorFragment is current, neither an expiry is reported nor the timer
     * restarted.
     */
    private fun checkSessionLock() {
        if (currentFragment !is MastercardErrorFragment) {
            if (au.com.velnelor.express.general.util.Pref.getBoolean(Pref.Key.MASTERCARD_SESSION_LOCKED)) {
                onError(SessionExpiredError())
            } else {
                MastercardSessionTimer.instance.restart()
            }
        }
    }

    /**
     * The cast throws if viewModel is not a MastercardViewModel. When fraudDetectionManager is
     * null, nothing is initialised.
     */
    @Suppress("UNCHECKED_CAST")
    fun startFraudDetection() {
        (viewModel as MastercardViewModel).apply {
            fraudDetectionManager?.let {
                // pdsAvailable true selects REAUTHENTICATION, while false or null selects
                // ENROLLMENT; the manager receives the enum's toString text.
                val eventType = if (pdsAvailable.value == true) {
                    MastercardUtil.EventType.REAUTHENTICATION
                } else {
                    MastercardUtil.EventType.ENROLLMENT
                }.toString()

                val url = CMS.getValue(CmsKey.MASTERCARD_NU_DETECT_BASE_URL)
                val clientId = CMS.getValue(CmsKey.MASTERCARD_NU_DETECT_CLIENT_ID_PROD)
                it.initialize(this@MastercardActivity, eventType, url, clientId, object : ResultCallback {
                    override fun onSuccess(result: String) {

                    }

                    // The error string is turned into an error by MastercardError.match and
                    // reported through the activity's onError.
                    override fun onError(error: String) {
                        this@MastercardActivity.onError(MastercardError.match(error))
                    }
                })
            }
        }
    }

    /**
     * MastercardFragment.onViewCreated calls this for each screen. enabled sets the button's
     * visibility, and a null action removes its click listener.
     */
    fun setActionButton(enabled: Boolean, action: View.OnClickListener?) {
        actionButton?.run {
            isVisible = enabled
            setOnClickListener(action)
        }
    }

}
