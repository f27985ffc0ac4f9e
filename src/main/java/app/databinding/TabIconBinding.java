/*
 * Binds the data add-on home screen. The constructor hands an image view in slot 1 and a tab group
 * in slot 2 to the superclass, then queues a bind. setSelectedTab stores the tab and sets dirty
 * bit 0x1, and invalidateAll sets 0x2. executeBindings clears both without writing to any view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.com.velnelor.express.views.widgets.SingleTabGroup;

/**
 * Binding of layout fragment_data_addon_home: the root is slot 0, the views of TabBinding in slots
 * 1 to 2. Each variable is kept for the screen and marks its own dirty bit; 0x2 is a full rebind.
 */
public class TabIconBinding extends TabBinding {

    /**
     * Every bit is set at first, so the binding is pending until the constructor's invalidateAll
     * sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public TabIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the image view and the tab group.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private TabIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (SingleTabGroup) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No id is matched, so the selected tab has to be set through setSelectedTab.
        return false;
    }

    @Override
    public void setSelectedTab(@Nullable String selectedTab) {
        this.selectedTab = selectedTab;
        synchronized (this) {
            // Uses OR so that a pending full rebind is kept; for example, 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Clears all bits at once, so hasPendingBindings reports false after one pass.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
