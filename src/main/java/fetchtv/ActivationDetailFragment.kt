/*
 * Shows one activation's details, received as a serialized argument, with the CMS product type as
 * the host subtitle. Tapping the call-to-action logs an analytics event and then calls
 * notifyWindowAttached. Create the fragment with newInstance so that the argument is in place.
 */
package fetchtv

import android.os.Bundle
import android.view.View
import app.databinding.FetchActivationBinding
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.moa.fetchtv.model.FetchActivationDetails
import au.com.velnelor.express.general.util.CmsKey as Key

class ActivationDetailFragment : BaseNavFragment<Void, BaseVoidPresenter, FetchActivationBinding>() {

    override fun getLayoutId(): Int {
        return R.string.home
    }

    override fun getLayoutResId() = R.layout.subtitle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activationDetails: FetchActivationDetails? = getSerializableArgument(DataView.Arg.FIRST)

        setHostSubtitle(CMS.getValue(Key.FETCH_PRODUCT_TYPE))

        // A missing argument leaves the details binding unset instead of failing.
        activationDetails?.let {
            binding.details = it
        }

        binding.ctaView.root.setOnClickListener {
            BaseAnalytics.logEventWithValues(
                R.string.image,
                R.string.body,
                R.string.environment
            )
            notifyWindowAttached()
        }
    }

    override fun showBackButton() = true

    companion object ActivationDetailFragmentFactory {
        /**
         * Attaches the details as the fragment's arguments, which onViewCreated reads back as
         * DataView.Arg.FIRST.
         */
        @JvmStatic
        fun newInstance(fetchActivationDetails: FetchActivationDetails): ActivationDetailFragment {
            return ActivationDetailFragment().withArguments(fetchActivationDetails)
        }
    }
}
