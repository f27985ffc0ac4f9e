/*
 * Shows a list of data packs as radio rows and reports the user's choice through the
 * selectedDataPacks callback. A blank DataPacks is appended as the last row. The row drawn as
 * checked starts as that blank row, moves to any ACTIVE pack found while binding, and after the
 * first click follows the user's clicks. Each click rebinds every row so that only one radio
 * button stays checked.
 */
package au.com.velnelor.express.moa.entertainment.roaming

import android.content.Context
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import alert.AlertHelper
import app.databinding.DataPacksBinding
import au.com.velnelor.express.moa.R
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonStatusEnum
import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPacks
import swipe.BaseRecyclerAdapter

import java.util.ArrayList

class DataPackAdapter(private val context: Context?, list: ArrayList<DataPacks>?, val selectedDataPacks: (DataPacks, DataPacks?) -> Unit) : BaseRecyclerAdapter<DataPacks, DataPacksBinding, RecyclerView.ViewHolder>(context, list) {

    init {
        // This runs before selectedPosition is initialised, so the size read there already
        // includes the appended blank row, which has no name.
        list?.add(DataPacks())
    }

    override fun getLayoutId() = R.layout.data_packs

    // The last entry is selected by default
    private var selectedPosition = list?.let { it.size - 1 } ?: 0

    private var selectedPack: DataPacks? = null

    private var userSelected = false

    override fun bindItem(binding: DataPacksBinding?, data: DataPacks, position: Int) {
        binding?.apply {
            // An ACTIVE pack takes the selection only until the user has clicked once. When it
            // does, the callback can fire twice for that row: once here and once in the checked
            // branch below.
            if (data.status === AddonStatusEnum.ACTIVE && !userSelected) {
                selectedPosition = position
                selectedPack = data
                selectedDataPacks.invoke(data, selectedPack)
            }

            if (position == selectedPosition) {
                radioButton.isChecked = true
                selectedDataPacks.invoke(data, selectedPack)
            } else {
                radioButton.isChecked = false
            }

            val listener = View.OnClickListener { onItemClicked(position, data, this@apply, it) }
            // The binding's checked flag is true once any ACTIVE pack has been seen. onItemClicked
            // reads it back from the binding.
            checked = selectedPack != null
            radioButton.setOnClickListener(listener)
            root.setOnClickListener(listener)
            dataPacks = data
        }
    }

    private fun onItemClicked(position: Int, data: DataPacks, binding: DataPacksBinding, view: View) {
        userSelected = true
        selectedPosition = position
        // The second argument is the ACTIVE pack found during binding, not the clicked row. Clicks
        // never change selectedPack.
        selectedDataPacks(data, selectedPack)
        // This rebinds every row so the radio checks follow the new selectedPosition.
        notifyDataSetChanged()
        // The alert appears only for a nameless row, such as the appended blank one, and only
        // while an ACTIVE pack exists.
        if (binding.checked) {
            if (TextUtils.isEmpty(data.name)) {
                context?.run {
                    AlertHelper.AlertBuilder(this)
                            .setTitle(R.string.align_one_data_gp)
                            .setMessage(R.string.data_pack_not_purchased)
                            .setPositiveButton(R.string.ok)
                            .show()
                }
            }
        }
    }
}
