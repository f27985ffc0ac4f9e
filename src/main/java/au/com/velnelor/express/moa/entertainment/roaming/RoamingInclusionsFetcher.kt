/*
 * Loads the entertainment offers for the current service and a caller-given tag. It passes the
 * roaming inclusions of the first returned add-on to the success callback, or an empty list when
 * there are no add-ons or no inclusions.
 */
package au.com.velnelor.express.moa.entertainment.roaming

import api.ApiServiceLocator
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.moa.entertainment.AddOnOffers
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPacks

import java.util.ArrayList

class RoamingInclusionsFetcher : BaseViewModel<ArrayList<DataPacks>>() {

    fun fetchRoamingInclusions(tag: String, success: (ArrayList<DataPacks>) -> Unit) {
        fetch(ApiServiceLocator.provideEntertainmentService().postpaidEntertainmentOffers(Service.getServiceId(), tag)) { deliverRoamingInclusions(success, it) }
    }

    private fun deliverRoamingInclusions(success: (ArrayList<DataPacks>) -> Unit, offers: AddOnOffers) {
        // This wraps the result in a new ArrayList, so the receiver can change it without touching
        // the response object.
        success(ArrayList(offers.addOns?.firstOrNull()?.roamingInclusions.orEmpty()))
    }

}
