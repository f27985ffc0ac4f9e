/*
 * Supplies address suggestions for an autocomplete field. The Filter runs a remote address search
 * on the typed text and publishes the matches into the adapter's backing list, and bind turns each
 * match into a row. performFiltering runs on the Filter's worker thread and brackets the search
 * with SearchListener.setLoading. publishResults runs on the UI thread, replaces the rows, and
 * calls onResultsReady only when there is at least one match. selectedAddress holds the text of
 * the chosen address, so a pick does not start another search.
 */
package au.com.velnelor.express.moa.myaccount

import swipe.ActionListener
import android.content.Context
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.ObservableField
import au.com.velnelor.express.general.util.ErrorHandler
import au.com.velnelor.express.moa.recharge.AddressSearchHelper
import au.com.velnelor.portal.express.mobileapi.model.profile.ImplQASAddressResponse
import au.com.velnelor.portal.express.mobileapi.model.profile.QASAddress
import databinding.SearchItemBinding
import app.logging.Logger

class AddressSuggestionAdapter(context: Context?, val listener: SearchListener, val selectedAddress: ObservableField<String>) : ActionListener<QASAddress, SearchItemBinding>(context, ArrayList()), Filterable {

    /**
     * Host callbacks: setLoading is called with true before each search and false after it, and
     * onResultsReady follows a publish that has matches.
     */
    interface SearchListener {
        fun setLoading(isLoading: Boolean)
        fun onResultsReady()
    }

    /**
     * The matches shown; each search replaces them all, and null leaves none.
     */
    private var matches: List<QASAddress>?
        get() = list
        set(value) {
            list.clear()
            value?.let { list.addAll(it) }
        }

    override fun getLayoutRes(): Int = R.layout.list_item_address_search

    override fun getFilter(): Filter {
        return object : Filter() {

            override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
                val results = Filter.FilterResults()

                // Only search once more than two characters are typed and the text is not the chosen address
                if (constraint != null && constraint.length > 2 && selectedAddress.get() != constraint) {
                    listener.setLoading(true)
                    // found stays null if the search throws, so the fallback below gives an empty
                    // list and a count of 0.
                    var found: List<QASAddress>? = null

                    try {
                        val addressResponse : ImplQASAddressResponse? = AddressSearchHelper.searchAddress(constraint.toString())
                        // A null response sets items to null and the count to 0. On an exception,
                        // items are emptied as well.
                        found = addressResponse?.listOfMatchingAddresses

                    } catch (e: Exception) {
                        ErrorHandler.logRestError(e)
                        Logger.logException(e)
                    }

                    // This runs after both a normal return and a caught exception, so a search
                    // that started always clears its loading state.
                    listener.setLoading(false)
                    results.values = found ?: emptyList<QASAddress>()
                    results.count = found?.size ?: 0
                }
                // A skipped search keeps the FilterResults defaults of null values and count 0.
                // For example, typing "ab" leaves the previous matches in the list and only
                // invalidates the data set.
                return results
            }

            // A picked suggestion goes into the field as its address line.
            override fun convertResultToString(resultValue: Any?): CharSequence =
                (resultValue as? QASAddress)?.addressEntry ?: super.convertResultToString(resultValue)

            /**
             * The list is replaced only when values is a list, and listeners are told of the
             * change only when count is above 0.
             */
            override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults) {
                @Suppress("UNCHECKED_CAST")
                (results.values as? List<QASAddress>)?.let { matches = it }
                if (results.count > 0) {
                    notifyDataSetChanged()
                    listener.onResultsReady()
                } else
                    notifyDataSetInvalidated()
            }
        }
    }

    override fun bind(binding: SearchItemBinding?, data: QASAddress?, position: Int) {
        binding?.run {
            setLabel(data?.addressEntry)
            addressItem.tag = data?.addressID
            // Every row except the last gets setLoading(true). With 3 matches, rows 0 and 1 get
            // true and row 2 gets false.
            setLoading(position != list.size - 1)
        }
    }

}
