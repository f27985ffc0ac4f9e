/*
 * Concrete binding for a layout with no variables. The constructor maps seven view slots from the
 * inflated root, casts slots 1 to 6 into ActivityCardBinding6, tags the root and schedules a first
 * pass, and that pass only clears the dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import au.com.velnelor.express.views.layouts.ActivityCardView;

/**
 * Binding of layout card_donate_tile: the root is slot 0, the views of ActivityCardBinding6 in
 * slots 1 to 6.
 */
public class ActivityCardBinding7 extends ActivityCardBinding6 {

    /**
     * Starts at -1, with every bit set, so the binding already counts as pending before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityCardBinding7(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-entry array in which slot 0 is the root; the two nulls mean
        // there is no include table and no id lookup table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private ActivityCardBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ActivityCardView) bindings[2]
            , (Guideline) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one bit is needed because the layout has no variable bits to track.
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
        // Returns false for every id, since this layout declares no variables.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the flags is the whole pass and makes
            // hasPendingBindings return false.
            mDirtyFlags = 0L;
        }
    }
}
