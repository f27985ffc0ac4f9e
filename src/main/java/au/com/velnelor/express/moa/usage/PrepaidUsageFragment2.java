/*
 * Prepaid usage card for a plain PrepaidBalance. Its refreshAll override derives the data
 * partition, the rollover partition and two my-data flags from the balance before the base
 * refresh, so each hook called during that refresh sees state from the same balance. Those flags
 * decide the credit caption, the donut, whether the manage button appears and which partition's id
 * and name the help dialog uses.
 */
package au.com.velnelor.express.moa.usage;

import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.moa.usage.model.UsagePartition;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.billing.UsageCharge;
import au.com.velnelor.portal.express.mobileapi.model.usage.Partitions;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidMyDataUsage;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class PrepaidUsageFragment2 extends BasePrepaidUsageFragment<PrepaidBalance> {
	/**
	 * Data partition; fallbackPartition, the rollover partition, is used in its place when it is
	 * null.
	 */
	private Partitions primaryPartition;
	private Partitions fallbackPartition;

	/**
	 * hasPrimaryUsage means my-data usage has a percentage remaining, and hasSecondaryUsage means
	 * it is unlimited.
	 */
	private boolean hasPrimaryUsage;
	private boolean hasSecondaryUsage;

	private PrepaidMyDataUsage myDataUsage;

	@Override
	protected void updateMyCredit() {
		String label = null;
		// A caption is shown only with my-data usage and an amount parsing above 0; "0.00" or an
		// unparsable amount leaves label null and clears the caption.
		if (hasPrimaryUsage || hasSecondaryUsage) {
			try {
				UsageCharge value = balance.getMyCredit().getAmount();
				if (Double.parseDouble(balance.getMyCredit().getAmount().getAmount()) > 0) {
					label = AppUtils.getStringRes(R.string.credit_remaining, value.getUnit(), value.getAmount());
				}
			} catch (NumberFormatException ignored) {
			}
		}

		binding.statusView.setCaption(label);
	}

	@Override
	public int getTitleResId() {
		return R.string.usage_title_card;
	}

	@Override
	protected void updateUsageSummary(boolean animate) {
		binding.secondActionView.setDonutData(DonutDataFactory.donutForPrepaidUsage(balance, myDataUsage, hasPrimaryUsage, hasSecondaryUsage));
		UsageUtils.bindDonutView(binding.secondActionView, animate);
	}

	@Override
	protected void refreshAll(boolean animate) {
		// These fields must be set before super.refreshAll, because the base calls
		// updateUsageSummary, buildItems and updateMyCredit from there.
		primaryPartition = UsageUtils.findDataPartition(balance);
		fallbackPartition = UsageUtils.findDataRolloverPartition(balance);
		myDataUsage = balance.getMyDataUsage();
		hasPrimaryUsage = UsageUtils.hasPercentageRemaining(myDataUsage);
		hasSecondaryUsage = UsageUtils.isUnlimited(myDataUsage);

		super.refreshAll(animate);
	}

	@Override
	protected boolean hasMyData() {
		return hasPrimaryUsage || hasSecondaryUsage;
	}

	@Override
	protected boolean hasLongExpiry() {
		// True when the service label matches the configured long-expiry product id.
		return CMS.getValue(CmsKey.USAGE_LONG_EXPIRY_PRODUCT_ID).equals(Service.getServiceLabel());
	}

	@Override
	protected String getPrimaryPartitionName() {
		// Falls back to the current-plan title when there is no my-data usage or neither partition
		// exists.
		String defaultName = AppUtils.getStringRes(R.string.partition_current_plan_title);
		if (hasPrimaryUsage || hasSecondaryUsage) {
			Partitions partition = primaryPartition != null ? primaryPartition : fallbackPartition;
			if (partition != null) {
				return partition.getName();
			}
		}

		return defaultName;
	}

	@Override
	protected String getPrimaryPartitionId() {
		// Mirrors getPrimaryPartitionName, defaulting to the all-partitions id so the help dialog
		// looks up the plan-wide description.
		String defaultId = AppUtils.getStringRes(R.string.usage_partition_id_all);
		if (hasPrimaryUsage || hasSecondaryUsage) {
			Partitions partition = primaryPartition != null ? primaryPartition : fallbackPartition;
			if (partition != null) {
				return partition.getId();
			}
		}

		return defaultId;
	}

	@Override
	protected List<UsagePartition> buildItems() {
		List<UsagePartition> items = new ArrayList<>();

		// Plan partitions are copied into a TreeSet and added in its sorted order; add-ons go
		// through addAllPartitions, which sorts them by roaming, and always follow the plan items.
		Set<Partitions> planItems = new TreeSet<>(balance.getPlanPartitions());
		Set<Partitions> boltOns = balance.getAddOnPartitions();

		addPartitions(planItems, items);
		addAllPartitions(boltOns, items);

		return items;
	}

	/**
	 * This card has no extras, though the base still calls this during refreshAll.
	 */
	@Override
	protected void updateExtras() {

	}
}
