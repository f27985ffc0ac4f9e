/*
 * Binds a contact view model to a layout with an email field and two buttons. Setting the model
 * registers it as observed slot 0, and its property changes turn into dirty bits through
 * onFieldChange. executeBindings later writes the model's name into the email input and its
 * validity into the cancel button's enabled state. All dirty state lives in mDirtyFlags, guarded
 * by the instance lock; setters and change callbacks only set bits and request a rebind, and views
 * are touched only when the binding pass runs.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.velnelor.express.moa.fragment.ContactPickFragment;

public class ActionButtonsBinding extends ConfirmEmailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.confirm, 4);
    }
    // dirty flags: 0x1 viewModel, 0x2 viewModel.name, 0x4 viewModel.valid, 0x8 rebind all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActionButtonsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated layout into a 5-slot view array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActionButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the view model that setViewModel
        // registers.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[1]
        );
        this.cancelButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emailInput.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (124 == variableId) {
            setViewModel((ContactPickFragment.ContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ContactPickFragment.ContactViewModel ViewModel) {
        // Registers the model in observed slot 0, so its property notifications arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onButtonStateChanged((ContactPickFragment.ContactViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id from the model to a dirty bit: 0 marks the whole model (0x1), 125 marks
     * the name bit 0x2 and 834 marks the valid bit 0x4. Returning true asks the library to rebind;
     * any other id returns false and is ignored.
     */
    private boolean onButtonStateChanged(ContactPickFragment.ContactViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 125) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 834) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        au.com.velnelor.express.moa.fragment.ContactPickFragment.ContactViewModel mViewModel = this.mViewModel;
        boolean viewModelValid = false;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xb covers the model, name and rebind-all bits. For example, a name-only change
                // (0x2) reads getName but skips isValid and leaves the button untouched.
                if ((dirtyFlags & 0xbL) != 0 && mViewModel != null) {
                    // read viewModel.name
                    viewModelName = mViewModel.getName();
                }
                if ((dirtyFlags & 0xdL) != 0 && mViewModel != null) {
                    // read viewModel.valid
                    viewModelValid = mViewModel.isValid();
                }
        }
        // With a null model, viewModelValid stays false, so the cancel button is disabled.
        if ((dirtyFlags & 0xdL) != 0) {
            this.cancelButton.setEnabled(viewModelValid);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelName);
        }
    }
}
