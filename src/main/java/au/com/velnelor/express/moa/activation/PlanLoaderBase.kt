/*
 * Base for view models whose data is a list of plan lists; subclasses load the plans, and this
 * class supplies the shared request headers.
 */
package au.com.velnelor.express.moa.activation

import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.moa.activation.model.ActivationPlan
import au.com.velnelor.express.moa.sandbox.SandBoxEnv
import config.BuildFlags

abstract class PlanLoaderBase : BaseViewModel<ArrayList<ArrayList<ActivationPlan>>>() {

    /**
     * Callers may leave out productId and simValue and get the defaults, but isPlanManagement must
     * always be given.
     */
    abstract fun getPlans(
        productId: String = "170001",
        simValue: Int? = null,
        isPlanManagement: Boolean
    )

    /**
     * Builds a new map with exactly one header: a cookie when the build flag is set and the
     * sandbox is not PPT, otherwise the client descriptor.
     */
    protected fun getPlanHeaders(): HashMap<String, String> {
        return hashMapOf(
            if (BuildFlags.sitCookieEnabled && SandBoxEnv.loadSelected() != SandBoxEnv.PPT) {
                "cookie" to "aem-env=sit36"
            } else {
                "client" to "{\"id\":\"moa\",\"version\":\"1.7.8-gomo\",\"feature\":\"ppa\",\"os\":\"android\"}"
            }
        )
    }

}
