/*
 * Abstract binding for a usage chart row with a text view and a UsageBar, plus bindable DailyUsage
 * and integer percentage fields that subclasses set through the two setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.chart.UsageBar;
import au.com.velnelor.portal.express.mobileapi.model.bigdata.DailyUsage;

public abstract class UsageChartBinding4 extends ViewDataBinding {
	@NonNull
	public final TextView usageText;

	@NonNull
	public final UsageBar usageBar;

	@Bindable
	protected DailyUsage mDailyUsage;

	/**
	 * As a primitive int, this reads 0 until something assigns it.
	 */
	@Bindable
	protected int mPercentage;

	protected UsageChartBinding4(Object _bindingComponent, View _root, int _localFieldCount,
													TextView usageText, UsageBar usageBar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.usageText = usageText;
		this.usageBar = usageBar;
	}

	public abstract void setDailyUsage(@Nullable DailyUsage dailyUsage);

	public abstract void setPercentage(int percentage);
}
