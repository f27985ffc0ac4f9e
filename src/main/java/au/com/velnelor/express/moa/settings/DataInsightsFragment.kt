/*
 * Shows a switch that mirrors the stored DATA_INSIGHTS_OPTED flag. On each user change it writes
 * the new state back and logs an analytics event whose value differs for on and off. Keys come
 * from moa.util.Pref, while reads and writes go through general.util.Pref.
 */
package au.com.velnelor.express.moa.settings

import android.widget.CompoundButton

import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.moa.util.Pref

import app.databinding.ToggleSwitchBinding

import fragments.BaseFragment

class DataInsightsFragment : BaseFragment<Void, BaseVoidPresenter, ToggleSwitchBinding>() {
    override fun getLayoutId(): Int {
        return 2131957947
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_data_break_down
    }

    override fun onResume() {
        super.onResume()
        // The switch is set silently before the listener is attached, so restoring the stored
        // value is not treated as a change and is not logged.
        binding.toggle.setCheckedSilently(au.com.velnelor.express.general.util.Pref.getBoolean(Pref.Key.DATA_INSIGHTS_OPTED))
        binding.toggle.setOnCheckedChangeListener { buttonView, isChecked ->
            onToggleChanged(buttonView, isChecked)
        }
    }

    private fun onToggleChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        saveDataInsightsOpt()
    }

    private fun saveDataInsightsOpt() {
        val message: Int
        // The stored flag and the logged value both follow the switch's current state, not the
        // listener's isChecked argument.
        if (binding.toggle.isChecked) {
            au.com.velnelor.express.general.util.Pref.setBoolean(Pref.Key.DATA_INSIGHTS_OPTED, true)
            message = 2131953884
        } else {
            au.com.velnelor.express.general.util.Pref.setBoolean(Pref.Key.DATA_INSIGHTS_OPTED, false)
            message = 2131953883
        }

        BaseAnalytics.logEventWithValues(2131953475, 2131953334, message)
    }

}
