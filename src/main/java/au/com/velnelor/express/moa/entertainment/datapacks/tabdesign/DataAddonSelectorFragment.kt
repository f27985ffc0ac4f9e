/*
 * Lets the user pick data add-on packs for the once-off or the recurring flow, chosen by
 * args.isOnceOff. showData keeps the matching packs, sorted by size, and pre-selects active
 * once-off packs. loadAddons hands those packs and the shared selectedAddons set to a
 * DataPackAdapter, whose callback edits the set and reports each change through
 * addonSelectListener. setupBottomView installs that listener, which recomputes the bottom bar's
 * total price and data and enables its button; confirming sends the set and total to the
 * confirmation screen.
 */
package au.com.velnelor.express.moa.entertainment.datapacks.tabdesign

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.databinding.TabDesignBinding
import app.databinding.TwoLineTextBinding
import app.entertainment.datapack.DataPackFormatter
import app.logging.NumberFormatUtils
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.InteractionClickElement
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.entertainment.AddOnOffers
import au.com.velnelor.express.moa.entertainment.datapacks.tabdesign.model.SelectAddon
import au.com.velnelor.express.moa.entertainment.datapacks.tabdesign.model.SelectAddons
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOnTag
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonStatusEnum
import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPackStatusEnum
import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPacks

internal class DataAddonSelectorFragment : BaseNavFragment<AddOnOffers, DataBoostOffersViewModel, TabDesignBinding>() {
    /**
     * Shared, mutable selection: showData fills it, the adapter callback edits it, and the bottom
     * bar and confirmation screen read it. Entries built with true as the last argument are packs
     * the user already has, and the totals skip them.
     */
    var selectedAddons: SelectAddons = SelectAddons()
        private set
    val args: DataAddonSelectorFragmentArgs by navArgs()
    /**
     * Stays null until showData finds a non-empty pack list; onViewCreated uses the null to decide
     * whether to fetch.
     */
    private var dataPacks: ArrayList<DataPacks>? = null
    var addonSelectListener: OnAddonSelectListener? = null
        private set

    /**
     * Orders packs ascending by the amount DataPackFormatter parses from each name, so names
     * parsing to 5 and 1 put the 1 pack first.
     */
    private class PackComparator : Comparator<DataPacks> {
        override fun compare(p1: DataPacks, p2: DataPacks): Int = compareValues(
            DataPackFormatter.parseAmount(p1.name),
            DataPackFormatter.parseAmount(p2.name))
    }

    override fun getLayoutResId(): Int = R.layout.tab_design
    override fun usesBinding() = true
    override fun usesInlineMessages() = true

    override fun getLayoutId(): Int = if (args.isOnceOff) R.string.data_addon_once_off_selector_title else R.string.data_addon_recurring_selector_title

    override fun getDefaultMessage(): Int = if (args.isOnceOff) R.string.data_addon_once_off_error else R.string.data_addon_recurring_error

    override fun showData(data: AddOnOffers) {
        val isOnceOff = args.isOnceOff
        // Takes the first add-on tagged DATA and its once-off or recurring packs. A missing
        // add-on, a missing list or an empty list returns early, leaving dataPacks and the adapter
        // as they were.
        dataPacks = data.addOns?.firstOrNull { it.tag == AddOnTag.DATA }.let { if (isOnceOff) it?.onceOffDataPacks else it?.recurringDataPacks }?.sortedWith(PackComparator())?.let { packs ->
            if(packs.isNotEmpty()) {
                // Each once-off pack with ACTIVE status is pre-selected as ADDED with the
                // already-exists flag, so it shows as chosen but adds nothing to the totals.
                arrayListOf(*packs.toTypedArray()).also { list ->
                    list.forEach { if(it.isOnceOff && it.status == AddonStatusEnum.ACTIVE) selectedAddons.add(SelectAddon(DataPackStatusEnum.ADDED, it.specID, it, true)) }
                }
            } else null
        } ?: return
        loadAddons()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refresh()

        // If this instance still holds packs from an earlier showData, they are reused instead of
        // fetched again.
        if(dataPacks == null) {
            viewModel.fetchDataBoostOffers()
        } else {
            loadAddons()
        }

        with(binding) {
            // True only in the once-off flow when some pack is already selected.
            visibleFlag = args.isOnceOff && selectedAddons.isNotEmpty()
            enabledFlag = args.isOnceOff
        }

        // setupBottomView draws the bar from the current set itself, so it does not depend on the
        // listener call in loadAddons, which can run before the listener exists.
        setupBottomView()
    }

    private fun loadAddons() {
        addonSelectListener?.onAddonsSelected(selectedAddons)
        binding.setVisibleFlag(args.isOnceOff && selectedAddons.isNotEmpty())
        safeContext?.let { context ->
            binding.tabDesign = DataPackAdapter(context, dataPacks, selectedAddons, { isAdded, pack ->
                selectedAddons.firstOrNull { it.specID == pack.specID }?.let { selectedAddons.remove(it) }
                // Dropping any entry with the same specID first leaves at most one entry per pack.
                // A re-added once-off pack gets ADDED, a recurring one REMOVED, and both use the
                // form without the already-exists flag.
                if(isAdded) selectedAddons.add(SelectAddon(if (pack.isOnceOff) DataPackStatusEnum.ADDED else DataPackStatusEnum.REMOVED, pack.specID, pack))
                addonSelectListener?.onAddonsSelected(selectedAddons)
            })
        }
    }

    private fun setupBottomView() {
        val datapacksBottomViewBinding = findBinding<TwoLineTextBinding>(R.layout.two_line_text_layout)
        // Both the listener and the click handler capture this. The listener reassigns it, so a
        // tap confirms the latest set reported.
        var selectedAddonsList = selectedAddons
        updateBottomViewState(selectedAddonsList, datapacksBottomViewBinding)

        addonSelectListener = object: OnAddonSelectListener {
            override fun onAddonsSelected(selectedAddons: SelectAddons) {
                selectedAddons.also { selectedAddonsList = it }
                updateBottomViewState(selectedAddons, datapacksBottomViewBinding)
            }
        }

        datapacksBottomViewBinding?.actionButton?.setOnClickListener { view -> onConfirmClick(datapacksBottomViewBinding, this@DataAddonSelectorFragment, selectedAddonsList, view)  }
    }

    private fun updateBottomViewState(selectedAddons: SelectAddons, bottomViewBinding: TwoLineTextBinding?) {
        bottomViewBinding?.also {
            // Totals restart from the zero placeholders on every call and are rebuilt from the
            // whole set.
            it.secondaryText = getString(R.string.zero)
            it.primaryText = getString(R.string.zero_data)
            it.setEnabled(args.isOnceOff)

            // Each new entry adds its priceWithGST and the amount parsed from its name. If the
            // placeholders read as 0, packs priced 10.00 and 5.50 whose names parse to 1 and 2
            // show $15.50 and 3.0GB.
            selectedAddons.forEach { addon ->
                if(!addon.alreadyExist) {
                    it.secondaryText = String.format("$%.2f", NumberFormatUtils.parseAmount(it.secondaryText) + NumberFormatUtils.parseAmount(addon.packs.priceWithGST))
                    it.primaryText = String.format("%.1fGB", DataPackFormatter.parseAmount(it.primaryText) + DataPackFormatter.parseAmount(addon.packs.name))
                }
            }

            // Enabled when some entry is new or REMOVED. A set holding only existing pre-selected
            // packs, or an empty set, leaves the button disabled.
            if(selectedAddons.isNotEmpty()) it.actionButton.isEnabled =  selectedAddons.firstOrNull { !it.alreadyExist || it.status == DataPackStatusEnum.REMOVED } != null
            else it.actionButton.isEnabled = false
        }
    }

    companion object {
        private fun onConfirmClick(
                binding: TwoLineTextBinding,
                fragment: DataAddonSelectorFragment,
                selectedAddons: SelectAddons,
                view: View
        ) {
            BaseAnalytics.logInteractionClickWithText(R.string.data_addon_summary_fragment, InteractionClickElement.BUTTON_TAPPED, binding.actionButton.text.toString())
            // A total still showing the zero placeholder is passed on as no cost
            val action = DataPacksDirections.actionToConfirmation(selectedAddons, binding.secondaryText.takeIf { it != fragment.getString(R.string.zero) })
            fragment.navigate(action)
        }
    }
}
