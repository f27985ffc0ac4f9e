/*
 * Holds a username field, a password field, a button and a text view from a linear-layout login
 * form, with no variables or expressions. Construction maps five slots and casts four of them into
 * the LoginBinding fields. The dirty-flag methods only track the first pending pass.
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

import au.com.velnelor.express.views.widgets.edittexts.PasswordEditText;
import au.com.velnelor.express.views.widgets.edittexts.UsernameEditText;

public class LoginFormBinding extends LoginBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;
    /**
     * -1 marks all bits pending until the constructor's invalidateAll sets only 0x1;
     * executeBindings then resets it to 0, after which hasPendingBindings returns false.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        includedLayouts = null;
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.usernameEditText, 1);
        viewIdsMap.put(R.id.passwordEditText, 2);
        viewIdsMap.put(R.id.button2, 3);
        viewIdsMap.put(R.id.textView34, 4);
    }

    public LoginFormBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Slot 0 is the root and slots 1 to 4 follow the ids above, which is why the array holds
        // five entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdsMap));
    }

    private LoginFormBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The slots are passed in the superclass constructor's parameter order, not in id order:
        // slot 3 comes first and slot 1 last.
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (TextView) bindings[4]
                , (PasswordEditText) bindings[2]
                , (UsernameEditText) bindings[1]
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
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as accepted although none is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending state; no view is touched.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
