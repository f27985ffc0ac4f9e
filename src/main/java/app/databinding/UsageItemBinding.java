/*
 * Binds one usage component to a label-value view: the component's description becomes the label,
 * and its display amount, passed through UsageUtils.formatWithLabel, becomes the value. setUsage
 * stores into mUsage, sets bit 1 and requests a rebind. invalidateAll sets bit 2, and
 * executeBindings copies and clears the bits under the lock, then rewrites both texts when either
 * bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.usage.UsageUtils;
import au.com.velnelor.express.views.layouts.LabelValueAppearanceView;
import au.com.velnelor.portal.express.mobileapi.model.common.UsageComponent;

public class UsageItemBinding extends UsageBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;

    // Fields
    private long dirtyFlags = -1L;
    private final LinearLayout container;

    private final LabelValueAppearanceView usageView;

    public UsageItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includes, viewsWithIds));
    }

    private UsageItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);

        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.usageView = (LabelValueAppearanceView) bindings[1];
        this.usageView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setUsage(UsageComponent usage) {
        // The id passed to notifyPropertyChanged is the same id setVariable routes to this setter.
        this.mUsage = usage;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(829);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        UsageComponent usage;
        String amount;
        String label;
        synchronized (this) {
            long pending = this.dirtyFlags;
            this.dirtyFlags = 0;
            dirtyFlags = pending;
        }
        usage = this.mUsage;
        String labelText = null;
        // Mask 3 covers setUsage and full rebind. A null usage gives a null label and a null
        // amount, and formatWithLabel is still called with that null.
        if ((dirtyFlags & 3) != 0) {
            if (usage != null) {
                amount = usage.getAmountDisplay();
                label = usage.getDescription();
            } else {
                amount = null;
                label = null;
            }
            amount = UsageUtils.formatWithLabel(amount);
            labelText = label;
        } else {
            amount = null;
        }
        if ((dirtyFlags & 3) != 0) {
            this.usageView.setLabel(labelText);
            this.usageView.setValue(amount);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed; 2 is within mask 3, so any pending bit 1 is still
            // covered.
            this.dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (829 == variableId) {
            setUsage((UsageComponent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
