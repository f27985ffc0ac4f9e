/*
 * Maps the date-of-birth layout's views into fields of the base class and binds no variables. The
 * constructor maps ten slots: the root comes from its tag and slots 1 to 9 come from the view ids
 * in the static block. It hands those nine views to the superclass in a fixed order.
 * executeBindings only clears the dirty flag, so after the first pass hasPendingBindings reports
 * false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.edittexts.DateOfBirthEditText;

public class DateOfBirthBinding extends DateOfBirthBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public DateOfBirthBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, includedLayouts, viewsWithIds));
    }

    private DateOfBirthBinding(@Nullable DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        // The argument order must match the superclass constructor, and each slot number comes
        // from viewsWithIds below. For example, R.id.dob_error maps to slot 9, which is passed
        // last as a TextView.
        super(component, root, 0, (TextView) bindings[2], (Button) bindings[8], (TextView) bindings[7], (DateOfBirthEditText) bindings[4], (TextView) bindings[3], (Group) bindings[5], (TextView) bindings[1], (ImageView) bindings[6], (TextView) bindings[9]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * There are no expressions to evaluate, so the only work is clearing the flag that
     * invalidateAll set to 1.
     */
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        super.requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        includedLayouts = null;
        // Each put maps a view id to the array slot that mapBindings fills. Slot 0 is left for the
        // root, which is found by its tag.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131363165, 1);
        viewsWithIds.put(2131362288, 2);
        viewsWithIds.put(2131362776, 3);
        viewsWithIds.put(2131362775, 4);
        viewsWithIds.put(2131362879, 5);
        viewsWithIds.put(2131363201, 6);
        viewsWithIds.put(2131362774, 7);
        viewsWithIds.put(2131362335, 8);
        viewsWithIds.put(R.id.dob_error, 9);
    }
}
