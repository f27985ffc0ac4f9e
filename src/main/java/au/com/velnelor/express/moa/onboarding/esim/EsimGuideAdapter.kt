/*
 * Shows the eSIM install guide as a list. Each EsimGuideData type picks the welcome layout or the
 * steps layout. Only EsimGuideBinding rows get bound, and a row gets a title click handler only
 * when it carries a link action.
 */
package au.com.velnelor.express.moa.onboarding.esim

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import app.databinding.EsimGuideBinding
import au.com.velnelor.express.general.ui.ItemViewHolder
import au.com.velnelor.express.moa.onboarding.esim.model.EsimGuideData
import swipe.BaseRecyclerAdapter

/**
 * Adapter class to setup eSIM profile install steps recycler view.
 */
class EsimGuideAdapter(
    context: Context,
    dataList: List<EsimGuideData>
) : BaseRecyclerAdapter<EsimGuideData, ViewDataBinding, ItemViewHolder>(context, dataList) {

    /**
     * The view type comes straight from each item's type field.
     */
    override fun getItemViewType(position: Int): Int = items[position].type

    /**
     * Only types 0 and 1 have layouts; any other type throws here when the row is created.
     */
    override fun getLayoutId(viewType: Int): Int = when (viewType) {
        0 -> R.layout.layout_esim_guide_welcome
        1 -> R.layout.layout_esim_guide_steps
        else -> throw IllegalArgumentException("Unsupported layout type")
    }

    override fun getDefaultViewType(): Int = 0

    private fun invokeLinkAction(linkAction: () -> Unit, it: View) {
        linkAction.invoke()
    }

    /**
     * Bindings of other classes are left unbound.
     */
    override fun bindItem(binding: ViewDataBinding, guideData: EsimGuideData, position: Int) {
        when (binding) {
            is EsimGuideBinding -> {
                binding.guide = guideData
                // Link text gets a click listener when the item has a link action.
                guideData.linkAction?.let {
                    binding.titleText.setOnClickListener {binding-> invokeLinkAction(it,binding)}
                }
            }
        }
    }
}
