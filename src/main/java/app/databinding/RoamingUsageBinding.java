/*
 * Holds a roaming usage layout for data binding: an action button, title and value texts, and a
 * root LinearLayout. Four bindable variables feed it: an active flag, a label, a PlanDetails state
 * and the RoamingUsageDetails usage. A subclass implements each setter, and the getters return the
 * stored fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import UsageModels.PlanDetails;
import au.com.velnelor.portal.express.mobileapi.model.usage.RoamingUsageDetails;

public abstract class RoamingUsageBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Reads false until setActive runs.
   */
  @Bindable
  protected boolean active;

  @Bindable
  protected String label;

  /**
   * Named state but holds plan details; setState and getState carry this type.
   */
  @Bindable
  protected PlanDetails state;

  @Bindable
  protected RoamingUsageDetails usage;

  /**
   * titleText and valueText are both TextViews and follow each other, so their order must match
   * the parameters exactly.
   */
  protected RoamingUsageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView titleText, TextView valueText, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.valueText = valueText;
    this.rootLayout = rootLayout;
  }

  public abstract void setActive(boolean active);

  public abstract void setLabel(@Nullable String label);

  public abstract void setState(@Nullable PlanDetails state);

  public abstract void setUsage(@Nullable RoamingUsageDetails usage);

  /**
   * Not annotated, but may return null just as getUsage can.
   */
  public PlanDetails getState() {
    return this.state;
  }

  public boolean getActive() {
    return this.active;
  }

  @Nullable
  public String getLabel() {
    return label;
  }

  @Nullable
  public RoamingUsageDetails getUsage() {
    return usage;
  }
}
