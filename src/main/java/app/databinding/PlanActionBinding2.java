/*
 * Abstract base with bindable plan and loading values, which subclasses assign through the two
 * abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import UsageModels.PlanDetails;

/**
 * Binding with an action button, a TextFieldBinding used for progress, and their container.
 */
public abstract class PlanActionBinding2 extends ViewDataBinding {
  public final Button actionButton;

  /**
   * Holds a nested binding object rather than a view, so its variables belong to that binding and
   * not to this one.
   */
  public final TextFieldBinding progress;

  public final LinearLayout container;

  @Bindable
  protected PlanDetails mPlan;

  @Bindable
  protected boolean mLoading;

  protected PlanActionBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextFieldBinding progress, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.progress = progress;
    this.container = container;
  }

  /**
   * Returns the stored flag, which is false until a value is assigned because boolean fields
   * default to false.
   */
  public boolean getLoading() {
    return mLoading;
  }

  public abstract void setPlan(PlanDetails plan);

  public abstract void setLoading(boolean loading);
}
