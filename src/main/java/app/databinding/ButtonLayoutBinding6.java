/*
 * Binds a linear-layout root and four views found by id, handing those views to the base class. It
 * keeps no variables, so invalidateAll only sets a dirty bit and executeBindings clears it without
 * touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.R;
import au.com.velnelor.express.views.layouts.ButtonLayout;

public class ButtonLayoutBinding6 extends PlanActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sparseIndices = new SparseIntArray();

    static {
        // The constructor casts slot 4 to Button, slots 2 and 1 to TextView and slot 3 to
        // ButtonLayout, so these indices must stay in step with those casts.
        sparseIndices.put(R.id.price_text1, 1);
        sparseIndices.put(R.id.note_text, 2);
        sparseIndices.put(R.id.power_icon, 3);
        sparseIndices.put(R.id.price_text, 4);
    }

    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings is true before the first pass.
     */
    private long dirtyFlags = -1;

    public ButtonLayoutBinding6(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, includes, sparseIndices));
    }

    private ButtonLayoutBinding6(DataBindingComponent component,
                                 View root,
                                 Object[] bindings) {
        super(component, root, 0,
                (Button) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (ButtonLayout) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses, and executeBindings never reads it.
            dirtyFlags = 1;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and discards the value, so callers see success though nothing
        // is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all a pass does, which makes hasPendingBindings false
            // afterwards.
            this.dirtyFlags = 0;
        }
    }
}
