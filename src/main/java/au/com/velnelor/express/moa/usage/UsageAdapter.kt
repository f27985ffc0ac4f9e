/*
 * Binds usage items into donut-style rows and, for BOLT_ON_UDD, drives a countdown through
 * TimerLayout callbacks. Only the most recent BOLT_ON_UDD binding is kept in currentBinding, so
 * onProgress, onFinish and stopTimer act on that row alone. Three other types just show a warning
 * icon and forward clicks, and the rest get only the bound item.
 */
package au.com.velnelor.express.moa.usage

import android.content.Context
import android.view.View
import app.databinding.UsageDonutBinding2
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.views.layouts.TimerLayout
import swipe.ActionListener

class UsageAdapter(
    context: Context?,
    list: List<UsageInclusionAddonItem>,
    private val itemClickListener: (UsageInclusionAddonItem, Int) -> Unit
) : ActionListener<UsageInclusionAddonItem, UsageDonutBinding2>(context, list), TimerLayout.TimerCallback {

    /**
     * Set only in bind for BOLT_ON_UDD; while it is null the callbacks and stopTimer do nothing.
     */
    private var currentBinding: UsageDonutBinding2? = null

    override fun getLayoutRes(): Int = R.layout.usage_postpaid_my_plan_inclusion_addon_item

    override fun bind(binding: UsageDonutBinding2, currentItem: UsageInclusionAddonItem, position: Int) {
        binding.setUsage(currentItem)

        when (currentItem.type) {
            UsageInclusionAddonType.SLOWED_DATA, UsageInclusionAddonType.BOLT_ON_ROAMING,
            UsageInclusionAddonType.BOLT_ON_INTERNATIONAL_MINUTES -> {
                binding.warningIcon.visibility = View.VISIBLE

                binding.root?.setOnClickListener {
                    itemClickListener.invoke(currentItem, position)
                }
            }
            UsageInclusionAddonType.BOLT_ON_UDD -> {
                binding.setOverLimit(true)

                currentBinding = binding
                binding.warningIcon.visibility = View.VISIBLE
                binding.timer.setCallback(this)

                binding.root?.setOnClickListener {
                    itemClickListener.invoke(currentItem, position)
                }

                if (DateUtil.isAutoDateTimeEnabled()) {
                    // Remaining milliseconds: an endEpoch 10,000 ms ahead of now gives 10000,
                    // which starts a countdown over the full span endEpoch minus startEpoch with
                    // interval argument 3000; zero or less goes straight to onFinish and shows
                    // loading.
                    val difference = currentItem.endEpoch - System.currentTimeMillis()

                    if (difference > 0) {
                        binding.setLoading(false)

                        binding.timer.startCountdownWithInterval(difference,
                            currentItem.endEpoch - currentItem.startEpoch, 3000)
                    } else {
                        onFinish()
                    }

                } else {
                    // don't start timer if auto date time is disabled
                    if (currentItem.active) {
                        // With no timer running, an active item shows its formatted end time and
                        // an empty secondary chart; an inactive one shows loading.
                        binding.setLabel(DateUtil.formatUddTime(DateUtil.parseFullOrNull(currentItem.endDate)))
                        binding.secondaryChart.firstSegment.percent = 0f
                        binding.secondaryChart.invalidate()
                    } else {
                        binding.setLoading(true)
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Each tick sets the secondary chart's first segment to the given percentage and redraws it.
     */
    override fun onProgress(percentage: Int) {
        currentBinding?.let {
            it.secondaryChart?.let {
                it.firstSegment.percent = percentage.toFloat()
                it.invalidate()
            }
        }
    }

    override fun onFinish() {
        currentBinding?.let {
            it.setLoading(true)
            it.secondaryChart.firstSegment.percent = 0f
            it.secondaryChart.invalidate()
        }
    }

    fun stopTimer() {
        currentBinding?.let {
            it.timer?.cancelTimer()
        }
    }
}
