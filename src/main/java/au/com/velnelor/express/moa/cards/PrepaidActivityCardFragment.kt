/*
 * Prepaid usage card. On view creation it wires the root to the activity tab, the confirm button
 * to sharing, the cancel button to the upgrade dialog and the pause click to the pause screen. It
 * also watches DonateReminder.dataLiveData to dim the card, and subscribes to UsageManager, which
 * feeds showData or onError. showData turns a PrepaidBalance into donut data, sets the expanded
 * state and chart arcs, posts whether donating is offered for the current service, and applies
 * SUCCESS or ERROR. onCancelled, also used as the legend reload, shows loading and requests usage
 * again.
 */
package au.com.velnelor.express.moa.cards

import app.databinding.DonutUsageCardBinding
import app.donate.DonateReminder
import app.featureflags.FeatureFlags
import au.com.velnelor.express.R
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DebouncedClickListener
import au.com.velnelor.express.moa.landing.ServiceViewModel
import au.com.velnelor.express.moa.model.DataValue
import au.com.velnelor.express.moa.optuspause.VelnelorPauseActivity
import au.com.velnelor.express.moa.usage.PrepaidUtil
import au.com.velnelor.express.moa.usage.UsageManager
import au.com.velnelor.express.moa.usage.UsageUtils
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.express.views.layouts.ActivityCardView
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance
import android.os.Bundle
import android.view.View
import java.io.Serializable

class PrepaidActivityCardFragment :
    BaseActivityCardFragment<Serializable, ServiceViewModel, DonutUsageCardBinding>() {
    override fun getLayoutResId(): Int {
        return R.layout.card_prepaid
    }

    override fun getTitleResId(): Int {
        return R.string.title_prepaid
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        // The loading flag follows the feature flag rather than the request state.
        binding!!.loading = FeatureFlags.isAddOnFirstEnabled()
        binding.root.setOnClickListener(object : DebouncedClickListener {
            override fun onDebouncedClick(view: View) {
                this@PrepaidActivityCardFragment.navigateTo(R.id.bottom_nav_activity)
            }
        })
        binding.confirmButton.setOnClickListener { view ->
            onDonateClicked(
                this,
                view
            )
        }
        binding.cancelButton.setOnClickListener { view -> onBuyClicked(this, view) }
        binding.setClickListener { view ->
            onPauseClicked(
                this,
                view
            )
        }

        // track donations
        DonateReminder.dataLiveData.observe(viewLifecycleOwner) { value -> onDonationStatus(this, value) }

        // The error handler receives only the second element of the failure pair.
        UsageManager.observeUsage(
            this,
            this::showData
        ) { onError(it.second) }
    }

    override fun onCancelled() {
        showLoading()
        UsageManager.requestUsage(Service.getServiceId())
    }

    override fun showData(data: Serializable) {
        // Any other data type is ignored and leaves the card status as it was.
        if (data is PrepaidBalance) {
            val prepaidUsage = data

            val donutData = UsageUtils.createDonutDataFor(data, true)
            val status: ActivityCardView.CardStatus
            if (donutData != null) {
                val binding = binding!!
                val myDataUsage = prepaidUsage.myDataUsage

                // Expanded only when the balance is neither expired nor cancelled and more than 5
                // days remain. Days come from data usage if it has a percentage left, otherwise
                // from credit. Example: 5 days collapses the card and 6 expands it.
                val showUsage = !prepaidUsage.isExpired && !prepaidUsage.isCancelled && (if (UsageUtils.hasPercentageRemaining(
                        myDataUsage
                    )
                ) myDataUsage.daysRemaining > 5 else prepaidUsage.myCredit.daysRemaining > 5)
                binding.setExpanded(showUsage)
                binding.donutData = donutData


                if (!donutData.isHideData) {
                    // daysArc -1 hides the secondary chart but keeps its space; 0 leaves its arc
                    // untouched.
                    binding.secondaryChart.visibility =
                        if (donutData.daysArc == -1) View.INVISIBLE else View.VISIBLE

                    binding.primaryChart.firstSegment.setPercent(donutData.usedArc.toFloat())
                    if (donutData.daysArc != 0) {
                        binding.secondaryChart.firstSegment.setPercent(donutData.daysArc.toFloat())
                    }
                } else {
                    // special case, use full chart
                    binding.primaryChart.firstSegment.setPercent(100f)
                }

                // donate data button
                if (donutData.isShowDonateYourData && DonateReminder.isDonateFeatureEnabled()) {
                    // Posting true for this service also dims this card through onDonationStatus,
                    // since the service ids match.
                    DonateReminder.dataLiveData
                        .postValue(DataValue(Service.getServiceId(), true))
                    binding.legend.root.setOnClickListener { view: View? ->
                        onReloadClicked(this, view)
                    }
                } else {
                    DonateReminder.dataLiveData
                        .postValue(DataValue(Service.getServiceId(), false))
                }

                status = ActivityCardView.CardStatus.SUCCESS
            } else {
                status = ActivityCardView.CardStatus.ERROR
            }
            // Callers of applyCardStatus also flush the bindings, and they are flushed again after
            // it.
            applyCardStatus(status)
            binding!!.executePendingBindings()
        }
    }

    override fun applyCardStatus(cardStatus: ActivityCardView.CardStatus) {
        super.applyCardStatus(cardStatus)
        // Runs after super so the ERROR analytics from the base class are still logged.
        binding!!.setCardStatus(cardStatus)
        binding!!.executePendingBindings()
    }

    private fun onDonationStatus(fragment: PrepaidActivityCardFragment, value: DataValue<*, *>?) {
        // value must be non-null. The card is dimmed only when the posted service id is the
        // current one and the flag is true.
        fragment.binding!!.setDimmed(value!!.first == Service.getServiceId() && value.second as Boolean)
    }

    companion object {
        private fun onReloadClicked(fragment: PrepaidActivityCardFragment, view: View?) {
            fragment.onCancelled()
        }

        private fun onDonateClicked(fragment: PrepaidActivityCardFragment, view: View?) {
            fragment.navigateTo(R.id.bottom_nav_sharing)
        }

        private fun onBuyClicked(fragment: PrepaidActivityCardFragment, view: View?) {
            // The dialog's completion callback tells the fragment it was detached.
            PrepaidUtil.showUpgradeDialogIfNeeded(fragment.safeContext, false) { fragment.notifyFragmentDetached() }
        }

        /**
         * Pause button clicked. Opens the Velnelor Pause screen for this
         * service.
         */
        private fun onPauseClicked(fragment: PrepaidActivityCardFragment, view: View?) {
            val host = fragment.hostActivity
            if (host != null) {
                // Request code 2000 is used for the pause screen result. The analytics event below
                // is logged even when there is no host activity.
                host.startActivityForResultWithArgs(2000, VelnelorPauseActivity::class.java)
            }
            BaseAnalytics.logEventWithValues(
                R.string.analytics_screen_tag_prepaid_buddy_card_plan_landing,
                R.string.analytics_action_tag_pause,
                R.string.analytics_product_name_voice_plan
            )
        }
    }
}
