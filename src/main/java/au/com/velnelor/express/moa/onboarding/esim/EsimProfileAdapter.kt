/*
 * Recycler adapter that shows one card per eSIM activation profile and binds each profile to the
 * card layout.
 */
package au.com.velnelor.express.moa.onboarding.esim

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.onboarding.esim.model.EsimActivationProfile
import app.databinding.EsimActivationBinding
import swipe.BaseRecyclerAdapter

class EsimProfileAdapter(context: Context, profileList: List<EsimActivationProfile>) :
    BaseRecyclerAdapter<EsimActivationProfile, EsimActivationBinding, RecyclerView.ViewHolder>(
        context,
        profileList
    ) {

    /** The profiles shown, in order. */
    val list: List<EsimActivationProfile>
        get() = items

    override fun getLayoutId() = R.layout.esim_activation_profile_card

    override fun bindItem(binding: EsimActivationBinding, data: EsimActivationProfile, position: Int) {
        binding.activationProfile = data

        // Screen readers hear which plan the arrow picks. The string is filled with the profile's
        // serviceId and planDesc, in that order.
        binding.arrow.contentDescription =
            AppUtils.getStringRes(R.string.esim_activation_use_this_plan_a11y_desc, data.serviceId, data.planDesc)
    }
}
