/*
 * Binds an order summary row. An order id is shown in the middle text of a label-value view, and a
 * list container is filled from a product adapter and an item click listener. The setters for
 * plan, state and order each record a dirty bit and schedule a rebind. executeBindings reads and
 * clears those bits under the lock, then applies only the parts whose inputs changed. Bit 0x8
 * marks a full rebind; invalidateAll sets it during construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewGroupBindings;
import au.com.velnelor.express.moa.tmo.ProductAdapter;
import au.com.velnelor.express.moa.tmo.models.OrderModel;
import au.com.velnelor.express.views.layouts.LabelValueAppearanceView;

public class LabelValueOrderBinding extends OrderSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No views are located by id, so every slot in the three-element mapBindings result comes from
     * binding tags: 0 is the root layout, 1 the value view and 2 the container.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LabelValueAppearanceView valueView;

    private long dirtyFlags = -1L;

    public LabelValueOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LabelValueOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The container at slot 2 goes to the superclass, which exposes it as the inherited
        // container field whose tag is cleared below.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueView = (LabelValueAppearanceView) bindings[1];
        this.valueView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. An unmatched id
        // returns false.
        if (16 == variableId) {
            setPlan((au.com.velnelor.express.moa.tmo.ProductAdapter) variable);
        } else if (450 == variableId) {
            setState((app.binding.ViewGroupBindings.ItemClickListener) variable);
        } else if (530 == variableId) {
            setOrder((au.com.velnelor.express.moa.tmo.models.OrderModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlan(@Nullable ProductAdapter plan) {
        this.mPlan = plan;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setState(@Nullable ViewGroupBindings.ItemClickListener state) {
        this.mState = state;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(450);
        super.requestRebind();
    }

    @Override
    public void setOrder(@Nullable OrderModel order) {
        this.mOrder = order;
        synchronized (this) {
            // Order bit 0x4 is part of mask 0xc but not of 0xb, so a new order refreshes the id
            // text without refilling the container.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(530);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        au.com.velnelor.express.moa.tmo.ProductAdapter plan = mPlan;
        app.binding.ViewGroupBindings.ItemClickListener state = mState;
        // Stays null when the order is null, so setMiddleText then receives null.
        java.lang.String orderId = null;
        au.com.velnelor.express.moa.tmo.models.OrderModel order = mOrder;

        // 0xc is order (0x4) or invalidate-all (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

            if (order != null) {
                orderId = order.getOrderId();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.valueView.setMiddleText(orderId);
        }
        // 0xb is plan (0x1), state (0x2) or invalidate-all (0x8). For example, flags of 0x4 give
        // 0x4 & 0xb = 0, so only the text update above runs.
        if ((dirtyFlags & 0xbL) != 0) {
            app.binding.ViewGroupBindings.populateAdapter(this.container, plan, state);
        }
    }
}
