/*
 * Holds the views of a card that contains a donut chart, a title text and a frame container, with
 * four bindable inputs: an InsightsCategory, a DebouncedClickListener kept as progressState, a
 * percentage and a maximum value. The constructor stores the inflated views in final fields. The
 * setters are abstract and no getters are declared, so the values are reachable only from
 * subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.general.ui.DebouncedClickListener;
import au.com.velnelor.express.moa.entertainment.wifisecure.model.InsightsCategory;
import au.com.velnelor.express.views.chart.DonutChart;

public abstract class DonutChartBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout chartContainer;

  @NonNull
  public final CardView chartCard;

  @NonNull
  public final DonutChart donutChart;

  @Bindable
  protected InsightsCategory mCategory;

  @Bindable
  protected DebouncedClickListener mProgressState;

  /**
   * Both int values default to 0 until their setters run.
   */
  @Bindable
  protected int mPercentage;

  @Bindable
  protected int mMaxValue;

  protected DonutChartBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, FrameLayout chartContainer, CardView chartCard, DonutChart donutChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.chartContainer = chartContainer;
    this.chartCard = chartCard;
    this.donutChart = donutChart;
  }

  public abstract void setCategory(@Nullable InsightsCategory category);

  public abstract void setProgressState(@Nullable DebouncedClickListener progressState);

  public abstract void setPercentage(int percentage);

  public abstract void setMaxValue(int maxValue);
}
