/*
 * Shared base for prepaid usage cards: it turns a prepaid balance into usage bars, a donut
 * summary, credit and days-left captions, and click handlers that open description dialogs. The
 * balance is read from the first fragment argument in onCreate and replaced through onData. Both
 * onViewCreated and onData run refreshAll, which calls the subclass hooks and the private builders
 * in a fixed order. Partition descriptions arrive separately through showData, are kept in
 * usageData and are matched to bars by partition id, so tooltips and dialogs fill in only once
 * items and descriptions are both present. Discount expiry is observed on each resume and written
 * into the title.
 */
package au.com.velnelor.express.moa.usage;

import UsageModels.PlanDetails;

import fragments.BaseFragment;

import app.databinding.OptionFooterBinding;

import insights.BillCycleUtils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.ui.DataListener;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.DateUtil;
import au.com.velnelor.express.general.util.SnackbarHelper;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.chart.UsageBarAnim;
import au.com.velnelor.express.views.util.LayoutSize;
import au.com.velnelor.portal.express.mobileapi.model.campaign.PrepaidOffer;
import au.com.velnelor.portal.express.mobileapi.model.common.PartitionInfo;
import au.com.velnelor.portal.express.mobileapi.model.usage.Partitions;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance;
import au.com.velnelor.express.moa.usage.model.UsagePartition;

import alert.AlertHelper;

import app.logging.CollectionUtils;
import app.logging.Logger;

import campaigns.DiscountCampaigns;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Balance is the concrete prepaid balance type delivered to onData, while PartitionInfo is the
 * description data passed to showData.
 */
public abstract class BasePrepaidUsageFragment<Balance extends PrepaidBalance> extends BaseFragment<PartitionInfo,
		PrepaidViewModel, OptionFooterBinding> implements DataListener<Balance> {

	/**
	 * Partition descriptions from showData, null until they arrive; while null, tooltips stay
	 * unset, the details dialog shows a snackbar instead and the help dialog shows nothing.
	 */
	@Nullable
	private PartitionInfo usageData;
	/**
	 * Rebuilt by buildItems on every refreshAll; showData only uses it once it is non-null, that
	 * is after the first refresh.
	 */
	protected List<UsagePartition> usageItems;
	protected Balance balance;

	/**
	 * Items must be rebuilt before tooltips, since refreshTooltips walks usageItems; bars are then
	 * redrawn without animation, whatever flag refreshAll received.
	 */
	private void refreshItems() {
		usageItems = buildItems();
		refreshTooltips();
		updateUsageBars(false);
	}

	private void applyTextStyles() {
		binding.setEnabled(true);
		TextAttributeAdapter.setTextAppearance(binding.secondActionView.titleText, R.style.TextAppearance_VelnelorExpress_CaptionSemiBold_Blue);
		TextAttributeAdapter.setTextAppearance(binding.secondActionView.subtitleText, R.style.TextAppearance_VelnelorExpress_CaptionRegular_Grey54);
	}

	/**
	 * Ids are compared ignoring case, so a partition id from the balance still finds its
	 * description entry if the casing differs.
	 */
	private static boolean matchesPartition(@NonNull String id, @NonNull PartitionInfo.Partition partition) {
		return id.equalsIgnoreCase(partition.getPartitionId());
	}

	private static boolean isDiscountOffer(@NonNull PrepaidOffer offer) {
		return offer.getOfferType() == PrepaidOffer.PrepaidOfferType.DISCOUNT;
	}

	private static void handleInfoClick(@NonNull BasePrepaidUsageFragment usageFragment, @NonNull View v) {
		usageFragment.notifyWindowAttached(v);
	}

	private void onHelpClicked(@NonNull View v) {
		BaseAnalytics.logEventWithValues(R.string.page_usage, R.string.category_popup, R.string.action_express_usage_information);
		showHelpDialog();
	}

	private void onManageClicked(@NonNull View view) {
		UsageUtils.showUsageTooltipDialog(getContext());
	}

	// Stack the buttons vertically on small layouts
	private void updateOrientation() {
		binding.buttonLayout.setOrientation(LayoutSize.isSmall() ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
	}

	/**
	 * The orientation change is posted, so it runs after the current layout pass rather than
	 * inside this callback.
	 */
	private void onLayoutChanged(@NonNull View v, int left, int top, int right, int bottom,
								 int oldLeft, int oldTop, int oldRight, int oldBottom) {
		binding.buttonLayout.post(this::updateOrientation);
	}

	private static void onDetailsClicked(@NonNull BasePrepaidUsageFragment usageFragment, @NonNull View v) {
		usageFragment.notifyFragmentVisible(v);
	}

	private void onContainerClicked(@NonNull View view) {
		showDetailsDialog();
	}

	/**
	 * Only the first DISCOUNT offer counts. An expiry 3 days away selects usage_days with 3, 0
	 * days selects the "today" string, and a negative count leaves the title unchanged; an
	 * unparsable date is logged and nothing else happens.
	 */
	private void showExpiry(@Nullable DiscountCampaigns offerData) {
		if (offerData != null) {
			PrepaidOffer offer = CollectionUtils.findFirst(offerData.getOffers(),  BasePrepaidUsageFragment::isDiscountOffer);
			if (offer != null) {
				try {
					int days = DateUtil.daysBetween(new Date(), DateUtil.parseDiscountDate(offer.getExpiryDate()));
					if (days >= 0) {
						int id = days == 0 ? R.string.usage_days_today : R.string.usage_days;
						binding.setTitle(AppUtils.getStringRes(id, days));
					}
				} catch (ParseException e) {
					Logger.logError("Failed parsing expiry date", e);
				}
			}
		}
	}

	/**
	 * Does nothing until usageData is set, so the status container only becomes clickable once
	 * descriptions exist; each item gets the description matching its own id, or null.
	 */
	private void refreshTooltips() {
		if (usageData != null) {
			for (UsagePartition item : usageItems) {
				item.setTooltip(findDescription(item.getPartitionId(), usageData));
			}

			binding.statusView.getRoot().setOnClickListener(this::onContainerClicked);
		}
	}

	protected abstract void updateMyCredit();

	protected abstract void updateUsageSummary(boolean animate);

	protected abstract void updateExtras();

	@Override
	protected int getLayoutResId() {
		return R.layout.usage_prepaid;
	}

	/**
	 * Wraps the current items into a PlanDetails option with a grey track and right-to-left bars;
	 * used both after a full refresh and when descriptions arrive.
	 */
	protected void updateUsageBars(boolean animate) {
		binding.setOption(new PlanDetails(getSafeContext(), usageItems, R.color.velnelor_grey_eb, animate, UsageBarAnim.Direction.RIGHT_TO_LEFT));
	}

	protected abstract boolean hasMyData();

	protected abstract boolean hasLongExpiry();

	/**
	 * The set is copied into a list so it can be sorted by roaming before adding, unlike
	 * addPartitions, which keeps the set's own order.
	 */
	protected void addAllPartitions(Set<Partitions> partitions, List<UsagePartition> items) {
		List<Partitions> partitionList = new ArrayList<>(partitions);
		PrepaidUtil.sortPartitionsByRoaming(partitionList);
		for (Partitions partition : partitionList) {
			addPartition(partition, items);
		}
	}

	protected abstract String getPrimaryPartitionId();

	protected abstract String getPrimaryPartitionName();

	@Override
	public int getTitleResId() {
		return R.string.usage_title_card;
	}

	@Override
	public Class<PrepaidViewModel> getViewModelClass() {
		return PrepaidViewModel.class;
	}

	protected abstract List<UsagePartition> buildItems();

	/**
	 * Descriptions may come before or after the balance; if items are not built yet, refreshItems
	 * applies them later during refreshAll.
	 */
	@Override
	public void showData(@Nullable PartitionInfo data) {
		this.usageData = data;
		if (usageItems != null) {
			refreshTooltips();
			updateUsageBars(false);
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The first argument must be the balance; its product id is used to request the partition
		// descriptions that later reach showData.
		balance = (Balance) getArgument(DataView.Arg.FIRST);
		getPaymentController().loadPrepaidPartition(balance.getProductId());
	}

	@Override
	public void onData(@NonNull Balance balance) {
		this.balance = balance;
		refreshAll(true);
	}

	/**
	 * Every step reads the current balance: visibility and the summary first, then the items with
	 * their tooltips, the credit caption, the last-refreshed time, extras and days remaining.
	 */
	protected void refreshAll(boolean animate) {
		updateVisibility();
		updateUsageSummary(animate);
		refreshItems();
		updateMyCredit();
		showLastRefreshed();
		updateExtras();
		showDaysRemaining();
	}

	private void showLastRefreshed() {
		CharSequence date = DateUtil.formatDateTime(balance.getLastRefreshed(), balance.getTimezone());
		binding.firstActionView.setSubtitle(AppUtils.getStringRes(R.string.usage_last_refreshed, date));
	}

	/**
	 * The secondary button is VISIBLE only when insights are opted in, the subclass reports a long
	 * expiry and the account is not multi-service; any false gives GONE.
	 */
	private void updateVisibility() {
		int visibility = BillCycleUtils.isInsightsOptedIn() && hasLongExpiry() && !Service.isMultiService() ? View.VISIBLE : View.GONE;
		binding.secondaryButton.setVisibility(visibility);
	}

	@Override
	public void onResume() {
		super.onResume();
		updateVisibility();
		// Offers are observed again on every resume, so the expiry title is updated each time the
		// card comes back.
		getPaymentController().observeOffers(this::showExpiry);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// An exception from the first refresh or from setting up listeners goes to onError, and
		// every step after the one that failed is skipped.
		try {
			refreshAll(false);

			binding.secondaryButton.setOnClickListener(v -> handleInfoClick(this, v));
			binding.secondActionView.iconView.setOnClickListener(this::onHelpClicked);
			// The one-time tooltip and the manage button appear only when the subclass reports
			// my-data usage.
			if (hasMyData()) {
				UsageUtils.showTooltipOnce(getContext());

				binding.secondActionView.manageButton.setVisibility(View.VISIBLE);
				binding.secondActionView.manageButton.setOnClickListener(this::onManageClicked);
			}

			binding.buttonLayout.addOnLayoutChangeListener(this::onLayoutChanged);
			binding.setClickListener(v -> onDetailsClicked(this, v));
			applyTextStyles();
		} catch (Exception e) {
			onError(e);
		}
	}

	/**
	 * When Service.isSupported is true the message is set to null; otherwise 0 days gives the
	 * "today" text and any other count, e.g. 5, is formatted into the days-left string.
	 */
	private void showDaysRemaining() {
		String value = null;
		if (!Service.isSupported()) {
			if (balance.getMyCredit().getDaysRemaining() == 0) {
				value = AppUtils.getStringRes(R.string.usage_days_left_today);
			} else {
				value = AppUtils.getStringRes(R.string.usage_days_left, balance.getMyCredit().getDaysRemaining());
			}
		}
		binding.setMessage(value);
	}

	/**
	 * A partition with a percentage whose value is not the unlimited text becomes a green bar;
	 * e.g. value "2GB" at 40.7 percent gives a 40 fill, since intValue truncates. Anything else
	 * gets 0 fill and no color, with the music partition also dropping its value text.
	 */
	protected void addPartition(@NonNull Partitions partition, List<UsagePartition> items) {
		UsagePartition item;
		if (!AppUtils.getStringRes(R.string.usage_unlimited).equalsIgnoreCase(partition.getValue()) && partition.getValuePercentageRemaining() != null) {
			item = new UsagePartition(partition.getName(), null, AppUtils.getStringRes(R.string.usage_value_remaining, partition.getValue()), null, partition.getValuePercentageRemaining().intValue(), R.color.velnelor_green_29);
		} else {
			// The music partition is shown without a value
			String value = CMS.getValue(CmsKey.USAGE_PARTITION_ID_MUSIC).equals(partition.getId()) ? null : partition.getValue();
			item = new UsagePartition(partition.getName(), null, value, null, 0, 0);
		}

		// 0 days uses the empty-days string; the id is stored so refreshTooltips can later match
		// the item to its description.
		item.setExpiry(partition.getDaysRemaining() == 0 ? getString(R.string.usage_days_left_empty) : getString(R.string.usage_partition_days_left, partition.getDaysRemaining()));
		item.setPartitionId(partition.getId());

		items.add(item);
	}

	/**
	 * Adds in the set's iteration order, which for a TreeSet is its sorted order.
	 */
	protected void addPartitions(Set<Partitions> partitions, List<UsagePartition> items) {
		for (Partitions partition : partitions) {
			addPartition(partition, items);
		}
	}

	public Balance getBalance() {
		return balance;
	}

	/**
	 * Returns the description of the first entry whose id equals partitionId ignoring case, and
	 * null when either argument is null or nothing matches.
	 */
	@Nullable
	private String findDescription(String partitionId, @Nullable PartitionInfo usageData) {
		if (usageData != null && partitionId != null) {
			PartitionInfo.Partition p = CollectionUtils.findFirst(usageData.getPartitions(), partition -> matchesPartition(partitionId, partition));
			if (p != null) {
				return p.getDescription();
			}
		}

		return null;
	}

	/**
	 * Looks up the description under the all-partitions id; an empty result or a missing context
	 * shows a network-issue snackbar instead of the dialog.
	 */
	private void showDetailsDialog() {
		String description = findDescription(AppUtils.getStringRes(R.string.usage_partition_id_all), usageData);
		Context context = getSafeContext();
		if (!TextUtils.isEmpty(description) && context != null) {
			new AlertHelper.AlertBuilder(context)
					.setTitle(R.string.partition_current_plan_title)
					.setMessage(description)
					.setPositiveButton(R.string.ok)
					.setCancelable(false)
					.setAnalyticsCallback(BaseAnalytics.popupCallback(R.string.page_usage))
					.show();
		} else {
			int resourceTitle = R.string.other_alert_network_issue;
			int resourceMessage = R.string.other_alert_try_later;
			new SnackbarHelper.Builder(binding.getRoot(), resourceTitle, resourceMessage, new Object[0]).show();
		}
	}

	/**
	 * Uses the subclass's primary partition id and name; unlike the details dialog, nothing is
	 * shown when no description is found.
	 */
	private void showHelpDialog() {
		String description = findDescription(getPrimaryPartitionId(), usageData);
		Context context = getSafeContext();
		if (!TextUtils.isEmpty(description) && context != null) {
			new AlertHelper.AlertBuilder(context)
					.setTitle(getPrimaryPartitionName())
					.setMessage(description)
					.setPositiveButton(R.string.ok)
					.setAnalyticsCallback(BaseAnalytics.popupCallback(R.string.page_usage))
					.show();
		}
	}
}
