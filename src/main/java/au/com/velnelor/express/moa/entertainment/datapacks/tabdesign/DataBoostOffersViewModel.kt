/*
 * Fetches data boost offers for the current service and posts them to observers; unlike
 * DataBoostAddonViewModel, it keeps no copy of the result.
 */
package au.com.velnelor.express.moa.entertainment.datapacks.tabdesign

import api.ApiServiceLocator
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.moa.entertainment.AddOnOffers
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOnTag

class DataBoostOffersViewModel : BaseViewModel<AddOnOffers>() {

    fun fetchDataBoostOffers() {
        // The tag is the lowercased enum name, so DATABOOST becomes databoost.
        fetch(
            ApiServiceLocator.provideEntertainmentService().postpaidEntertainmentOffers(
                Service.getServiceId(),
                AddOnTag.DATABOOST.name.lowercase()
            ),
            this::postData
        )
    }
}
