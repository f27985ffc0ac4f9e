/*
 * Provides a developer settings screen. It lists every SandBoxEnv value; picking one saves it,
 * reloads the configuration, enables sync and restarts the app by starting its launch intent and
 * ending the process. It also edits the stored proxy host and port, and clears the cache.
 */
package au.com.velnelor.express.moa.sandbox

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.databinding.DetailsFragmentBinding
import app.navigation.base.BaseNavActivity
import app.sandbox.SandBoxEnvAdapter
import app.session.AppSession
import app.sync.SyncManager
import alert.AlertHelper
import au.com.velnelor.express.common.cache.CacheManager
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.Marker2
import au.com.velnelor.express.general.ui.UiMarker
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.util.Pref
import kotlin.system.exitProcess

/**
 * Activity to show SandBox config screen
 */
class SandBoxConfigActivity : BaseNavActivity<Void, BaseVoidPresenter, DetailsFragmentBinding>(), Marker2, UiMarker {

    override fun getTitleResId(): Int {
        return 0
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_sandbox_config
    }

    override fun getMessageId(): Int {
        return R.string.proxy_disclaimer_text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list follows values() order, so a row position equals the enum ordinal that
        // fromPosition matches.
        binding.setModel(SandBoxEnvAdapter(this, SandBoxEnv.values().asList()))
        binding.setState(this::applyEnvironment)

        binding.secondaryButton.setOnClickListener { saveProxySettings(this, it) }
        // Stored proxy values prefill the fields. A port of 0 is treated as unset and leaves the
        // field blank.
        binding.firstEditText.setText(au.com.velnelor.express.general.util.Pref.getString(Pref.Key.PROXY_HOST))
        au.com.velnelor.express.general.util.Pref.getInt(Pref.Key.PROXY_PORT)?.let {
            if (it != 0) {
                binding.secondEditText.setText(it.toString())
            }
        }

        binding.primaryButton.setOnClickListener { clearCache(this, it) }
    }

    private fun applyEnvironment(group: ViewGroup?, view: View?, i: Int) {
        // A position with no matching ordinal falls back to STAGING.
        val env = SandBoxEnv.fromPosition(i)
        // saveSelected commits synchronously and reloads SandBox, so the choice is on disk before
        // the process is ended below.
        SandBoxEnv.saveSelected(env)

        SyncManager.setEnabled(true)

        val launchIntentForPackage = AppSession.getContext().packageManager
            .getLaunchIntentForPackage(AppSession.getContext().packageName)
        if (launchIntentForPackage != null) {
            // These flags clear the existing task, so the app starts fresh instead of returning to
            // old screens.
            launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            AppSession.getContext().startActivity(launchIntentForPackage)
        }
        // The process ends even when no launch intent is found. A new process rebuilds SandBox
        // from the saved environment.
        exitProcess(0)
    }

    override fun usesNestedScroll(): Boolean = true

    private fun saveProxySettings(activity: SandBoxConfigActivity, view: View?) {
        val proxyHost = activity.binding.firstEditText.text.toString()
        val proxyPort = activity.binding.secondEditText.text.toString()
        // An empty or non-numeric port is saved as 0, which onCreate later shows as a blank field.
        SandBoxEnv.saveProxy(proxyHost, proxyPort.toIntOrNull() ?: 0)
        AppUtils.hideKeyboard(activity)
        AlertHelper.showAlert(activity, R.string.proxy_saved, R.string.proxy_saved_message)
    }

    private fun clearCache(activity: SandBoxConfigActivity, view: View?) {
        // Clears everything CacheManager holds, then confirms with a short toast.
        CacheManager.getInstance().clearAll()
        Toast.makeText(activity, AppUtils.getStringRes(R.string.cache_cleared), Toast.LENGTH_SHORT).show()
    }
}
