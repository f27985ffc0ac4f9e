/*
 * Binds an info box layout, showing or hiding its root container according to the expanded
 * variable, which is set through setVariable id 385 or setExpanded. Setting it marks bit 0x1 and
 * requests a rebind. executeBindings then applies the visibility; a full invalidate (bit 0x2) does
 * the same.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBindingAdapters;
import au.com.velnelor.express.R;
import au.com.velnelor.express.views.layouts.InfoBoxView;

public class InfoBoxBindingImpl extends InfoBoxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The InfoBoxView is found by its id and placed in slot 1; no binding expressions touch it
     * here.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.information_content_layout, 1);
    }
    // views
    @NonNull
    private final LinearLayout container;

    public InfoBoxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    private InfoBoxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are watched, so onFieldChange has nothing to handle; the third view
        // argument is passed as null.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (InfoBoxView) bindings[1]
            , null
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
            if (385 == variableId) {
                setExpanded((boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(385);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean expanded = this.mExpanded;

        if ((dirtyFlags & 0x3L) != 0) {
            // A collapsed box hides the whole container, including the InfoBoxView inside it.
            ViewBindingAdapters.setVisible(this.container, expanded);
        }
    }
    // dirty flag: 0x1 expanded, 0x2 constant bindings
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setModel(au.com.velnelor.express.moa.tmo.FetchActivationAdapter Model) {
        this.mModel = Model;
    }
}
