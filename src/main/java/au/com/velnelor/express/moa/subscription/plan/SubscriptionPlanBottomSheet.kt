/*
 * Shows a bottom sheet that hosts a nested navigation graph. Its start screen and that screen's
 * arguments are chosen from a PlanBottomSheetContent passed in through create. The navGraph getter
 * maps the content name to a destination. A child screen reports a choice through onItemSelected,
 * which forwards it to the click callback and closes the sheet.
 */
package au.com.velnelor.express.moa.subscription.plan

import android.os.Bundle
import app.menu.NavHostDialog
import app.navigation.base.NavGraphDetails
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.moa.plan.PlanFamilySIMsFragmentArgs
import au.com.velnelor.express.moa.subscription.model.PlanBottomSheetContent
import au.com.velnelor.express.moa.subscription.model.PlanItem
import au.com.velnelor.express.moa.subscription.model.PlanTile
import au.com.velnelor.portal.express.mobileapi.model.profile.SimInfo
import com.google.gson.Gson
import reflect.GsonTypeToken

class SubscriptionPlanBottomSheet(private var itemClickListener: (PlanItem) -> Unit = {}) :
    NavHostDialog() {

    companion object {
        fun create(
            planBottomSheetContent: PlanBottomSheetContent,
            itemClick: (PlanItem) -> Unit,
        ): SubscriptionPlanBottomSheet {
            // The content travels in the arguments bundle, while the click callback is held only
            // by this instance. The cast is needed because withArguments returns a base type.
            return SubscriptionPlanBottomSheet(itemClick).withArguments(
                planBottomSheetContent
            ) as SubscriptionPlanBottomSheet
        }
    }

    // The argument is read once, on first access, and is null when it is absent.
    private val _bottomSheetContent: PlanBottomSheetContent? by lazy {
        getArgument<PlanBottomSheetContent>(DataView.Arg.FIRST)
    }

    override val navGraph: NavGraphDetails get() {
        var args: Bundle? = Bundle()
        // The content string is compared with enum names from both PlanItem and PlanTile. A name
        // matching neither gives destination id 0 with an empty Bundle.
        val id = when (_bottomSheetContent?.content) {
            PlanItem.FAMILY_SIMS.name -> {
                // The explicit List<SimInfo> type keeps the element type when Gson serialises the
                // list into the nav argument.
                args = PlanFamilySIMsFragmentArgs.Builder()
                    .setSimList(
                        Gson().toJson(
                            _bottomSheetContent?.contractDetails?.simInfos,
                            object : GsonTypeToken<List<SimInfo>>() {}.type
                        )
                    ).build()
                    .toBundle()
                R.id.simListFragment
            }
            PlanTile.DEVICE_ACCESSORIES.name -> {
                // Contract details are kept only when their devices list is non-null and
                // non-empty. For example, an empty list gives null here.
                val subscriptionViewItem = _bottomSheetContent?.contractDetails?.let {
                    it.takeIf { !it.devices.isNullOrEmpty() }
                }
                // When devices exist, the device-accessories screen gets the contract details.
                // Otherwise the accessory screen opens with null arguments.
                if (subscriptionViewItem != null) {
                    args = _bottomSheetContent?.contractDetails?.let {
                        SubscriptionPlanDeviceAccessoriesFragmentArgs.Builder(it)
                            .build().toBundle()
                    }
                    R.id.subscriptionPlanDeviceAccessoriesFragment
                } else {
                    args = null
                    R.id.subscriptionAccessoryFragment
                }
            }

            else -> 0
        }
        return NavGraphDetails(R.navigation.subscription_plan_menu, id, args)
    }

    // The listener runs before dismiss, so it still sees the sheet attached.
    fun onItemSelected(item: PlanItem) {
        itemClickListener(item)
        dismiss()
    }

}
