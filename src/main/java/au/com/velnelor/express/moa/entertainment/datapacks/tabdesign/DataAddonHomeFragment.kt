/*
 * Builds a tabbed page of data add-on offers from its navigation arguments: a data packs tab and
 * an unlimited data tab, each added only when its offer is present and the showTabs argument
 * admits it. Each tab hosts a child fragment that is given that offer's addonInfo and addon as
 * arguments. The binding's selectedTab holds a CMS banner URL, set while the tabs are built and
 * reset whenever a tab is chosen. After onViewCreated returns, a posted call may select the second
 * tab.
 */
package au.com.velnelor.express.moa.entertainment.datapacks.tabdesign

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.NavArgsLazy
import app.databinding.TabBinding
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.ImageViewUtils
import au.com.velnelor.express.general.util.CmsKey as Key
import au.com.velnelor.express.views.widgets.SingleTabGroup
import au.com.velnelor.express.views.widgets.SingleTabGroup.TabInfo
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOnTag

class DataAddonHomeFragment : BaseNavFragment<Void, BaseVoidPresenter, TabBinding>() {

    /**
     * Arguments are read lazily from the fragment's Bundle on first access to args, and reading
     * them when no Bundle is set throws IllegalStateException.
     */
    private val navArgsLazy: NavArgsLazy<DataAddonHomeFragmentArgs> =
        NavArgsLazy(DataAddonHomeFragmentArgs::class) {
            arguments ?: throw IllegalStateException("Fragment $this has null arguments")
        }
    private val args get() = navArgsLazy.value

    private fun updateTabsVisibility(
        binding: TabBinding,
        titleFragments: Array<SingleTabGroup.TabInfo>,
        fragment: DataAddonHomeFragment
    ) {
        // Requires more than one tab because index 1 exists only when both tabs were added, and
        // requires showTabs to equal UNLIMITED_DATA; the result is the flag passed with index 1.
        val setSelectedTab = titleFragments.size > 1 && fragment.args.showTabs == AddOnTag.UNLIMITED_DATA
        // The unlimited data tab is the second tab
        binding.tabGroup.selectTab(1, setSelectedTab)
    }

    /**
     * ALL admits every tab, and any other value admits only the tab with the matching tag.
     */
    private fun shouldShowTab(addOnTag: AddOnTag) =
        args.showTabs == AddOnTag.ALL || args.showTabs == addOnTag

    override fun getLayoutId() = R.string.page_title_data_pack_offers
    override fun getDefaultMessage() = R.string.fap_technical_error

    override fun getLayoutResId() = R.layout.tab
    override fun usesBinding() = true
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding
        ImageViewUtils.scaleHeightOnLayout(getHostActivity(), binding.icon, R.fraction.habanero_header_image_ratio)
        // The order of the adds below fixes the tab order: data packs at index 0, unlimited data
        // after it.
        val titleFragments = arrayListOf<TabInfo>()

        // takeIf drops the tab when the datapacks offer is null or the filter excludes DATA.
        args.dataAddOn.datapacks?.takeIf { shouldShowTab(AddOnTag.DATA) }?.let {
            val fragment = DataAddonSummaryFragment().apply {
                arguments = DataAddonSummaryFragmentArgs.Builder(
                    args.dataAddOn.datapacks?.addonInfo,
                    args.dataAddOn.datapacks?.addon
                )
                    .build()
                    .toBundle()
            }
            titleFragments.add(
                TabInfo(
                    R.string.buy_now,
                    R.string.buy_now,
                    fragment
                )
            )
            // This banner is set first, so it stays when both tabs exist.
            binding.selectedTab = CMS.getValue(Key.ENTERTAINMENT_DATA_PACKS_BANNER_URL)
        }

        args.dataAddOn.udd?.takeIf { shouldShowTab(AddOnTag.UNLIMITED_DATA) }?.let {
            val fragment = AddUddFragment().apply {
                arguments = AddUddFragmentArgs.Builder(
                    args.dataAddOn.udd?.addonInfo,
                    args.dataAddOn.udd?.addon
                )
                    .build()
                    .toBundle()
            }
            titleFragments.add(
                TabInfo(
                    R.string.add_unlimited_data,
                    R.string.add_unlimited_data,
                    fragment
                )
            )
            // The unlimited data banner is used only when the data packs branch left selectedTab
            // null or empty, for example when showTabs is UNLIMITED_DATA.
            if (binding.selectedTab.isNullOrEmpty())
                binding.selectedTab = CMS.getValue(Key.ENTERTAINMENT_UDD_BANNER_URL)
        }
        binding.tabGroup.setTabs(
            childFragmentManager,
            *titleFragments.toTypedArray()
        )
        // On each tab selection the icon is cleared and the banner is chosen by comparing the
        // tab's title text with the buy_now string; any other title, including the unlimited data
        // tab, gets the unlimited data banner.
        binding.tabGroup.setListener(SingleTabGroup.TabBinder { title: TextView, index: Int ->
            binding.icon.setImageDrawable(null)
            when (title.text) {
                AppUtils.getStringRes(R.string.buy_now) -> {
                    binding.selectedTab = CMS.getValue(Key.ENTERTAINMENT_DATA_PACKS_BANNER_URL)
                }
                else -> {
                    binding.selectedTab = CMS.getValue(Key.ENTERTAINMENT_UDD_BANNER_URL)
                }
            }
        })
        // Queued on the view's message queue, so it runs after onViewCreated returns and after the
        // tabs set above are in place.
        requireView().post {
            this@DataAddonHomeFragment.updateTabsVisibility(
                binding,
                titleFragments.toTypedArray(),
                this@DataAddonHomeFragment
            )
        }
    }
}
