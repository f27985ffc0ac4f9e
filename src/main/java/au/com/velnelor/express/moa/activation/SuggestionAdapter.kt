/*
 * Shows country code/name pairs as rows and filters them against CountryList. The adapter starts
 * with an empty list, so rows appear only after a filter pass. The Android Filter runs
 * performFiltering on a worker thread, then publishResults on the UI thread, which replaces the
 * adapter's list and notifies it.
 */
package au.com.velnelor.express.moa.activation

import android.content.Context
import android.widget.Filter
import android.widget.Filterable
import app.databinding.TextValueBinding
import swipe.ActionListener

/**
 * Adapter of code/name pairs whose filter matches the exact code or part of the name.
 */
class SuggestionAdapter(context: Context) :
    ActionListener<Pair<String, String>, TextValueBinding>(context, listOf()), Filterable {

    override fun getLayoutRes(): Int = R.layout.text_value

    override fun bind(binding: TextValueBinding, data: Pair<String, String>, position: Int) {
        // For example, ("AU", "Australia") shows as "Australia - AU".
        binding.label = data.second + " - " + data.first
    }

    override fun getFilter() = SuggestionFilter(this)

    class SuggestionFilter(private val adapter: SuggestionAdapter) : Filter() {

        override fun performFiltering(constraint: CharSequence?): FilterResults = FilterResults().also {
            val filtered = filterSuggestions(constraint)
            it.values = filtered
            it.count = filtered.size
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            @Suppress("UNCHECKED_CAST")
            val filtered = results.values as List<Pair<String, String>>
            adapter.list.clear()
            adapter.list.addAll(filtered)
            // A non-empty result refreshes the rows. An empty result invalidates the data set
            // instead.
            if (results.count > 0) {
                adapter.notifyDataSetChanged()
            } else {
                adapter.notifyDataSetInvalidated()
            }
        }

        // Each pass filters the full CountryList rather than the current rows, so the matches can
        // both shrink and grow as the text changes. For example, "au" matches a code equal to
        // "AU", and also any name containing "au" in any letter case.
        fun filterSuggestions(constraint: CharSequence?) = CountryList.getCountries().filter {
            it.first.equals(constraint.toString(), ignoreCase = true) || it.second.contains(constraint.toString(), ignoreCase = true)
        }
    }

}
