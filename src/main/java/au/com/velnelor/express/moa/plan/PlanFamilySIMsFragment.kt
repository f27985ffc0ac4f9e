/*
 * Shows a list of SIM services taken from a JSON string in the navigation arguments. It also logs
 * one analytics event with how many SIMs are active and how many are cancelled. The title changes
 * for business customers.
 */
package au.com.velnelor.express.moa.plan

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.navigation.base.BaseNavFragment
import app.databinding.PlanBinding2
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.common.ServiceStatus
import au.com.velnelor.portal.express.mobileapi.model.profile.SimInfo
import com.google.gson.Gson

class PlanFamilySIMsFragment : BaseNavFragment<Void, BaseVoidPresenter, PlanBinding2>() {

	private val args by navArgs<PlanFamilySIMsFragmentArgs>()

	override fun getTitleResId(): Int =
		if (Service.isBusinessCustomer()) R.string.title_plan_sims_business else R.string.title_plan_sims

	override fun getLayoutResId(): Int = R.layout.fragment_plan_family_sims

	override fun getDefaultMessage(): Int = R.string.error_loading_sims

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// When no list is passed, the screen stays empty and no event is logged.
		if (args.simList != null) {
			// Gson can return null here, for example for empty input. The fallback keeps the list
			// non-null for the adapter and the counts.
			val simList: MutableList<SimInfo> = Gson().fromJson<MutableList<SimInfo>>(args.simList, SimInfoListTypeToken().type)
					?: mutableListOf()
			with(binding) {
				plan = PlanSimInfoAdapter(context, simList)
			}
			val bundle = Bundle()
			// The label string is the key, and its value is built from the two counts. For
			// example, three ACTIVE SIMs and one CANCELLED give the format arguments 3 and 1. SIMs
			// with any other status are not counted.
			bundle.putString(
					AppUtils.getStringRes(R.string.analytics_sims_label),
					AppUtils.getStringRes(
							R.string.analytics_sims_acs,
							simList.count { simInfo -> simInfo.status == ServiceStatus.ACTIVE },
							simList.count { simInfo -> simInfo.status == ServiceStatus.CANCELLED }
					)
			)
			BaseAnalytics.logEventById(R.string.analytics_event_plan_sims, bundle)
		}
	}
}
