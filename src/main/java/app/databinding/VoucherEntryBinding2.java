/*
 * Binding for a voucher entry row with a root linear layout, a voucher number field and an add
 * button. No variables are bound, so it only tracks whether the first pass has run: invalidateAll
 * sets bit 0x1 and executeBindings clears it without changing a view.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VoucherEntryBinding2 extends VoucherEntryBinding  {

    @Nullable

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        // The field and the button are found by id into slots 1 and 2 of the three-slot array;
        // slot 0 is the tagged root.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.voucher_number, 1);
        viewIds.put(R.id.add_voucher, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private long dirtyFlags = -1L;
    public VoucherEntryBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private VoucherEntryBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The base class takes the button (slot 2) before the voucher number field (slot 1).
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (au.com.velnelor.express.views.widgets.edittexts.VoucherNumberEditText) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared, because the other two views were located by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only the pending flags are cleared
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
