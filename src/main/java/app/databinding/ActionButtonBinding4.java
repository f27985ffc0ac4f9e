/*
 * Binds a layout whose root LinearLayout holds one Button, found by R.id.button, and accepts a
 * single listener variable. The constructor maps two view slots, hands the button to the base
 * class and calls invalidateAll so that a rebind is requested. executeBindings has nothing to
 * write to the views. It only clears the pending bits that hasPendingBindings reports.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.velnelor.express.R;

public class ActionButtonBinding4 extends ActionButtonBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        // The button goes to slot 1 and the root is slot 0, so mapBindings is asked for two slots.
        viewIdMap.put(R.id.button, 1);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Every bit starts set, so the binding counts as pending until the first executeBindings. The
     * constructor's invalidateAll then narrows this to 0x2.
     */
    private long dirtyFlags = -1L;

    public ActionButtonBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    private ActionButtonBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only stores the listener. No dirty bit is set and no rebind is requested.
     */
    public void setListener(@Nullable swipe.ActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 16 routes to setListener. A value of another type throws ClassCastException,
        // and any other id makes the method return false.
        if (16 == variableId) {
            setListener((swipe.ActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
