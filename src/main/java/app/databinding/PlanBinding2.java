/*
 * Wraps one container layout and a bindable PlanSimInfoAdapter; the concrete binding implements
 * setPlan.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.plan.PlanSimInfoAdapter;

public abstract class PlanBinding2 extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout container;
  // variables
  @Bindable
  protected PlanSimInfoAdapter plan;

    protected PlanBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

  public abstract void setPlan(@Nullable PlanSimInfoAdapter plan);

  /**
   * Returns the stored plan field, null until a subclass assigns it.
   */
  @Nullable
  public PlanSimInfoAdapter getPlan() {
    return plan;
  }
}
