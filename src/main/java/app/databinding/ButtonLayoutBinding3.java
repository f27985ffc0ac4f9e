/*
 * Holds the views of a layout whose root is a LinearLayout for the androidx data binding library.
 * It has no bound variables, so a rebind only clears the dirty flag. The static id table tells
 * mapBindings which slot each child with an id fills. The private constructor hands slots 1 to 5
 * to the superclass and keeps slot 0 as the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.ButtonLayout;

public class ButtonLayoutBinding3
extends ButtonLayoutBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Id-to-slot table read by mapBindings; the count of 6 passed below covers slot 0 for the
        // root plus these five entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362741, 1);
        sViewsWithIds.put(2131364638, 2);
        sViewsWithIds.put(2131362418, 3);
        sViewsWithIds.put(2131364166, 4);
        sViewsWithIds.put(2131364471, 5);
    }

    public ButtonLayoutBinding3(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ButtonLayoutBinding3.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ButtonLayoutBinding3(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which matches onFieldChange returning
        // false; the casts must follow the slot numbers in the id table.
        super(dataBindingComponent, root, 0, (ButtonLayout)bindings[3], (TextView)bindings[1], (Button)bindings[4], (TextView)bindings[5], (TextView)bindings[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Replaces the -1 with the single dirty bit and schedules a rebind.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
