/*
 * Shows one RecyclerView row per service category, built from a list of linked services. The
 * constructor groups the services by category and sorts the groups in reverse of the shared
 * category comparator. Binding reads that map's keys and values by row position to show each
 * category's drawable and its service count. The iconBinding field holds whichever binding was
 * last created or bound.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.ImageMessageBinding
import au.com.velnelor.express.general.ui.ItemViewHolder
import au.com.velnelor.express.moa.bill.MultiServiceCategory
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.portal.express.mobileapi.model.common.ServiceCategory
import au.com.velnelor.portal.express.mobileapi.model.profile.LinkedService

class BillServiceAdapter(services: List<LinkedService>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val categoryServices: Map<ServiceCategory, List<LinkedService>>
    private lateinit var iconBinding: ImageMessageBinding

    init {
        // Groups services by category in the order each category first appears, before sorting;
        // for example, three services across two categories give two entries, one of them holding
        // two services.
        this.categoryServices = LinkedHashMap<ServiceCategory, MutableList<LinkedService>>().apply {
            services.forEach { service ->
                service.serviceCategory.run {
                    // getOrPut creates the list the first time a category appears, so later
                    // services of that category join the same list.
                    getOrPut(this) { arrayListOf() }.add(service)
                }
            }
        }.toSortedMap { category1, category2 -> compareCategories(category1, category2) }
    }

    // Reverse of the service category comparator's order
    private fun compareCategories(category1: ServiceCategory, category2: ServiceCategory): Int {
        return MultiServiceUtil.getServiceCategoryComparator().compare(category2, category1)
    }

    override fun getItemCount(): Int {
        return categoryServices.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val parentContext = parent.context
        iconBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parentContext),
                R.layout.image_message,
                parent,
                false
        )
        return ItemViewHolder(iconBinding.root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The non-null assertion relies on every holder view having been inflated through
        // DataBindingUtil in onCreateViewHolder.
        val binding = DataBindingUtil.getBinding<ImageMessageBinding>(holder.itemView)!!
        iconBinding = binding
        iconBinding.iconView.setImageResource(
                MultiServiceCategory.fromServiceCategory(
                        ServiceCategory.valueOf(ArrayList(categoryServices.keys)[position].toString())
                ).drawableResource
        )
        // The message is the size of the category's list, for example "2" for a category with two
        // services.
        iconBinding.message = ArrayList(categoryServices.values)[position].size.toString()
    }
}
