/*
 * Binds a relative button layout whose only bound effect is a content description on its
 * RelativeLayout container. The description is built from two string resources on each full
 * refresh. The icon and label are found by id, the container without one, and all three go to the
 * base class. There are no variables, so bit 0x1 from invalidateAll is the only state
 * executeBindings acts on.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.velnelor.express.R;

public class RelativeContentDescriptionBinding extends RelativeButtonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Icon and label take slots 2 and 3. Slot 0 is the root and slot 1 the container, so
        // mapBindings needs four slots.
        viewIdMap.put(R.id.icon, 2);
        viewIdMap.put(R.id.label, 3);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public RelativeContentDescriptionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    private RelativeContentDescriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.Button) bindings[3]
                , (android.widget.RelativeLayout) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Applied only when getBuildSdkInt() reports 4 or higher. The inner string is the
            // outer one's format argument.
            if (getBuildSdkInt() >= 4) {
                this.container.setContentDescription(container.getResources().getString(2131951656, container.getResources().getString(2131955280)));
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only bit 0x1 is ever set, and it is exactly what executeBindings tests.
                mDirtyFlags = 0x1L;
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
        // Returns true for any id without storing anything.
        return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
