/*
 * Loads the activation product catalogue and posts it through PlanLoaderBase as one group of
 * plans. getPlans chooses either the full catalogue or the price-filtered catalogue. Both results
 * go through groupPlans before postData.
 */
package au.com.velnelor.express.moa.activation

import api.ApiServiceLocator
import app.request.ResultCallback
import au.com.velnelor.express.moa.activation.model.ActivationPlan
import retrofit2.Call

internal class ProductCatalogueLoader : PlanLoaderBase() {

    private fun groupPlans(plans: ArrayList<ActivationPlan>): ArrayList<ArrayList<ActivationPlan>> {
        // Every plan gets an empty extras list, and the whole list becomes the only group in the
        // outer list; for example, three plans become [[p1, p2, p3]].
        plans.forEach { plan -> plan.setExtras(arrayListOf()) }
        val allPlans = arrayListOf(plans)
        return allPlans
    }

    private fun onProductCatalogueLoaded(plans: ArrayList<ActivationPlan>) {
        postData(groupPlans(plans))
    }

    private fun onProductCatalogueValueSimLoaded(plans: ArrayList<ActivationPlan>) {
        postData(groupPlans(plans))
    }

    override fun getPlans(productId: String, simValue: Int?, isPlanManagement: Boolean) {
        val call: Call<ArrayList<ActivationPlan>>
        val callback: ResultCallback<ArrayList<ActivationPlan>>
        // A null or 0 value selects the full catalogue. A negative value returns before any
        // request, so nothing is posted. For example, a value of 25 requests the price-25
        // catalogue.
        if (simValue != null && simValue != 0) {
            if (simValue <= 0) {
                return
            }
            call = ApiServiceLocator.providePlanSelectionService(isPlanManagement)
                            .getProductCatalogueValueSim(getPlanHeaders(), simValue.toString())
            callback = ResultCallback { onProductCatalogueValueSimLoaded(it) }
        } else {
            call = ApiServiceLocator.providePlanSelectionService(isPlanManagement).getProductCatalogue(getPlanHeaders())
            callback = ResultCallback { onProductCatalogueLoaded(it) }
        }
        fetch(call, callback)
    }
}
