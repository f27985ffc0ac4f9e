/*
 * Lists the loaded MIDS countries and lets the user pick one for a document-type lookup. The list
 * adapter is rebuilt each time the view model's countries LiveData emits. A tap logs the country
 * name, asks the view model for that country's document types, and then pops back to the
 * enrollment destination.
 */
package au.com.velnelor.express.moa.mids

import android.os.Bundle
import android.view.View
import app.databinding.ItemListBinding2
import au.com.velnelor.express.general.analytics.BaseAnalytics
import com.sylatix.dis.mids.base.verification.data.model.MIDSCountry
import java.io.Serializable

class MastercardCountryListFragment :
    MastercardFragment<Serializable, MastercardViewModel, ItemListBinding2>(), MastercardFragment.MenuIdProvider {

    override fun getLayoutResId(): Int = R.layout.fragment_mastercard_country_list
    override fun getMenuId(): Int = 2131623954
    override fun getMessageId(): Int = R.string.enrollment_current_scan
    override fun showBackButton(): Boolean =
        false
    override fun isFragmentScopedViewModel(): Boolean = false
    override val cancelTitleId: Int
        get() = 2131955629
    override val cancelMessageId: Int
        get() = 2131956330

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.countries.observe(viewLifecycleOwner) { showCountries(it) }
    }

    /* Private functions */

    private fun showCountries(countries: List<MIDSCountry>) {
        // The countries are copied into a new ArrayList before being handed to the adapter, and
        // the click lambda receives the tapped country.
        binding.list.adapter = CountryListAdapter(requireContext(), ArrayList(countries)) {
            BaseAnalytics.logEventWithLabel(
                2131953414,
                2131953348,
                it.name
            )
            viewModel.requestDocumentTypes(it)
            // The document types are requested before popping back, so the request is already
            // under way when the enrollment destination is reached.
            popBackStack(R.id.enrollmentFragment)
        }
    }
}
