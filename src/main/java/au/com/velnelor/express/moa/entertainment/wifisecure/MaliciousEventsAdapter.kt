/*
 * Lists each day's Events as an animated horizontal bar whose length is that day's malicious site
 * count as a share of the total passed in. Tapping a row reaches the date callback only when that
 * day has at least one malicious site. Rows with none also get an accessibility delegate that
 * marks them as not clickable.
 */
package au.com.velnelor.express.moa.entertainment.wifisecure

import android.content.Context
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.databinding.UsageBinding
import au.com.velnelor.express.general.ui.ItemViewHolder
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.entertainment.wifisecure.model.Events
import au.com.velnelor.express.views.chart.UsageBarAnim
import swipe.BaseRecyclerAdapter

class MaliciousEventsAdapter(
    context: Context?,
    private val totalAttacks: Int,
    private val attacksList: List<Events>,
    private val onDateClickListener: (Events) -> Unit
) : BaseRecyclerAdapter<Events, UsageBinding, ItemViewHolder>(context, attacksList) {

    override fun getLayoutId(): Int {
        return R.layout.usage
    }

    override fun bindItem(binding: UsageBinding?, attacks: Events, position: Int) {
        binding?.let {
            it.events = attacks
            it.usageBar.startAnimation(
                UsageBarAnim(
                    it.usageBar,
                    ((attacks.maliciousSitesCount.toFloat()/totalAttacks) * 100),
                    AppUtils.getInteger(R.integer.usageBarHeight),
                    AppUtils.getInteger(R.integer.usageBarCornerRadius),
                    UsageBarAnim.Direction.LEFT_TO_RIGHT
                )
            )
            it.label = attacks.date
            // The listener is set on every row; the zero-count filter lives in onItemClick.
            it.container.setOnClickListener { view -> onItemClick(attacks,view)}
            if (attacks.maliciousSitesCount == 0) {
                // Rows are recycled, so the delegate must be set or cleared on every bind, or a
                // row that once had zero sites would keep reporting itself as not clickable.
                ViewCompat.setAccessibilityDelegate(it.container, NonClickableAccessibilityDelegate())
            } else {
                ViewCompat.setAccessibilityDelegate(it.container, null)
            }
        }
    }


    private fun onItemClick(data: Events, view: View)
    {
        // Zero-count days are silently ignored, which matches the accessibility delegate set in
        // bindItem.
        if(data.maliciousSitesCount > 0) {
             onDateClickListener(data)
        }
    }

    // Used for rows without malicious sites, which do not react to clicks
    internal class NonClickableAccessibilityDelegate : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            // Clearing clickability on the host before calling super means the node built from the
            // view is reported as not clickable; the view stays that way until setOnClickListener
            // in bindItem sets it clickable again on a later bind.
            host.isClickable = false
            info.addAction(1)
            super.onInitializeAccessibilityNodeInfo(host, info)
        }
    }
}
