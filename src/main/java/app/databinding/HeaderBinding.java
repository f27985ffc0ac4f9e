/*
 * Binds a header made of a title and a content list. The title is set through TextAttributeAdapter
 * with an optional link-click listener, and the content layout is populated from a delivery model.
 * setTmoModel and setTextStyle each store a value, OR in their own bit (0x1 or 0x2), notify
 * observers and request a rebind. executeBindings then redraws only the part whose bit, or the
 * full-invalidation bit 0x4, is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.HeaderContentView;

public class HeaderBinding extends HeaderContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // Only the content view is found by ID, in slot 3. Slots 0 to 2 are the container, title
        // and content layouts, which the constructor reads and clears tags on.
        viewIdMap.put(R.id.content_view, 3);
    }

    private final LinearLayout containerLayout;
    private final TextView titleView;
    private final LinearLayout contentLayout;

    public HeaderBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView,
            ViewDataBinding.mapBindings(bindingComponent, rootView, 4,
                includes, viewIdMap));
    }
    private HeaderBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Only the content view is passed to the parent. The other three views are kept in this
        // class's own fields.
        super(bindingComponent, root, 0
            , (HeaderContentView) bindings[3]
            );
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is part of both masks 0x6 and 0x5, so a full invalidation redraws the title and
            // repopulates the content.
            mDirtyFlags = 0x4L;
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
        // IDs 172 and 517 route to the two setters, with the cast deciding the accepted type. Any
        // other ID returns false.
        if (172 == variableId) {
            setTmoModel((au.com.velnelor.express.moa.tmo.DeliveryAdapter) variable);
        }
        else if (517 == variableId) {
            setTextStyle((TextAttributeAdapter.OnLinkClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTmoModel(@Nullable au.com.velnelor.express.moa.tmo.DeliveryAdapter TmoModel) {
        this.tmoModel = TmoModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }
    public void setTextStyle(@Nullable TextAttributeAdapter.OnLinkClickListener TextStyle) {
        this.textStyle = TextStyle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(517);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read once, so the title and the content in one pass use the same values.
        au.com.velnelor.express.moa.tmo.DeliveryAdapter tmoModel = this.tmoModel;
        TextAttributeAdapter.OnLinkClickListener textStyle = this.textStyle;
        // Mask 0x6 is a text style change (0x2) or a full invalidation (0x4). For example, after
        // only setTextStyle the flags are 0x2: the title is redrawn, but the 0x5 test fails and
        // the content layout is left as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            TextAttributeAdapter.setTextValue(this.titleView, titleView.getResources().getString(2131958266), textStyle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The content layout is repopulated from the model on a model change (0x1) or a full
            // invalidation (0x4). A null model is passed through unchanged.
            app.binding.ViewGroupBindings.populateAdapter(this.contentLayout, tmoModel, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): tmoModel
        flag 1 (0x2L): textStyle
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
