/*
 * Shows one activation plan's inclusions, optional extras and cost. newInstance packs an
 * ActivationPlanArgs into the first argument, and onViewCreated reads it back to set the binding's
 * visibility flags and dividers. The plan's inclusions are sorted by category order, and an extra
 * additional-info entry is appended. A promotion footer is shown, or an extras adapter whose
 * callbacks refresh the footer and flip extrasChecked_. The plan getter reads the arguments itself
 * when plan_ is still null, so it can be used before onViewCreated runs.
 */
package au.com.velnelor.express.moa.activation

import app.navigation.base.BaseNavFragment
import app.databinding.UsageSummaryBinding2
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.activation.model.ActivationPlan
import au.com.velnelor.express.moa.activation.model.PlanInclusion
import au.com.velnelor.express.moa.flex.FlexUtil
import java.io.Serializable

class ActivationPlanFragment : BaseNavFragment<Void, BaseVoidPresenter, UsageSummaryBinding2>() {

    /**
     * Starts from the argument value and is flipped each time the adapter's first callback fires.
     */
    val extrasChecked: Boolean get() = extrasChecked_
    val plan: ActivationPlan?
        get() {
            // Falls back to the serialized arguments until onViewCreated has copied the plan into
            // plan_.
            if (plan_ == null) {
                plan_ = (getSerializableArgument<Serializable>(DataView.Arg.FIRST) as ActivationPlanArgs).plan
            }
            return plan_
        }

    /**
     * Assigned in onViewCreated. Reading it before then throws.
     */
    private lateinit var args: ActivationPlanArgs
    private var plan_: ActivationPlan? = null
    private var extrasChecked_ = false
    private var totalCost: String? = null
    private var selectedText: String? = null

    override fun getLayoutResId(): Int = R.layout.fragment_activation_plan
    override fun getBadgeCount(): Int = FlexUtil.getDefaultTitleResId()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()

        args = getSerializableArgument(DataView.Arg.FIRST)

        plan_ = args.plan
        extrasChecked_ = args.extrasChecked

        binding.showButtons = args.isSetup
        binding.showTotal = args.isValueSim
        binding.showDisclaimer = args.isPromotion
        binding.showAlert = args.is5G
        // Adds an end divider only when neither promotion, disclaimer nor 5G is set. Otherwise
        // only middle dividers are used.
        binding.buttonsContainer.setShowDividers(
            if (args.isPromotion || binding.showDisclaimer) {
                LinearLayout.SHOW_DIVIDER_MIDDLE
            } else if (args.is5G) {
                LinearLayout.SHOW_DIVIDER_MIDDLE
            } else {
                LinearLayout.SHOW_DIVIDER_MIDDLE or LinearLayout.SHOW_DIVIDER_END
            }
        )

        plan?.let { plan ->
            // Sorts in descending order of each partition's position in the category id list
            val partitionOrder = Comparator<PlanInclusion> { a, b ->
                ActivationCategoryIds.categoryIds.indexOf(if (b.partitionId.isNullOrEmpty()) b.partitionID else b.partitionId)
                    .compareTo(ActivationCategoryIds.categoryIds.indexOf(if (a.partitionId.isNullOrEmpty()) a.partitionID else a.partitionId))
            }

            val values: MutableList<PlanInclusion> = plan.includedValue
                .sortedWith(partitionOrder).toMutableList()

            // Appended after sorting, so the entry with id "1" always sits last, whatever its
            // category position.
            plan.metadata?.inclusionDetails
                ?.firstOrNull { it.id == "1" }?.let { additionalInfo ->
                    val add = PlanInclusion(null)
                    // Both id spellings are set, so the comparator's lookup works whichever field
                    // is read.
                    add.partitionId = "1"
                    add.partitionID = "1"
                    add.description = additionalInfo.subtitle
                    values.add(add)
                }

            val promotion = ActivationSummaryUtil.findPromotion(plan, args.isActivation, args.isEsim)
            // The summary is built from the sorted inclusions plus the promotion found for this
            // activation and eSIM combination.
            binding.secondaryUsage = ActivationSummaryUtil.createSummary(context, values, args.is5G, promotion)

            if (args.isPromotion) {
                // The leading "$" is literal text, so a promotionCost of "10" gives the footer
                // "$10".
                binding.setFooter("$${args.promotionCost}")
                binding.summary = plan.totalCost()
                selectedText = binding.summary
                totalCost = plan.totalCost()
            } else {
                // An extras adapter is built only when the plan has extras and no disclaimer is
                // shown. Without one, only the footer below is set.
                plan.getExtras()?.takeIf { it.isNotEmpty() && !binding.showDisclaimer }?.let {
                    binding.primaryUsage = PlanInclusionAdapter(
                        context,
                        plan.getExtras(),
                        extrasChecked,
                        args.isActivation,
                        {
                            // The first callback refreshes the footer, inverts the extras-checked
                            // state and saves the current summary text.
                            binding.setFooter(plan.totalCost())
                            extrasChecked_ = !extrasChecked
                            selectedText = binding.summary
                        },
                        {
                            // The second callback refreshes the footer and saves the summary, but
                            // leaves the checked state unchanged.
                            binding.setFooter(plan.totalCost())
                            selectedText = binding.summary
                        },
                    )
                }
                // Runs whether or not an adapter was created. selectedText then captures whatever
                // binding.summary holds after the footer update.
                binding.setFooter(plan.totalCost())
                selectedText = binding.summary
            }

            // Only the exact value "1 day" is swapped for the localized string. Any other validFor
            // is shown as given.
            binding.title = if (plan.validFor == "1 day") {
                AppUtils.getStringRes(R.string.one_day)
            } else {
                plan.validFor
            }
        }
    }

    companion object {
        /**
         * Defaults describe a plain activation setup: setup buttons on, and no value SIM, 5G,
         * promotion or eSIM.
         */
        fun newInstance(
            plan: ActivationPlan,
            extrasChecked: Boolean = false,
            isActivation: Boolean = true,
            isSetup: Boolean = true,
            isValueSim: Boolean = false,
            is5G: Boolean = false,
            isPromotion: Boolean = false,
            isEsim: Boolean = false,
            promotionCost: String? = null,
            promotionText: String? = null
        ): ActivationPlanFragment = ActivationPlanFragment().withArguments(
            ActivationPlanArgs(
                plan,
                extrasChecked,
                isActivation,
                isSetup,
                isValueSim,
                is5G,
                isPromotion,
                isEsim,
                promotionCost,
                promotionText
            )
        )
    }
}
