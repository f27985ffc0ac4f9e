/*
 * Base for a plan item row with an icon, a container and a badge image, plus a bindable PlanItem
 * that subclasses set through setPlanItem. No getter is declared for the plan item.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.subscription.model.PlanItem;

public abstract class PlanItemBinding6 extends ViewDataBinding {
  public final ImageView icon;

  public final LinearLayout container;

  public final ImageView badge;

  @Bindable
  protected PlanItem mPlanItem;

  protected PlanItemBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout container, ImageView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.badge = badge;
  }

  public abstract void setPlanItem(PlanItem planItem);
}
