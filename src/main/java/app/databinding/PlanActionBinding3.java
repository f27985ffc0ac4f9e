/*
 * Holds a plan action row: an action button, a container layout and an included
 * CharSequenceBinding used as the plan card. It has a bindable plan name and a PlanAction2 value,
 * each with an abstract setter, and declares no getters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PlanActionBinding3 extends ViewDataBinding {
    @NonNull
    public final android.widget.Button actionButton;
    /**
     * This is a nested binding, so the plan card's own views are reached through planCard.
     */
    @NonNull
    public final CharSequenceBinding planCard;
    @NonNull
    public final android.widget.LinearLayout container;
  // variables
  @Bindable
  protected String planName;
  @Bindable
  protected adapters.PlanAction2 planAction;

    protected PlanActionBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button actionButton
        , CharSequenceBinding planCard
        , android.widget.LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.planCard = planCard;
        this.container = container;
    }

  public abstract void setPlanAction(@Nullable adapters.PlanAction2 planAction);

  public abstract void setPlanName(@Nullable String planName);

}
