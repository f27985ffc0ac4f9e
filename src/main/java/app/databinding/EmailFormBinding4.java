/*
 * Binds a form layout that holds no data expressions. The constructor maps six view slots and
 * hands slots 1–5 to the superclass, which holds those views. No variable affects any view, so
 * executeBindings only clears the pending flag. As a result, hasPendingBindings is true only
 * between invalidateAll and the next binding pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class EmailFormBinding4 extends EmailFormBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each view ID is mapped to its slot in the bindings array, and that slot decides which
        // constructor argument the view becomes. For example, saveButton in slot 5 is passed first
        // to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.visibilityImage, 1);
        sViewsWithIds.put(R.id.passwordField, 2);
        sViewsWithIds.put(R.id.confirmPasswordField, 3);
        sViewsWithIds.put(R.id.emailField, 4);
        sViewsWithIds.put(R.id.saveButton, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public EmailFormBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                             @NonNull View root) {
        // There are six slots: slot 0 holds the root LinearLayout, and slots 1–5 come from the ID
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private EmailFormBinding4(androidx.databinding.DataBindingComponent bindingComponent,
                              @NonNull View root, @NonNull final Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (au.com.velnelor.express.views.widgets.edittexts.EmailEditText) bindings[2]
                , (au.com.velnelor.express.views.widgets.edittexts.EmailEditText) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, because a full refresh is the only kind of change this
            // binding tracks.
            mDirtyFlags = 0x1L;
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No views are updated, because nothing in this layout depends on a variable. Clearing
            // the flag is all that is needed to end the pending state.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
