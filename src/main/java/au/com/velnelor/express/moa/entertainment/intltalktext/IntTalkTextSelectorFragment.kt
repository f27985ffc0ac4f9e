/*
 * Lets the user choose international talk and text packs. The view model is reset in onCreate,
 * loads offers once the view exists, and the AddOnOffers result either opens a no-options
 * destination or fills a pack list and a country list. setupPackList must run before
 * setupCountries, because its single-pack result decides whether that pack is also placed at the
 * top of the country list. Both adapters and the bottom action bar share the view model. When the
 * action button is pressed, its selected and pending packs become navigation arguments. Zone taps
 * download and open a PDF.
 */
package au.com.velnelor.express.moa.entertainment.intltalktext

import app.navigation.base.BaseNavFragment
import app.databinding.IntlTalkBinding
import app.databinding.IntlTalkTextBinding

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration

import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.FileUtil
import au.com.velnelor.express.moa.entertainment.AddOnOffers
import au.com.velnelor.express.moa.util.AppHelper
import au.com.velnelor.express.general.util.CmsKey as Key
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonPacks

import java.io.Serializable

class IntTalkTextSelectorFragment : BaseNavFragment<Serializable, IntlTalkTextSelectorViewModel, IntlTalkBinding>() {

    override fun getLayoutId() = 2131957517

    override fun getDefaultMessage() = 2131954579

    public override fun usesBinding() = true

    override fun getLayoutResId() = R.layout.fragment_intl_talk_text_selector

    /**
     * Zone groups
     */
    private val zoneCountries =
        CMS.getValue(Key.ADDON_INTL_TALK_TEXT_ZONE1_COUNTRIES).split(',')

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.reset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.loadOffers()
    }

    override fun showData(data: Serializable) {
        when (data) {
            is AddOnOffers -> {
                // When there are no international minutes, no list is built and the user goes
                // straight to another screen.
                if (viewModel.hasNoIntlMinutes()) {
                    // Nothing can be offered, so show the no options screen
                    navigate(IntlTalkTextDirections.action())
                } else {

                    binding.loading = true

                    // Nested so the pack list is set up first, and its result is passed as the
                    // onePack flag.
                    setupCountries(setupPackList())

                    setupActionButton()
                }
            }
        }
    }

    /**
     * Setup the int talk text packs
     *
     * @return True if only one pack
     */
    private fun setupPackList(): Boolean {
        // The adapter being null marks the first build. Later showData calls skip this block, so
        // the extra footer entry and the divider are not added again, and the method returns
        // false.
        if (binding.intlTalkList == null) {
            viewModel.getPacksForZone(IntlTalkTextSelectorViewModel.ZONE.PACK)?.let { list ->
                list.takeIf { it.size > 1 }?.run {
                    // pageIndex gets the count of comma-separated entries in the zone setting; for
                    // example, "A,B,C" gives 3.
                    binding.pageIndex = zoneCountries.size
                    binding.otherList.setHasFixedSize(true)
                    binding.otherList.addItemDecoration(
                        DividerItemDecoration(
                            context,
                            DividerItemDecoration.VERTICAL
                        ).apply {
                            setDrawable(AppUtils.getDrawable(2131231985))
                        })
                    // Appends a synthetic entry with an empty description to the view model's own
                    // pack list, so a list of 2 packs becomes 3.
                    add(AddonPacks().apply {
                        name = AppUtils.getStringRes(2131954581)
                        description = ""
                    })

                    binding.intlTalkList = AddonPacksAdapter(
                        context,
                        this,
                        viewModel
                    )

                    binding.footer.setOnClickListener {
                        showZoneCountries()
                    }
                }
                // Evaluated after the possible append, so a list that began with 2 or more returns
                // false. Only a list of exactly one pack returns true; an empty list returns
                // false.
                return@setupPackList list.size == 1
            }
        }

        return false
    }

    private fun setupCountries(onePack: Boolean) {
        viewModel.getPacksForZone(IntlTalkTextSelectorViewModel.ZONE.COUNTRY)?.run {
            binding.countryList.setHasFixedSize(true)
            binding.countryList.addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(AppUtils.getDrawable(2131231985))
                })

            // With a single pack there is no separate pack list, so that pack is inserted at index
            // 0 of the country list instead.
            if (onePack) {
                viewModel.getPacksForZone(IntlTalkTextSelectorViewModel.ZONE.PACK)?.let { addAll(0, it) }
            }

            binding.intlTalkItem = IntlTalkTextAddonAdapter(
                context,
                this,
                viewModel
            ) {
                // Tapping a zone in the country list opens the same PDF as the pack footer.
                showZoneCountries()
            }
        }
    }

    private fun showZoneCountries() {
        BaseAnalytics.logEventWithValues(2131953371, 2131953209, 2131954608)
        viewModel.downloadPdf {
            // The safeContext check comes before requireActivity(), which throws if the fragment
            // is no longer attached when the download finishes.
            if (safeContext != null) AppHelper.openPdfFile(
                requireActivity(),
                it,
                FileUtil.FileType.PDF.mime
            )
        }
    }

    /**
     * Setup user's selected packs
     */
    private fun setupActionButton() {
        (findBinding(R.layout.view_bottom_intl_talk_text_selector) as IntlTalkTextBinding?)?.run {
            selectorModel = viewModel
            // Data binding needs a lifecycle owner to follow the view model's observable values in
            // the bottom bar.
            lifecycleOwner = this@IntTalkTextSelectorFragment
            actionButton.setOnClickListener { navigateToOrder(it) }
        }
    }

    private fun navigateToOrder(it: View) {
        BaseAnalytics.logEventWithValues(2131953371, 2131953209, 2131952463)

        // The selections are copied into concrete IntlTalkTextAddonList instances for the
        // navigation arguments. A null selected or pending value becomes an empty list.
        val packs = IntlTalkTextAddonList().apply {
            addAll(viewModel.selectedPacks.value ?: emptyList())
        }

        val pending = IntlTalkTextAddonList().apply {
            addAll(viewModel.pendingPacks.value ?: emptyList())
        }

        navigate(
            IntlTalkTextListDirections.actionSelectorToOrder(
                packs,
                pending
            )
        )
    }
}
