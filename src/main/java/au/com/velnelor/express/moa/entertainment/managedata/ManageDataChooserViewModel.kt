package au.com.velnelor.express.moa.entertainment.managedata

import api.ApiServiceLocator
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonPacksChangeRequest
import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPackConfig
import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPackStatusEnum
import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPacks
import java.io.Serializable

/**
 * Turns auto-renewal off for the recurring data packs picked on the chooser. submitSelection posts
 * the confirmation text (a String: when the renewals end) for the confirmation sheet;
 * confirmCancellation sends the change, and its success posts true.
 */
class ManageDataChooserViewModel : BaseViewModel<Serializable>() {

    val selectedPacks = LinkedHashSet<DataPacks>()

    /** The names of the picked packs, comma separated; null while none is picked. */
    val cancelledAddons: String?
        get() = selectedPacks.takeIf { it.isNotEmpty() }?.joinToString(", ") { it.name.orEmpty() }

    /** The end of the current bill, when the picked renewals stop; null when unknown. */
    val nextBillDate: String?
        get() = MultiServiceUtil.getBillingEndDate(Service.getServiceId())?.let {
            DateUtil.formatDate(DateUtil.parseFull(it))
        }

    fun setPackSelected(pack: DataPacks, checked: Boolean) {
        if (checked) selectedPacks.add(pack) else selectedPacks.remove(pack)
    }

    fun submitSelection() {
        postData(AppUtils.getStringRes(R.string.manage_data_renewal_end, nextBillDate.orEmpty()))
    }

    fun confirmCancellation() {
        val request = AddonPacksChangeRequest().apply {
            serviceId = Service.getServiceId()
            addonConfigChanges = selectedPacks.map { pack ->
                DataPackConfig().apply {
                    specID = pack.specID
                    status = DataPackStatusEnum.REMOVED
                }
            }
        }
        fetch(ApiServiceLocator.provideEntertainmentService().purchaseDataPacks(Service.getServiceId(), request)) {
            postData(true)
        }
    }
}
