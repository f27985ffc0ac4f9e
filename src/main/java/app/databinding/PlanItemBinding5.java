/*
 * Abstract binding base with one bindable PlanItemAdapter, an abstract setter and a getter; it
 * exposes no views.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.subscription.plan.PlanItemAdapter;

public abstract class PlanItemBinding5 extends ViewDataBinding {
    
    // BINDING FIELDS
    
    @Bindable
    protected PlanItemAdapter planItem;
    
    /**
     * The parameter named resource is passed on as the root view.
     */
    protected PlanItemBinding5(Object bindingComponent, View resource, int localFieldCount) {
        super(bindingComponent, resource, localFieldCount);
    }
    
    // SETTER AND GETTER
    
    public abstract void setPlanItem(PlanItemAdapter value);
    

    /**
     * Reads the protected field directly, which is null until assigned.
     */
    @Nullable
    public PlanItemAdapter getPlanItem() {
        return planItem;
    }
}
