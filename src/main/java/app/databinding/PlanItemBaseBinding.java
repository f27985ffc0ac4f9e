/*
 * Base of a plan binding: one LinearLayout container given at construction, and a plan variable
 * that only a subclass stores through setPlan.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.binding.ViewGroupBindings;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class PlanItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout container;

    /**
     * Null until setPlan stores a value; protected, so only subclasses and this package read it.
     */
    @Bindable
    protected au.com.velnelor.express.moa.plan.PlanSimInfoAdapter plan;

    protected PlanItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        // Final, so the container is the same view for the binding's whole life.
        this.container = container;
    }

    public abstract void setPlan(@Nullable au.com.velnelor.express.moa.plan.PlanSimInfoAdapter plan);
}
