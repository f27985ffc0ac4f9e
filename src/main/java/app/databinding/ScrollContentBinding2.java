/*
 * A concrete binding for a scrollable screen with a header, back and close buttons, a title and a
 * nested scroll view. It has no bound variables, so executeBindings only clears the dirty flag.
 * The constructor maps the six views, hands five of them to ScrollableContentBinding2 and
 * schedules a first pass with invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class ScrollContentBinding2 extends ScrollableContentBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 1 to 5 hold these views by id. Slot 0 is the root LinearLayout, which gives the
        // size of 6 used in mapBindings.
        viewIdMap.put(R.id.header_layout, 1);
        viewIdMap.put(R.id.back_button, 2);
        viewIdMap.put(R.id.close_button, 3);
        viewIdMap.put(R.id.title_text, 4);
        viewIdMap.put(R.id.scroll_view, 5);
    }

    private long dirtyFlags = -1L;

    private final LinearLayout rootLayout;

    public ScrollContentBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    private ScrollContentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass's parameter order, not in slot order, so
        // bindings[3] comes first.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ConstraintLayout) bindings[2],
                (TextView) bindings[4], (NestedScrollView) bindings[5], (ImageView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used. It keeps hasPendingBindings true until executeBindings
            // runs.
            dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for every id and stores nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
