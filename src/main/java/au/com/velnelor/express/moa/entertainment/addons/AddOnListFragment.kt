/*
 * Turns the entertainment model passed as the first argument into a list. Each add-on info in the
 * content is paired with the status add-on that has the same tag, and the pairs feed an
 * AddOnListAdapter set on the binding. The adapter's callback stores the chosen info in addonInfo
 * and then calls notifyWindowAttached, so addonInfo stays null until a selection is made.
 */
package au.com.velnelor.express.moa.entertainment.addons

import android.os.Bundle
import android.view.View
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.entertainment.EntertainmentModel
import au.com.velnelor.express.moa.model.DataValue
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn
import app.databinding.AddonsBinding
import fragments.BaseFragment

class AddOnListFragment : BaseFragment<Void, BaseVoidPresenter, AddonsBinding>() {

    override fun getLayoutResId(): Int = R.layout.addons

    val headerCount: Int
        get() = 0

    private var _addonInfo: AddonInfo? = null
    val addonInfo: AddonInfo?
        get() = _addonInfo

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val response: EntertainmentModel? = getSerializableArgument(DataView.Arg.FIRST)
        val status = response?.entertainmentStatus
        val entertainmentContent = response?.entertainmentContentV2

        // A missing model, content or info list leaves the adapter unset, while a missing status
        // still builds every entry.
        if (entertainmentContent?.addonInfos != null) {
            val parcelArray = ArrayList<DataValue<AddonInfo, AddOn>>(entertainmentContent.addonInfos.size)
            entertainmentContent.addonInfos.forEach { addonInfo ->
                val addOn = status?.addOns?.find { addonInfo.tag == it.tag }
                parcelArray.add(DataValue(addonInfo, addOn))
            }
            getSafeContext()?.run {
                binding.addon = AddOnListAdapter(this, parcelArray) {
                    _addonInfo = it.first as AddonInfo
                    notifyWindowAttached()
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(entertainmentModel: EntertainmentModel): AddOnListFragment =
                AddOnListFragment().withArguments(entertainmentModel)
    }
}
