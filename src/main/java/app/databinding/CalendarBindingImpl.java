/*
 * Binds a layout holding a title text view, a button and a CalendarView, and has no bound
 * variables. The only work in executeBindings happens on a full rebind: it sets the title's
 * content description from a string resource formatted with a second string resource.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CalendarBindingImpl extends CalendarBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;
    private final LinearLayout container;

    static {
        viewsWithIds = new SparseIntArray();
        // Two views are found by id into slots 2 and 3. The title in slot 1 and the root container
        // in slot 0 are found by their binding tags, which the constructor then clears.
        viewsWithIds.put(2131362687, 2);
        viewsWithIds.put(2131362390, 3);
    }

    @SuppressWarnings("UnusedDeclaration")
    public CalendarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private CalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (Button) bindings[3]
                , (CalendarView) bindings[2]
        );
        this.titleView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The local copy shadows the field. Reading and zeroing it inside the lock means a flag
        // set while views are being updated waits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // setContentDescription exists from API level 4, so builds below that skip it.
            if (getBuildSdkInt() >= 4) {
                this.titleView.setContentDescription(this.titleView.getResources().getString(2131951659, this.titleView.getResources().getString(2131952454)));
            }
        }
    }
}
