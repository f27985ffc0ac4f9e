/*
 * Speed guide screen for data control. It inflates its layout and, once the view exists, gives the
 * binding a DCSpeedGuideAdapter built from the host context. It has no presenter data of its own.
 */
package au.com.velnelor.express.moa.datacontrol

import android.os.Bundle
import android.view.View
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import app.databinding.SpeedGuideBinding3
import app.navigation.base.BaseNavFragment

class DataControlSpeedGuideFragment : BaseNavFragment<Void, BaseVoidPresenter, SpeedGuideBinding3>() {

    override fun getLayoutId(): Int = R.string.speed_guide

    override fun getLayoutResId(): Int =
        R.layout.fragment_data_control_speed_guide

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireContext throws if the fragment is not attached to a context at this point.
        binding.setAdapter(DCSpeedGuideAdapter(requireContext()))
    }

    override fun getDefaultMessage(): Int = R.string.speed_guide
    override fun usesBinding(): Boolean {
        return true
    }
}
