/*
 * Describes a usage card with two DonutChart views inside a chart container, title, subtitle,
 * value and left/right label texts, a nested legend binding, a details container, and cancel and
 * confirm buttons in a ButtonLayout. Six bindable variables drive it: the card status, the
 * DonutData, a click listener and three flags (dimmed, expanded, loading). A subclass supplies all
 * thirteen views through the constructor and implements the six setters. Four of the variables
 * have getters that return the stored field unchanged.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class DonutUsageCardBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.Button cancelButton;

  public final au.com.velnelor.express.views.layouts.ButtonLayout buttonLayout;

  public final android.widget.TextView titleText;

  public final androidx.constraintlayout.widget.ConstraintLayout chartContainer;

  public final android.widget.TextView subtitleText;
  public final android.widget.TextView rightLabel;

  public final au.com.velnelor.express.views.chart.DonutChart secondaryChart;
  public final au.com.velnelor.express.views.chart.DonutChart primaryChart;

  /**
   * The legend is a nested binding, so its own views are fields of legend rather than of this
   * class.
   */
  public final OptionRowBinding legend;
  public final android.widget.Button confirmButton;

  public final android.widget.LinearLayout detailsContainer;

  public final android.widget.TextView leftLabel;
  public final android.widget.TextView valueText;
  @Bindable
  protected au.com.velnelor.express.views.layouts.ActivityCardView.CardStatus cardStatus;
  @Bindable
  protected au.com.velnelor.express.moa.usage.model.DonutData donutData;
  /**
   * The three primitive flags start false and can never be null, unlike cardStatus, donutData and
   * clickListener, which start null.
   */
  @Bindable
  protected boolean dimmed;
  @Bindable
  protected android.view.View.OnClickListener clickListener;
  @Bindable
  protected boolean expanded;
  @Bindable
  protected boolean loading;

  /**
   * Arguments are positional and follow a different order from the field declarations: buttons and
   * ButtonLayout, details container, the three texts, legend, chart container, primary then
   * secondary chart, then left and right labels. The two DonutChart slots share a type, and so do
   * the several TextView slots, so a swapped argument compiles and only shows up on screen.
   */
  protected DonutUsageCardBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.Button cancelButton
    , android.widget.Button confirmButton
    , au.com.velnelor.express.views.layouts.ButtonLayout buttonLayout
    , android.widget.LinearLayout detailsContainer
    , android.widget.TextView titleText
    , android.widget.TextView subtitleText
    , android.widget.TextView valueText
    , OptionRowBinding legend
    , androidx.constraintlayout.widget.ConstraintLayout chartContainer
    , au.com.velnelor.express.views.chart.DonutChart primaryChart
    , au.com.velnelor.express.views.chart.DonutChart secondaryChart
    , android.widget.TextView leftLabel
    , android.widget.TextView rightLabel
  ) {
    super(_bindingComponent, _root, _localFieldCount);

    this.cancelButton = cancelButton;

    this.confirmButton = confirmButton;

    this.buttonLayout = buttonLayout;

    this.detailsContainer = detailsContainer;

    this.titleText = titleText;

    this.subtitleText = subtitleText;

    this.valueText = valueText;

    this.legend = legend;

    this.chartContainer = chartContainer;

    this.primaryChart = primaryChart;

    this.secondaryChart = secondaryChart;

    this.leftLabel = leftLabel;

    this.rightLabel = rightLabel;

  }

  public abstract void setCardStatus(au.com.velnelor.express.views.layouts.ActivityCardView.CardStatus cardStatus);

  public abstract void setDonutData(au.com.velnelor.express.moa.usage.model.DonutData donutData);

  public abstract void setDimmed(boolean dimmed);

  public abstract void setClickListener(android.view.View.OnClickListener clickListener);

  public abstract void setExpanded(boolean expanded);

  public abstract void setLoading(boolean loading);

  @Nullable
  public au.com.velnelor.express.moa.usage.model.DonutData getDonutData() {
    return donutData;
  }

  /**
   * This is a primitive getter, so it returns false, not null, while nothing has stored a value.
   */
  public boolean getLoading() {
    return loading;
  }

  @Nullable
  public au.com.velnelor.express.views.layouts.ActivityCardView.CardStatus getCardStatus() {
    return cardStatus;
  }

  public boolean getExpanded() {
    return expanded;
  }
}
