/*
 * Binds the get-started screen. The constructor passes six views from slots 1 to 6 (a button, two
 * text views, a pager, tabs and a relative layout) to the superclass and queues a bind. There are
 * no variables, so each bind only clears the dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding of layout fragment_esim_get_started: the root is slot 0, the views of TabPagerBinding in
 * slots 1 to 6.
 */
public class TabsBinding2 extends TabPagerBinding {

    /**
     * Every bit is set at first, so the binding counts as pending until invalidateAll in the
     * constructor sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public TabsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six views. No id table is passed, so each view must carry a
        // binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private TabsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot order, and the superclass takes the views in this same order.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (TextView) bindings[2]
            , (ViewPager2) bindings[3]
            , (TextView) bindings[4]
            , (TabLayout) bindings[5]
            , (RelativeLayout) bindings[6]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // No variable exists, so every id is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind; no view is written here.
            mDirtyFlags = 0L;
        }
    }
}
