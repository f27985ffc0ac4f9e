/*
 * Lets the user pick a roaming inclusion pack and carries the choice on to confirmation. On view
 * creation it asks RoamingInclusionsFetcher for the packs that match the offer tag in the shared
 * nav args. It then sets up the bottom bar and a DataPackAdapter whose selection callback feeds
 * updateBottomBar. That method stores the selected and existing packs, which onContinueClick later
 * passes to the confirmation screen, and enables continue only for a real change.
 */
package au.com.velnelor.express.moa.entertainment.roaming

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.navigation.fragment.navArgs
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPacks
import app.databinding.ButtonTextBinding
import app.databinding.RecyclerListBinding
import app.navigation.base.BaseNavFragment

class RoamingInclusionsListFragment : BaseNavFragment<ArrayList<DataPacks>, RoamingInclusionsFetcher, RecyclerListBinding>() {

    /**
     * Stays unset until the adapter reports a selection, which is why onContinueClick checks
     * isInitialized.
     */
    private lateinit var selectedPack: DataPacks
    private var alreadyExistingPack: DataPacks? = null

    /**
     * Uses the previous fragment's argument type because that fragment forwards its own bundle
     * here.
     */
    val navArgs by navArgs<RoamingInclusionFragmentArgs>()

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_roaming_inclusions_list
    }

    override fun getDefaultMessage(): Int {
        return R.string.default_error_message
    }

    override fun usesBinding(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val listBinding = binding
        // An adapter is attached only after a completed fetch, so a list that already has one is
        // not fetched again.
        if (listBinding.recyclerView.adapter == null) {
            viewModel.fetchRoamingInclusions(navArgs.second.tag.name) { dataPacks: ArrayList<DataPacks> ->
                val bottomBinding = findBinding(R.layout.bottom_roaming_inclusion_view) as ButtonTextBinding?
                if (bottomBinding != null) {
                    // The bottom bar starts in the blank-selection state until the adapter reports
                    // a pick.
                    bottomBinding.subtitle = AppUtils.getStringRes(R.string.add_on_placeholder)
                    bottomBinding.title = AppUtils.getStringRes(R.string.free_of_charge)
                    bottomBinding.actionButton.setOnClickListener ( View.OnClickListener{ v -> onContinueClick(v) })
                }
                val listBinding = binding
                // Each selection passes the chosen pack and the pack already held, if any, to
                // updateBottomBar.
                val adapter = DataPackAdapter(context, dataPacks) { selectedPack: DataPacks, alreadyExistingPack: DataPacks? ->
                    updateBottomBar(selectedPack, alreadyExistingPack, bottomBinding)
                }

                listBinding.recyclerView.setAdapter(adapter)
                listBinding.emptyText.setOnClickListener ( View.OnClickListener { v -> onDismissClick(v) })
            }
        }
    }

    private fun onContinueClick(view: View) {
        // Taps before any selection are ignored, since there is nothing to confirm yet.
        if (!this::selectedPack.isInitialized) return
        val action = RoamingInclusionListDirections.actionRoamingIncListToConfirmation(selectedPack, alreadyExistingPack)
        navigate(action)
    }

    private fun onDismissClick(view: View?) {
        navigateTo(R.id.action_global_overviewFragment)
    }

    private fun updateBottomBar(selectedPack: DataPacks, alreadyExistingPack: DataPacks?, bottomBinding: ButtonTextBinding?) {
        // disable the continue button when the selection is empty or matches the existing pack
        bottomBinding?.let {
            // Example: existing A with selection A disables continue, and existing A with a blank
            // selection enables it as a removal. No existing pack with a blank selection disables
            // it. Equality uses DataPacks' equals.
            val existsAndSame = if (alreadyExistingPack != null) alreadyExistingPack == selectedPack else TextUtils.isEmpty(selectedPack.name)
            bottomBinding.actionButton.isEnabled = !existsAndSame

            // Stored even when the button ends up disabled, so continue forwards the latest
            // selection.
            this.selectedPack = selectedPack
            this.alreadyExistingPack = alreadyExistingPack

            // A blank name stands for choosing no pack, shown with the placeholder text and as
            // free of charge.
            if (TextUtils.isEmpty(selectedPack.name)) {
                bottomBinding.subtitle = AppUtils.getStringRes(R.string.add_on_placeholder)
                bottomBinding.title = AppUtils.getStringRes(R.string.free_of_charge)
            } else {
                bottomBinding.subtitle = selectedPack.name
                bottomBinding.title = selectedPack.priceWithGST
            }
        }
    }
}
