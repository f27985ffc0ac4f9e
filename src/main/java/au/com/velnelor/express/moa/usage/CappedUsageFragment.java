/*
 * Capped-plan usage page: before binding it fills the data donut from the unbilled usage passed as
 * the first fragment argument, and when partitions are bound it places a plan-data bar ahead of
 * the ones the parent adds. Broadband service categories get a broadband section title.
 */
package au.com.velnelor.express.moa.usage;

import android.view.View;

import androidx.annotation.NonNull;

import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.usage.model.DonutData;
import au.com.velnelor.express.moa.usage.model.UsagePartition;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.common.ServiceCategory;
import au.com.velnelor.portal.express.mobileapi.model.common.UnbilledUsage;
import au.com.velnelor.portal.express.mobileapi.model.usage.CappedValue;
import au.com.velnelor.portal.express.mobileapi.model.usage.IncludedData;

import java.util.ArrayList;

import alert.AlertHelper;

import app.logging.NumberFormatUtils;

public class CappedUsageFragment extends UsagePageFragment {

	@Override
	public int getTitleResId() {
		return R.string.usage_title_card;
	}

	@Override
	protected String getSectionTitle() {
		// Mobile broadband and home wireless broadband both map to the broadband title; every
		// other category gets the plain plan title.
		int id = Service.getServiceCategory() == ServiceCategory.MOBILE_BROADBAND ||
				Service.getServiceCategory() == ServiceCategory.HOME_WIRELESS_BROADBAND ?
				R.string.usage_title_plan_broadband : R.string.usage_title_plan;
		return AppUtils.getStringRes(id);
	}

	private void onDonutInfoClicked(@NonNull View v) {
		// The first argument is read again at click time, and its remaining and allocated display
		// values are formatted into the alert.
		IncludedData data = ((UnbilledUsage) getArgument(DataView.Arg.FIRST)).getIncludedData();
		AlertHelper.showAlert(getContext(), R.string.donut_title_usage_data, AppUtils.getStringRes(R.string.donut_message_usage_data, data.getRemainingUsageDisplay(), data.getAllocatedUsageDisplay()));
	}

	@Override
	protected void onBeforeBind(boolean animate) {
		DonutData donutData = DonutDataFactory.donutForPlanUsage((UnbilledUsage) getArgument(DataView.Arg.FIRST));
		binding.dataMeter.setDonutData(donutData);
		// The expanded state follows the donut's hide-data flag.
		binding.setExpanded(donutData.isHideData());
		UsageUtils.bindDonutView(binding.dataMeter, animate);
		binding.dataMeter.iconView.setOnClickListener(this::onDonutInfoClicked);
	}

	@Override
	protected void bindPartitions(UnbilledUsage usage, ArrayList<UsagePartition> items) {

		CappedValue cappedValue = usage.getCappedValue();
		// The plan bar is added only when a capped value with an allocated amount exists, and it
		// is added before super so it lists first.
		if (cappedValue != null && cappedValue.getAllocatedUsage() != null) {
			// The GST argument is an empty string when GST is included and the excluding-GST text
			// otherwise; the fill comes from parsing the capped percentage string.
			UsagePartition plan = new UsagePartition(
					AppUtils.getStringRes(R.string.usage_title_plan_data),
					null,
					String.format("%s %s", cappedValue.getRemainingUsageDisplay(), AppUtils.getStringRes(R.string.usage_remaining)),
					AppUtils.getStringRes(R.string.usage_remaining_away, cappedValue.getRemainingUsageDisplay(),
							cappedValue.getAllocatedUsageDisplay(),
							usage.isGstIncluded() ? "" : AppUtils.getStringRes(R.string.excluding_gst)),
					NumberFormatUtils.parsePercentage(cappedValue.getPercentage()),
					R.color.velnelor_green_29);

			items.add(plan);
		}

		super.bindPartitions(usage, items);
	}
}
