/*
 * Adapts recharge partitions into list rows. Each row gets the partition itself, a label from the
 * description map and an icon chosen through PartitionIcon.
 */
package au.com.velnelor.express.moa.recharge.creditcard

import android.content.Context
import app.databinding.PartitionBinding
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.portal.express.mobileapi.model.common.RechargePartition
import swipe.ActionListener

class RechargePartitionAdapter(
        context: Context,
        rechargePartitions: List<RechargePartition> ,
        descriptionMap: HashMap<String, String> ) :
        ActionListener<RechargePartition, PartitionBinding>(context, rechargePartitions) {

    private val descriptions = descriptionMap

    override fun getLayoutRes() = R.layout.item_recharge_partition

    override fun bind(binding: PartitionBinding?, rechargePartition: RechargePartition?, position: Int) {
        binding?.apply {
            partition = rechargePartition
            // A null partition, a null ID or an ID missing from the map leaves the label null.
            label = descriptions[rechargePartition?.partitionID]
            // A null or unmatched partition still gets the UNKNOWN icon, so the icon is never
            // skipped.
            icon = AppUtils.getDrawable(PartitionIcon.fromRechargePartition(rechargePartition).icon)
        }
    }
}
