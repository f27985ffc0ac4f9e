/*
 * Abstract binding for a usage card with two donut charts, three badge child bindings, several
 * cards and texts, and an activity card view. Its state is fifteen bound variables: mostly boolean
 * flags, plus title and subtitle text, donut data, a card status and a debounced click listener. A
 * subclass supplies the seventeen views and implements the abstract setters. Some flags have
 * getters here while others only have setters. The showing setter has no matching @Bindable field.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.general.ui.DebouncedClickListener;
import au.com.velnelor.express.moa.usage.model.DonutData;
import au.com.velnelor.express.views.chart.DonutChart;
import au.com.velnelor.express.views.layouts.ActivityCardView;

public abstract class DonutCardBinding extends ViewDataBinding {
  /**
   * Banner, header and footer are three separate child bindings of the same badge type, each with
   * its own variables.
   */
  public final BadgeBinding2 banner;

  public final CardView actionCard;

  public final TextView captionText;

  public final ConstraintLayout rootLayout;

  /**
   * Both charts share one view type; legendChart and donutChart are distinct instances.
   */
  public final DonutChart legendChart;

  public final DonutChart donutChart;

  public final TextView labelText;

  public final ActivityCardView activityCard;

  public final FrameLayout container;

  public final CardView detailCard;

  public final BadgeBinding2 header;

  public final TextView unitText;

  public final BadgeBinding2 footer;

  public final CardView usageCard;

  public final TextView percentText;

  public final TextView valueText;

  public final TextView titleText;

  @Bindable
  protected boolean loaded;

  @Bindable
  protected boolean loading;

  @Bindable
  protected boolean enabled;

  @Bindable
  protected String title;

  @Bindable
  protected DonutData donutData;

  @Bindable
  protected ActivityCardView.CardStatus cardStatus;

  /**
   * The debounced click listener is stored under the name usageState, and its setter takes the
   * same type.
   */
  @Bindable
  protected DebouncedClickListener usageState;

  @Bindable
  protected boolean expanded;

  @Bindable
  protected boolean highlighted;

  @Bindable
  protected boolean visible;

  @Bindable
  protected boolean dismissible;

  @Bindable
  protected boolean selected;

  @Bindable
  protected String subtitle;

  @Bindable
  protected boolean hidden;

  @Bindable
  protected boolean fixedLine;

  /**
   * The arguments come in a different order from the field declarations; each is assigned by name,
   * so a subclass must match this parameter order.
   */
  protected DonutCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BadgeBinding2 banner, TextView captionText, DonutChart legendChart,
      ConstraintLayout rootLayout, DonutChart donutChart, BadgeBinding2 header,
      CardView actionCard, CardView detailCard, TextView labelText, FrameLayout container,
      ActivityCardView activityCard, TextView unitText, TextView percentText,
      TextView valueText, TextView titleText, BadgeBinding2 footer, CardView usageCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.actionCard = actionCard;
    this.captionText = captionText;
    this.rootLayout = rootLayout;
    this.legendChart = legendChart;
    this.donutChart = donutChart;
    this.labelText = labelText;
    this.activityCard = activityCard;
    this.container = container;
    this.detailCard = detailCard;
    this.header = header;
    this.unitText = unitText;
    this.footer = footer;
    this.usageCard = usageCard;
    this.percentText = percentText;
    this.valueText = valueText;
    this.titleText = titleText;
  }

  protected boolean mShowing;

  public abstract void setTitle(String title);

  public abstract void setDonutData(DonutData donutData);

  public abstract void setSelected(boolean selected);

  public abstract void setExpanded(boolean expanded);

  public abstract void setVisible(boolean visible);

  public abstract void setSubtitle(String subtitle);

  public abstract void setHidden(boolean hidden);

  public abstract void setUsageState(DebouncedClickListener usageState);

  public abstract void setCardStatus(ActivityCardView.CardStatus cardStatus);

  public ActivityCardView.CardStatus getCardStatus() {
    return cardStatus;
  }

  public abstract void setShowing(boolean showing);

  public abstract void setHighlighted(boolean highlighted);

  public boolean getExpanded() {
    return expanded;
  }

  public boolean getVisible() {
    return visible;
  }

  public boolean getHighlighted() {
    return highlighted;
  }

  public abstract void setEnabled(boolean enabled);

  /**
   * Loaded has a getter but no setter in this class, so only a subclass or code in this package
   * writes it.
   */
  public boolean getLoaded() {
    return loaded;
  }

  public abstract void setLoading(boolean loading);

  public abstract void setDismissible(boolean dismissible);

  public abstract void setFixedLine(boolean fixedLine);

  @Nullable
  public String getTitle() {
    return title;
  }

  @Nullable
  public String getSubtitle() {
    return subtitle;
  }

  public boolean getHidden() {
    return hidden;
  }

  /**
   * The boolean getters here mix get and is prefixes; data-binding expressions resolve either form
   * for a property.
   */
  public boolean isLoading() {
    return loading;
  }
}
