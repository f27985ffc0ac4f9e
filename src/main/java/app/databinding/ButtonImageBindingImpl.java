/*
 * Binds content_button_image, a layout that has no variables. The constructor finds the image and
 * the button by id, hands them to the base class, clears the root's layout tag and schedules one
 * rebind. That rebind only clears the dirty flag. After it, hasPendingBindings stays false,
 * because no setter or field change ever sets a bit again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of content_button_image: an image above a button, with no variables.
 */
public class ButtonImageBindingImpl extends ButtonImageBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to an array slot: the image to 1 and the button to 2. Slot 0 holds the
        // root, which is why mapBindings is given a length of 3.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.button, 2);
    }

    private long mDirtyFlags = -1L;

    public ButtonImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ButtonImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the button before the image, so slot 2 is passed ahead of
        // slot 1.
        super(bindingComponent, root, 0, (Button) bindings[2], (ImageView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
