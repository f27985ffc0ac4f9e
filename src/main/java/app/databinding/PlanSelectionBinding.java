/*
 * Binds a plan-selection layout to a plan name, a plan code, a selected flag and three
 * PlanDetailAdapter values. The layout has a root layout, a price text and three plan layouts. The
 * flags planOne and planTwo sit beside the first and second plans; the third plan has no flag. The
 * setters are abstract and left to a concrete subclass, and every getter simply returns its
 * protected field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.plan.PlanDetailAdapter;

public abstract class PlanSelectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout firstPlanLayout;

  @NonNull
  public final LinearLayout secondPlanLayout;

  @NonNull
  public final LinearLayout thirdPlanLayout;

  @Bindable
  protected String planName;

  @Bindable
  protected boolean planSelected;

  @Bindable
  protected String planCode;

  /**
   * The three adapters are nullable and may be null independently; nothing here ties one to
   * another or to the boolean flags.
   */
  @Bindable
  protected PlanDetailAdapter firstPlan;

  @Bindable
  protected boolean planOne;

  @Bindable
  protected PlanDetailAdapter secondPlan;

  @Bindable
  protected boolean planTwo;

  @Bindable
  protected PlanDetailAdapter thirdPlan;

  protected PlanSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView priceText, LinearLayout firstPlanLayout,
      LinearLayout secondPlanLayout, LinearLayout thirdPlanLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.priceText = priceText;
    this.firstPlanLayout = firstPlanLayout;
    this.secondPlanLayout = secondPlanLayout;
    this.thirdPlanLayout = thirdPlanLayout;
  }

  public abstract void setPlanName(@Nullable String planName);

  @Nullable
  public String getPlanName() {
    return planName;
  }

  public abstract void setPlanSelected(boolean planSelected);

  public abstract void setPlanCode(@Nullable String planCode);

  public abstract void setFirstPlan(@Nullable PlanDetailAdapter firstPlan);

  public abstract void setPlanOne(boolean planOne);

  public abstract void setSecondPlan(@Nullable PlanDetailAdapter secondPlan);

  public abstract void setPlanTwo(boolean planTwo);

  public abstract void setThirdPlan(@Nullable PlanDetailAdapter thirdPlan);

  @Nullable
  public PlanDetailAdapter getFirstPlan() {
    return firstPlan;
  }

  /**
   * The boolean getters use the get prefix, not is; each flag is false until something assigns it.
   */
  public boolean getPlanOne() {
    return planOne;
  }

  @Nullable
  public PlanDetailAdapter getSecondPlan() {
    return secondPlan;
  }

  public boolean getPlanTwo() {
    return planTwo;
  }

  @Nullable
  public PlanDetailAdapter getThirdPlan() {
    return thirdPlan;
  }

  public boolean getPlanSelected() {
    return planSelected;
  }

  @Nullable
  public String getPlanCode() {
    return planCode;
  }
}
