/*
 * Binds an external-account layout that has no variables. It finds the account number field and
 * link button by id, hands them to ExternalAccountBinding and keeps the root LinearLayout. The
 * dirty-flag word only tracks whether the initial pass is still pending: invalidateAll sets it and
 * executeBindings just clears it, because no data is bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import au.com.velnelor.express.views.widgets.edittexts.ExternalAccountNumberEditText;

public class ExternalAccountBinding2 extends ExternalAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIndexes;

    static {
        // These ids fill slots 1 and 2 of the three-entry bindings array, and slot 0 holds the
        // root.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.external_account_number, 1);
        viewIndexes.put(R.id.link_button, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public ExternalAccountBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots, which the private constructor then casts by index, so the
        // count and the view indexes above must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIndexes));
    }

    private ExternalAccountBinding2(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (ExternalAccountNumberEditText) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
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
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only resets the flags, and hasPendingBindings reports
            // false afterwards.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
