/*
 * Binds a layout of nine mapped slots: the root and eight views handed up to OptionsBinding2. The
 * three option setters each store their value, OR in a dirty bit and request a rebind.
 * executeBindings only clears the flags, so no view is ever written here and the stored options
 * are for the screen's own code. The constructor maps the views, tags the root, then calls
 * invalidateAll to schedule the first pass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_mastercard_enrollment: the root is slot 0, the views of
 * OptionsBinding2 in slots 1 to 8. Each variable is kept for the screen and marks its own dirty
 * bit; 0x8 is a full rebind.
 */
public class PlanDetailBinding2 extends OptionsBinding2 {

    /**
     * Starts with every bit set, so hasPendingBindings is true even before invalidateAll narrows
     * it to 0x8 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public PlanDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots with no include or id tables, so every view is found by its binding tag: root
        // in slot 0, the eight views in slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }

    private PlanDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (TextView) bindings[4]
            , (CheckBox) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]);
        // Links the root view to this binding so the data binding library can find the binding
        // from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so bits set by the setters are replaced; executeBindings
            // never reads which bits are set, so nothing is lost.
            mDirtyFlags = 0x8L;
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
        // Every variable id gives false, so generic variable setting changes nothing and only the
        // typed setters store options.
        return false;
    }

    @Override
    public void setFirstOption(boolean firstOption) {
        // The field is written before the bit is marked, so the pass that follows sees the new
        // value.
        this.firstOption = firstOption;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setSecondOption(boolean secondOption) {
        this.secondOption = secondOption;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setThirdOption(boolean thirdOption) {
        this.thirdOption = thirdOption;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flags: after setFirstOption(true) the flags go from 0x1 back to 0
            // with no view touched.
            mDirtyFlags = 0L;
        }
    }
}
