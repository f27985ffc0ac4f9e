/*
 * Shows the modem types in a data-bound selection list and remembers the one the user taps.
 * onViewCreated gives the binding an adapter over the modem types, filtered by a feature gate, and
 * a click listener. Each click stores a type in selectedModem, logs an analytics event with that
 * type's name resource and calls notifyWindowAttached. The host reads the result through
 * getSelectedModem.
 */
package setup.modem

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.binding.ViewGroupBindings.ItemClickListener
import app.databinding.SelectionBinding2
import app.featureflags.FeatureGates
import au.com.velnelor.express.general.ui.BaseDataFragment
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType

class ModemSelectFragment : BaseDataFragment<Void, BaseVoidPresenter, SelectionBinding2>() {
    /**
     * This value is returned if no row is ever tapped.
     */
    private var selectedModem: ModemType = ModemType.SAGEMCOM_5366TN
    override fun getLayoutId(): Int {
        return R.string.fragment_modem_customer
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_modem_type
    }

    override fun getDefaultMessage(): Int {
        return R.string.hint_select_modem_type
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the base class has not set binding by this point, so
        // super.onViewCreated must run first.
        binding!!.run {
            // The Wi-Fi booster is only offered while its feature gate is on
            setOptions(ModemTypeAdapter(context, ModemType.values().toList().filter {
                // Every type except the booster is kept without checking the gate.
                if (it != ModemType.SAGEMCOM_WIFI_BOOSTER)
                    true
                else
                    FeatureGates.isShowWifiBoosterGuideOn()
            }))
            // The tapped position i is looked up in the full ModemType.values() array, and the
            // result is stored before it is logged.
            setSelected(ItemClickListener { group: ViewGroup?, view1: View?, i: Int ->
                selectedModem = ModemType.values()[i]
                BaseAnalytics.logEventWithValues(
                    R.string.analytics_modem_type,
                    R.string.analytics_modem_selection,
                    selectedModem.getNameRes()
                )
                notifyWindowAttached()
            })
        }
    }

    /**
     * Returns the type from the last tap, or SAGEMCOM_5366TN if there has been none.
     */
    fun getSelectedModem(): ModemType {
        return selectedModem
    }
}
