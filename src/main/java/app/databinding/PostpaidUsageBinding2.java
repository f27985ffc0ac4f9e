/*
 * Abstract binding for a card made of a title, pay and details buttons, a container and five
 * nested bindings, plus eleven bindable values that subclasses apply. Seven of these values get
 * abstract setters here. loading, statusText, showBanner and title have no setter declared in this
 * class.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import UsageModels.PlanDetails;

import au.com.velnelor.express.moa.usage.model.PostpaidData;

/**
 * Abstract binding for the postpaid usage card. usageChart, dataMeter, progressView, excluded and
 * exceeded are nested binding objects, not views.
 */
public abstract class PostpaidUsageBinding2 extends ViewDataBinding {
  public final LinearLayout container;

  public final TextFieldBinding usageChart;

  public final Button detailsButton;

  public final DonutCardBinding2 dataMeter;

  public final Button payButton;

  public final TextView titleView;

  public final InfoBoxBinding8 progressView;

  public final TitleSubtitleBinding4 excluded;

  public final TitleSubtitleBinding4 exceeded;

  /**
   * The reference values start null and the booleans false until a setter runs.
   */
  @Bindable
  protected PlanDetails planDetails;

  @Bindable
  protected boolean expanded;

  @Bindable
  protected boolean loading;

  @Bindable
  protected boolean enabled;

  @Bindable
  protected boolean visible;

  @Bindable
  protected boolean showDetails;

  @Bindable
  protected PostpaidData postpaidData;

  @Bindable
  protected String statusText;

  @Bindable
  protected View.OnClickListener clickListener;

  @Bindable
  protected boolean showBanner;

  @Bindable
  protected String title;

  /**
   * exceeded and excluded share a type. Swapping their arguments still compiles but binds each
   * meter to the other's layout.
   */
  protected PostpaidUsageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button payButton, Button detailsButton, TextFieldBinding usageChart,
      DonutCardBinding2 dataMeter, TitleSubtitleBinding4 exceeded,
      TitleSubtitleBinding4 excluded, TextView titleView, InfoBoxBinding8 progressView,
      LinearLayout container) {
    // The arguments arrive in a different order from the field declarations and each is stored as
    // passed. payButton and detailsButton also share a type, so swapping them compiles as well.
    super(_bindingComponent, _root, _localFieldCount);
    this.payButton = payButton;
    this.detailsButton = detailsButton;
    this.usageChart = usageChart;
    this.dataMeter = dataMeter;
    this.exceeded = exceeded;
    this.excluded = excluded;
    this.titleView = titleView;
    this.progressView = progressView;
    this.container = container;
  }

  public abstract void setPlanDetails(PlanDetails planDetails);

  public abstract void setExpanded(boolean expanded);

  public abstract void setEnabled(boolean enabled);

  public abstract void setVisible(boolean visible);

  public abstract void setShowDetails(boolean showDetails);

  public abstract void setPostpaidData(PostpaidData postpaidData);

  public abstract void setClickListener(View.OnClickListener clickListener);

  /**
   * Only loading, enabled, visible, showDetails and postpaidData have getters here.
   */
  public boolean isLoading() {
    return loading;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public boolean isVisible() {
    return visible;
  }

  public boolean isShowDetails() {
    return showDetails;
  }

  public PostpaidData getPostpaidData() {
    return postpaidData;
  }
}
