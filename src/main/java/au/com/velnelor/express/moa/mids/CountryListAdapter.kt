/*
 * Shows countries as tappable rows. The entry whose alpha-3 code is AUS is removed once, at
 * construction. Each remaining country is labelled by toFlagLabel, and a tap hands that country to
 * onCountrySelected.
 */
package au.com.velnelor.express.moa.mids

import swipe.BaseRecyclerAdapter
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.sylatix.dis.mids.base.verification.data.enumeration.MIDSCountryAlpha
import com.sylatix.dis.mids.base.verification.data.model.MIDSCountry
import app.databinding.TextBinding6
import java.util.ArrayList

/**
 * Adapter listing selectable countries, Australia excluded
 */
class CountryListAdapter(context: Context, countries: ArrayList<MIDSCountry>,
                         private val onCountrySelected: (MIDSCountry) -> Unit)
    : BaseRecyclerAdapter<MIDSCountry, TextBinding6, RecyclerView.ViewHolder>(context, countries) {

    /**
     * This runs after the base constructor has stored countries, so items still holds the full
     * list here. updateList swaps in a filtered copy; for example, four countries including AUS
     * leave three rows.
     */
    init {
        updateList(ArrayList<MIDSCountry>().apply {
            for (item in items) {
                if (item.formatIsoCode(MIDSCountryAlpha.ALPHA_3) != "AUS") {
                    add(item)
                }
            }
        })
    }

    override fun getLayoutId() = R.layout.item_mastercard_country

    override fun bindItem(binding: TextBinding6, data: MIDSCountry, position: Int) {
        binding.setTitle(data.toFlagLabel())
        binding.root.setOnClickListener {
            onCountrySelected.invoke(data)
        }
    }

}
