/*
 * Postpaid unbilled usage summary: it binds an UnbilledUsage from its first argument on view
 * creation and again whenever onData delivers a new one. Binding sets the usage, the charges
 * action item, bolt-on bars and the GST flag, and refreshes the button's visibility, which is
 * checked again on every resume. Clicks on the button and on the card are passed to the notify
 * methods.
 */
package au.com.velnelor.express.moa.usage;

import UsageModels.PlanDetails;

import UsageModels.UsageActionItem;

import fragments.BaseFragment;

import app.databinding.UnbilledUsageBinding;

import insights.BillCycleUtils;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.velnelor.express.general.ui.BaseVoidPresenter;
import au.com.velnelor.express.general.ui.DataListener;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.moa.usage.model.UsagePartition;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.express.views.chart.UsageBarAnim;
import au.com.velnelor.portal.express.mobileapi.model.common.UnbilledUsage;

import java.util.ArrayList;

public class UnbilledUsageSummaryFragment extends BaseFragment<Void,
		BaseVoidPresenter,
		UnbilledUsageBinding> implements DataListener<UnbilledUsage> {

	private static void onUsageClicked(@NonNull UnbilledUsageSummaryFragment fragment, @NonNull View view) {
		fragment.notifyWindowAttached(view);
	}

	private static void onInfoClicked(@NonNull UnbilledUsageSummaryFragment fragment, @NonNull View view) {
		fragment.notifyFragmentVisible(view);
	}

	@Override
	public int getTitleResId() {
		return R.string.usage_title_card;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.usage_postpaid_legacy;
	}

	private void updateVisibility() {
		// The button shows only when insights are opted in and the account is not multi-service;
		// otherwise it is GONE.
		int visibility = BillCycleUtils.isInsightsOptedIn() && !Service.isMultiService() ? View.VISIBLE : View.GONE;
		binding.button.setVisibility(visibility);
	}

	private void bindUsage(UnbilledUsage usage) {
		binding.setUnbilledUsage(usage);
		updateVisibility();

		UsageActionItem actionItem = new UsageActionItem(getContext(), usage.getUsageComponentList());
		binding.setUnbilledCharges(actionItem);

		// The bolt-on list is presized to the bolt-on count and filled by UsageUtils; its bars
		// animate right to left on every bind.
		ArrayList<UsagePartition> boltOns = new ArrayList<>(usage.getBoltOns().size());
		UsageUtils.addBoltOnItems(boltOns, usage.getBoltOns());

		PlanDetails details = new PlanDetails(getContext(), boltOns, R.color.velnelor_grey_eb, true, UsageBarAnim.Direction.RIGHT_TO_LEFT);
		binding.setUnbilledPlan(details);
		binding.setUnbilledEnabled(usage.isGstIncluded());
	}

	/**
	 * Read back from the binding, so it reflects the last bound usage rather than a stored field.
	 */
	public UnbilledUsage getUsage() {
		return binding.getUnbilledUsage();
	}

	@Override
	public void onData(UnbilledUsage data) {
		bindUsage(data);
	}

	@Override
	public void onResume() {
		super.onResume();
		updateVisibility();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		bindUsage((UnbilledUsage) getArgument(DataView.Arg.FIRST));
		binding.button.setOnClickListener(v -> onUsageClicked(this, v));
		binding.setClickListener(v -> onInfoClicked(this, v));
	}
}
