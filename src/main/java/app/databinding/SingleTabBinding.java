/*
 * Binds the tabs screen. Two text views and a tab group from slots 1 to 3 go to the superclass. A
 * title arrives either through setTitle or through setVariable with id 783. Both paths store it,
 * set dirty bit 0x1, notify observers of that id and request a rebind. executeBindings then clears
 * the flags without writing the title to a view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.com.velnelor.express.views.widgets.SingleTabGroup;

/**
 * Binding of layout fragment_for_you_tabs: the root is slot 0, the views of TabGroupBinding in
 * slots 1 to 3. Each variable is kept for the screen and marks its own dirty bit; 0x2 is a full
 * rebind.
 */
public class SingleTabBinding extends TabGroupBinding {

    /**
     * Every bit is set at first, so the binding is pending until the constructor's invalidateAll
     * sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public SingleTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private SingleTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (SingleTabGroup) bindings[3]);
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
        // Only id 783 is handled, and any other id returns false. A value under this id that is
        // not a String makes the cast throw ClassCastException.
        if (783 == variableId) {
            setTitle((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            // Uses OR so that a pending full rebind (0x2) survives; for example, the flags become
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Runs after the field and the flag are updated, so listeners reading the property see the
        // new title.
        notifyPropertyChanged(783);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
