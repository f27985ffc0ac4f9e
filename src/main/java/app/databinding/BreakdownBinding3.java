/*
 * Abstract data binding base for a layout bound to a single Breakdown variable; a concrete
 * subclass supplies setBreakdown, and the protected field starts null.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import au.com.velnelor.express.moa.bill.details.Breakdown;

public abstract class BreakdownBinding3 extends androidx.databinding.ViewDataBinding {
    // variables
    @Bindable
    protected Breakdown breakdown;

    protected BreakdownBinding3(Object bindingComponent, android.view.View root,
        int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    /**
     * Accepts null as a valid value.
     */
    public abstract void setBreakdown(@Nullable Breakdown breakdown);
}
