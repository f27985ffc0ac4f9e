/*
 * Binds a group of four header views. Three get accessibility content descriptions from string
 * resources, and the fourth, found by R.id.fourth_item, is handed to the base class. One variable,
 * visible, controls the root layout's visibility. setVisible sets bit 0x1 and invalidateAll sets
 * 0x2, and executeBindings clears the bits under the lock before applying whatever is dirty. The
 * content descriptions depend on no variable, so they are set only on a full refresh.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.velnelor.express.R;

public class HeaderContentGroupBinding extends HeaderContentBinding9 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        // Slot 4. The root and the other three headers are slots 0 to 3 and are not looked up by
        // id, so mapBindings is asked for five slots.
        viewIdMap.put(R.id.fourth_item, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final au.com.velnelor.express.views.layouts.HeaderContentView firstHeader;
    @NonNull
    private final au.com.velnelor.express.views.layouts.HeaderContentView secondHeader;
    @NonNull
    private final au.com.velnelor.express.views.layouts.HeaderContentView thirdHeader;
    /**
     * Every bit starts set until the constructor's invalidateAll replaces this with 0x2.
     */
    private long dirtyFlags = -1L;

    public HeaderContentGroupBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    private HeaderContentGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (au.com.velnelor.express.views.layouts.HeaderContentView) bindings[4]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstHeader = (au.com.velnelor.express.views.layouts.HeaderContentView) bindings[1];
        this.firstHeader.setTag(null);
        this.secondHeader = (au.com.velnelor.express.views.layouts.HeaderContentView) bindings[2];
        this.secondHeader.setTag(null);
        this.thirdHeader = (au.com.velnelor.express.views.layouts.HeaderContentView) bindings[3];
        this.thirdHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setVisible(boolean visible) {
        // Bit 0x1 re-applies only the root visibility. 838 is the same id setVariable matches.
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(838);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean visible = this.visible;
        // 0x3 means a visible change or a full refresh, so invalidateAll also re-applies the
        // current visibility.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setVisible(this.rootLayout, visible);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The descriptions are set only when getBuildSdkInt() reports 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.firstHeader.setContentDescription(firstHeader.getResources().getString(2131958831));
                this.secondHeader.setContentDescription(secondHeader.getResources().getString(2131958834));
                this.thirdHeader.setContentDescription(thirdHeader.getResources().getString(2131958825));
            }
        }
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
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 also falls inside the 0x3 visibility mask, so a full refresh covers both
                // blocks.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (838 == variableId) {
            // The value is cast to Boolean and unboxed. A null therefore throws
            // NullPointerException, and a non-Boolean throws ClassCastException.
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
