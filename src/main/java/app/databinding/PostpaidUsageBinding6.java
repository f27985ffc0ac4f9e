/*
 * Abstract binding for a postpaid usage layout. It keeps three text views, two donut charts, the
 * frame and container around them, and one bindable PostpaidData field that subclasses set through
 * setPostpaidData.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.usage.model.PostpaidData;
import au.com.velnelor.express.views.chart.DonutChart;

public abstract class PostpaidUsageBinding6 extends ViewDataBinding {
	@NonNull
	public final TextView totalText;

	@NonNull
	public final TextView usedText;

	@NonNull
	public final TextView remainingText;

	@NonNull
	public final DonutChart usedChart;

	@NonNull
	public final FrameLayout chartFrame;

	@NonNull
	public final LinearLayout chartContainer;

	@NonNull
	public final DonutChart remainingChart;

	@Bindable
	protected PostpaidData mPostpaidData;

	/**
	 * Arguments are stored in the order given. The two charts share the DonutChart type and the
	 * three texts share TextView, so a subclass that passes them in the wrong order still
	 * compiles.
	 */
	protected PostpaidUsageBinding6(Object _bindingComponent, View _root, int _localFieldCount,
																	TextView totalText, TextView usedText, TextView remainingText,
																	DonutChart usedChart, FrameLayout chartFrame,
																	LinearLayout chartContainer, DonutChart remainingChart) {
		super(_bindingComponent, _root, _localFieldCount);
		this.totalText = totalText;
		this.usedText = usedText;
		this.remainingText = remainingText;
		this.usedChart = usedChart;
		this.chartFrame = chartFrame;
		this.chartContainer = chartContainer;
		this.remainingChart = remainingChart;
	}

	public abstract void setPostpaidData(@Nullable PostpaidData postpaidData);
}
