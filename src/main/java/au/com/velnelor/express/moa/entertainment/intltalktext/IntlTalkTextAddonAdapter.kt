/*
 * Binds each add-on pack row to a checkbox whose state mirrors the selector view model: active
 * add-ons are ticked unless they are marked pending for removal, and other add-ons are ticked when
 * selected. Tapping the row flips the checkbox, and the checkbox listener turns each change into a
 * view-model call. Unticking an active add-on asks for confirmation before it is marked pending.
 */
package au.com.velnelor.express.moa.entertainment.intltalktext

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AddonPacksBinding
import alert.AlertHelper
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonPacks
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonStatusEnum
import swipe.BaseRecyclerAdapter

class IntlTalkTextAddonAdapter(context: Context?, dataList: List<AddonPacks>,
                               private val viewModel: IntlTalkTextSelectorViewModel,
                               private val zoneClickListener: () -> Unit)
    : BaseRecyclerAdapter<AddonPacks, AddonPacksBinding, RecyclerView.ViewHolder>(context, dataList) {

    private val alertContext = context

    override fun getLayoutId() = R.layout.addon_packs

    override fun bindItem(binding: AddonPacksBinding, addon: AddonPacks, position: Int) {
        binding.addonPacks = addon
        // Detaches the old listener first, so setting isChecked on a recycled row does not fire
        // the previous item's listener and change the view model.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.checkBox.isChecked =
                when {
                    addon.status == AddonStatusEnum.ACTIVE -> {
                        // Heading: not ticked if pending
                        !viewModel.isPendingSelected(addon)
                    }
                    else -> viewModel.isPackSelected(addon)
                }

        // Row taps only flip the checkbox. The checked-change listener below does the view-model
        // work.
        binding.root.setOnClickListener {
            // Toggle checkbox state
            binding.checkBox.apply {
                isChecked = !isChecked
            }
        }
        binding.footerView.setOnClickListener { zoneClickListener() }

        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            when {
                addon.status == AddonStatusEnum.ACTIVE -> {
                    // If the dialog is cancelled, the box is set back to true. That fires this
                    // listener again with isChecked true, and removePending then does nothing
                    // because the add-on was never added to pending.
                    if (isChecked) {
                        // Is a heading and revert pending -> remove pending
                        viewModel.removePending(addon)
                    } else {
                        // Is a heading and to apply pending -> show alert
                        AlertHelper.showConfirmDialog(alertContext,
                                R.string.int_talk_text_alert_title,
                                R.string.int_talk_text_alert_message,
                                { viewModel.addPending(addon) },
                                { /* Revert checkbox status */ binding.checkBox.isChecked = true }
                        )
                    }
                }
                else -> {
                    when {
                        isChecked -> {
                            viewModel.selectPack(addon)
                        }
                        else -> {
                            viewModel.deselectPack(addon)
                        }
                    }
                }
            }
        }
    }
}
