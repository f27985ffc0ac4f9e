/*
 * Binds an info box layout to a FetchActivationAdapter model and an expanded flag. setModel sets
 * bit 0x1, setExpanded bit 0x2 and invalidateAll bit 0x4. executeBindings takes the bits under the
 * lock, refills the root layout's children from the model when 0x5 matches, and toggles the info
 * box's visibility when 0x6 matches.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewGroupBindings;
import au.com.velnelor.express.moa.tmo.FetchActivationAdapter;
import au.com.velnelor.express.views.layouts.HeaderContentAppearanceView;
import au.com.velnelor.express.views.layouts.InfoBoxView;

public class InfoBoxBinding2 extends InfoBoxBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 3 is filled by a view found by resource id, which is why the constructor clears tags
     * only on slots 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(2131364714, 3);
    }

    public InfoBoxBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private InfoBoxBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (InfoBoxView) bindings[2]
            , (HeaderContentAppearanceView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.infoBox.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setModel(FetchActivationAdapter Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(418);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FetchActivationAdapter model = mModel;
        boolean expanded = mExpanded;
        long expandedDirty = dirtyFlags & 0x6L;
        if ((0x5L & dirtyFlags) != 0L) {
            // Rebuilds the root layout's content from the model, passing null as the third
            // argument.
            ViewGroupBindings.populateAdapter(this.rootLayout, model, null);
        }
        if (expandedDirty != 0L) {
            // A collapsed state hides the info box and an expanded state shows it.
            ViewBindingAdapters.setVisible(this.infoBox, expanded);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is in both masks, so a full refresh repopulates the content and resets
            // visibility.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (16 == variableId) {
            setModel((FetchActivationAdapter) variable);
        } else {
            if (418 != variableId) {
                return false;
            }
            setExpanded((Boolean) variable);
        }
        return true;
    }
}
