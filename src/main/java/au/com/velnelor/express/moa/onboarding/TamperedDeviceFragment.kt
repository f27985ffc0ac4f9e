/*
 * Shows a warning result screen whose title, body and primary button text come from CMS values. An
 * extra text view is added to the header, and tapping it opens an info dialog. When the window
 * attaches, a preference flag records that the screen was shown, before the parent's handling
 * runs. onAttach sets the host background and status bar colours. onDestroyView resets only the
 * background.
 */
package au.com.velnelor.express.moa.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.app.AlertDialog
import androidx.databinding.DataBindingUtil
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.BaseViewActivity
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.CmsKey as Key
import au.com.velnelor.express.moa.util.Pref
import app.databinding.SimpleActionBinding
import app.databinding.TextContainerBinding2
import alert.AlertHelper

class TamperedDeviceFragment : ResultFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): TamperedDeviceFragment {
            // The private builder fixes the WARNING type and the CMS texts, so every instance from
            // here looks the same.
            return TamperedDeviceResultBuilder().build2()
        }
    }

    /**
     * Set in onCreateView after the parent's binding exists.
     */
    private lateinit var viewRootedExtraBinding: TextContainerBinding2

    private class TamperedDeviceResultBuilder : Builder<TamperedDeviceFragment, Result>(
        TamperedDeviceFragment::class.java,
        Result::class.java,
        Result.ResultType.WARNING,
        CMS.getValue(Key.TAMPERED_DEVICE_TITLE)
    ) {
        /**
         * Runs after the base builder's constructor, so content and button text are added to every
         * builder instance.
         */
        init {
            withContent(CMS.getValue(Key.TAMPERED_DEVICE_BODY))
            withPrimaryButton(CMS.getValue(Key.TAMPERED_DEVICE_BUTTON))
        }
    }

    private fun showInfoDialog(@Suppress("UNUSED_PARAMETER") view: View) {
        // Does nothing when no context is available.
        getSafeContext()?.let { context ->
            val simpleActionBinding: SimpleActionBinding =
                DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.simple_action,
                    null,
                    false)
            val alert: AlertDialog = AlertHelper.AlertBuilder(context)
                .setTitle(R.string.blade_termination_info_title)
                .setView(simpleActionBinding.root)
                .setPopupCallback(BaseAnalytics.popupCallback(R.string.blade_termination_info_body))
                .create()
            // The dialog's primary button only dismisses the dialog.
            simpleActionBinding.primaryButton.setOnClickListener { v: View -> dismissDialog(alert, v) }
        }
    }

    private fun dismissDialog(alert: AlertDialog, @Suppress("UNUSED_PARAMETER") view: View) {
        alert.dismiss()
    }

    override fun getLayoutId(): Int = 2131957886

    override fun notifyWindowAttached(vararg view: View?) {
        // The flag is written before the parent's attach handling runs.
        au.com.velnelor.express.general.util.Pref.setBoolean(Pref.Key.ROOTED_TAMPERED_DEVICE_SHOWN, true)
        super.notifyWindowAttached(*view)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Skipped when there is no BaseViewActivity host.
        getHostActivity<BaseViewActivity<*, *, *>>()?.let { host ->
            host.setBackgroundColor(R.color.ON_WARNING_PANEL_PURPLE)
            host.window.statusBarColor = AppUtils.getColor(R.color.POWER_BLUE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The parent's return value is not used; binding.root is returned after the extra view is
        // added to it.
        super.onCreateView(inflater, container, savedInstanceState)
        // Passing true attaches the extra text view inside headerContainer. That holder comes
        // from binding, so super.onCreateView must run first.
        viewRootedExtraBinding =
            DataBindingUtil.inflate(inflater, R.layout.text_container, binding.headerContainer, true)
        viewRootedExtraBinding.textView.setOnClickListener { v: View -> showInfoDialog(v) }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the background colour is reset here. The status bar colour set in onAttach is left
        // unchanged.
        getHostActivity<BaseViewActivity<*, *, *>>()?.setBackgroundColor(R.color.POWER_BLUE)
    }
}
