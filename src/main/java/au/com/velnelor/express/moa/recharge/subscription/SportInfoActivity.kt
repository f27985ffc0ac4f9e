/*
 * Shows the details of one sport recharge and reports to the caller whether the user closed it or
 * left. In onCreate, the recharge passed as the FIRST argument fills the title, subtitle and
 * message and wires the sticky close button. Closing sets RESULT_OK. Back, or a launch without
 * that argument, sets RESULT_CANCELED.
 */
package au.com.velnelor.express.moa.recharge.subscription

import android.app.Activity
import android.os.Bundle
import android.view.View

import app.R
import app.databinding.LabeledButtonBinding
import app.databinding.ScreenTextBinding
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge
import au.com.velnelor.express.moa.usage.PrepaidUtil
import fragments.BaseDataViewActivity

class SportInfoActivity : BaseDataViewActivity<Void, BaseVoidPresenter, ScreenTextBinding>() {

    /**
     * Set only when the FIRST argument is present; the screen finishes otherwise, so nothing reads
     * it uninitialised.
     */
    private lateinit var sportRecharge: PrepaidRecharge

    override fun getLayoutResId() = R.layout.activity_sport_info
    fun getContentRes() = 0
    override fun getTitleResId() = R.string.velnelor_sport_title

    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The takeIf check skips the cast when the key is absent; without it the cast would fail
        // rather than reach the cancel branch.
        getArguments()?.takeIf {
            it.containsKey(DataView.Arg.FIRST.name)
        }?.let { getArgument(DataView.Arg.FIRST) as PrepaidRecharge }
            ?.let {
                sportRecharge = it
                binding.message = it.recharge.validFor
                binding.subtitle = it.key
                binding.title = it.discountedAmount
                // Layout resource of the labeled button
                findBinding<LabeledButtonBinding>(R.layout.view_sticky_button)?.apply {
                    setLabel(AppUtils.getStringRes(R.string.close))
                    button.setOnClickListener { v ->
                        closeWithResult(v)
                    }
                }
                // Either outcome of the upgrade dialog finishes this screen without setting a
                // result here.
                PrepaidUtil.showUpgradeDialogIfNeeded(this, false, { finish() }, { finish() } )
            } ?: {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }()
    }

    private fun closeWithResult(view: View) {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
