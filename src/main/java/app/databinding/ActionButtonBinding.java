/*
 * Binds a linear-layout row holding a button and a text view to the inherited TextButtonBinding
 * fields, with no variables or expressions to evaluate. The public constructor maps the view tree
 * into three slots, and the private one casts those slots into the superclass fields. The
 * dirty-flag methods only track whether the first pass is still pending.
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

public class ActionButtonBinding extends TextButtonBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;
    /**
     * Starts with every bit set so the binding counts as pending; the constructor's invalidateAll
     * then narrows it to the single full-rebind bit 0x1.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        includedLayouts = null;
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.viewSpacer2, 1);
        viewIdsMap.put(R.id.textView33, 2);
    }

    public ActionButtonBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Slot 0 is the root layout and slots 1 and 2 come from the ids in viewIdsMap, so the
        // array holds three entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdsMap));
    }

    private ActionButtonBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (Button) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once the slots are mapped, and setRootTag then ties
        // this binding to the root view.
        this.rootLayout.setTag(null);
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
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set although nothing is stored, since this class declares
        // no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock; with no expressions nothing is applied afterwards, so
        // a pass only empties the pending state.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
