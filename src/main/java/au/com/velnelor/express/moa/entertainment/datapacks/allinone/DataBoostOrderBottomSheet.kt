/*
 * A dialog that hosts the datapacks order graph, starting at fragment_data_boosts_order. It
 * repackages its own orderConfirmationArgs as DataBoostOrderConfirmationFragmentArgs for that
 * start destination's bundle.
 */
package au.com.velnelor.express.moa.entertainment.datapacks.allinone

import androidx.navigation.fragment.navArgs
import app.menu.NavHostDialog
import app.navigation.base.NavGraphDetails

class DataBoostOrderBottomSheet : NavHostDialog() {

    private val args: DataBoostOrderBottomSheetArgs by navArgs()

    override val navGraph: NavGraphDetails get() =
            NavGraphDetails(
                    R.navigation.datapacks_order_graph,
                    R.id.fragment_data_boosts_order,
                    DataBoostOrderConfirmationFragmentArgs.Builder(args.orderConfirmationArgs).build().toBundle()
            )
}
