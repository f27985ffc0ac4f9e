/*
 * Fills an info-box layout from three inputs: a MessageAdapter that populates contentLayout, a
 * loading flag that shows or hides the InfoBoxView, and a label shown as the middle text of a
 * LabelValueAppearanceView. The bits are viewState 0x1, loading 0x2, label 0x4 and full refresh
 * 0x8. Each setter marks its bit and requests a rebind. executeBindings copies and clears the
 * mask, then updates only the views whose bit or the refresh bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBindingAdapters;
import app.binding.ViewGroupBindings;

import app.order.MessageAdapter;

import au.com.velnelor.express.views.layouts.InfoBoxView;
import au.com.velnelor.express.views.layouts.LabelValueAppearanceView;

@SuppressWarnings("unchecked")
public class InfoBoxBinding4 extends ConfigBinding {



    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    static {
        // With no id table, all four views are found through their tags.
        sViewsWithIds = null;
    }

    private final LinearLayout rootLayout;

    private final LinearLayout contentLayout;

    private final LabelValueAppearanceView labelView;
    private final InfoBoxView infoBox;

    public InfoBoxBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private InfoBoxBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives no views; all four slots are kept as fields here.
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (au.com.velnelor.express.views.layouts.LabelValueAppearanceView) bindings[1];
        this.labelView.setTag(null);
        this.infoBox = (au.com.velnelor.express.views.layouts.InfoBoxView) bindings[2];
        this.infoBox.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of all three section masks, so the first pass writes the label, the
                // visibility and the content.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewState((MessageAdapter) variable);
        }
        else if (321 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (532 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(@Nullable MessageAdapter viewState) {
        this.viewState = viewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(321);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String label) {
        this.label = label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(532);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageAdapter viewState = this.viewState;
        boolean loading = this.loading;
        java.lang.String label = this.label;

        // 0xc combines the label bit (0x4) with the refresh bit (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.labelView.setMiddleText(label);
        }
        // 0xa combines the loading bit (0x2) with the refresh bit.
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            ViewBindingAdapters.setVisible(this.infoBox, loading);
        }
        // 0x9 combines the viewState bit (0x1) with the refresh bit. The adapter is passed along
        // with a null third argument.
        if ((dirtyFlags & 9L) != 0) {
            // api target 1

            ViewGroupBindings.populateAdapter(this.contentLayout, viewState, null);
        }
    }
}
