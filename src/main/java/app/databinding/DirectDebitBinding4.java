/*
 * Binds a direct debit screen whose layout includes a header, and feeds values from this binding
 * into that header's child binding. Four setters store a value and set one dirty bit each:
 * editable 0x1, saved 0x2, accountNumber 0x4 and account 0x8. invalidateAll sets the refresh bit
 * 0x10 and also invalidates the child. executeBindings takes and clears the mask and derives texts
 * and visibility from editable and saved. It pushes the account number, the saved state and a
 * fixed password string into the child, and ends each pass by executing the child's bindings.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import app.featureflags.FeatureFlags;
import au.com.velnelor.express.moa.subscription.directdebit.CreditCardAdapter;

public class DirectDebitBinding4 extends DirectDebitBinding3 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewIds;
    static {
        // Eight slots in all; the header include inside the root (slot 0) is inflated into slot 7.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0,
                new String[] {"layout_subscription_header"},
                new int[] {7},
                new int[] {R.layout.layout_subscription_header});
        // No views are found by id; every bound view carries a binding tag.
        viewIds = null;
    }

    private final android.widget.LinearLayout containerLayout;
    /**
     * Child binding of the included header. invalidateAll, hasPendingBindings, setLifecycleOwner
     * and executeBindings all forward to it.
     */
    @Nullable
    private final app.databinding.CredentialsBinding subscriptionHeader;
    @NonNull
    private final android.widget.RelativeLayout bannerLayout;
    @NonNull
    private final au.com.velnelor.express.views.layouts.ImageContentView logoView;

    public DirectDebitBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 8 matches the slot count of includes, so indexes 0 to 7 are valid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private DirectDebitBinding4(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 means no observable fields, and slots 2 to 5 become the views declared by the
        // superclass.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[4], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]);
        this.title.setTag(null);
        this.list.setTag(null);
        this.footer.setTag(null);
        this.subscriptionHeader = (app.databinding.CredentialsBinding) bindings[7];
        // Registers the header as a contained binding of this one.
        setContainedBinding(this.subscriptionHeader);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.bannerLayout = (android.widget.RelativeLayout) bindings[1];
        this.bannerLayout.setTag(null);
        this.logoView = (au.com.velnelor.express.views.layouts.ImageContentView) bindings[6];
        this.logoView.setTag(null);
        this.note.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The refresh bit is in every dependency mask below, and it alone gates the blocks
            // that depend on no variable.
            mDirtyFlags = 0x10L;
        }
        subscriptionHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts, since its bindings run at the end of this
        // binding's pass.
        if (subscriptionHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, and passing null for editable or saved throws when the cast
        // unboxes it.
        if (359 == variableId) {
            setEditable((boolean) variable);
        } else if (376 == variableId) {
            setSaved((boolean) variable);
        } else if (36 == variableId) {
            setAccountNumber((java.lang.String) variable);
        } else if (16 == variableId) {
            setAccount((CreditCardAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEditable(boolean Editable) {
        this.editable = Editable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }
    @Override
    public void setSaved(boolean Saved) {
        this.saved = Saved;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(376);
        super.requestRebind();
    }
    @Override
    public void setAccount(@Nullable CreditCardAdapter Account) {
        this.account = Account;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setAccountNumber(@Nullable java.lang.String AccountNumber) {
        this.accountNumber = AccountNumber;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        subscriptionHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean editable = this.editable;
        boolean saved = this.saved;
        java.lang.String accountNumber = this.accountNumber;
        CreditCardAdapter account = this.account;

        java.lang.String savedStateAccountNameContentDescription = null;
        if (((dirtyFlags & 0x11L) != 0)) {
            if((dirtyFlags & 0x11L) != 0) {
                if(editable) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
        }
        boolean savedStateHeader = false;
        final boolean showEditFormButton;
        if (((dirtyFlags & 0x11L) != 0)) {
            // savedStateHeader is the inverse of editable, so the title shows only when the screen
            // is not editable.
            savedStateHeader = !editable;
        }

        // Unlike the other derived values, this is computed on every pass. It is true only when
        // saved or refresh changed and saved is false. When neither changed it is false, but the
        // 0x12 block that reads it is skipped, so bannerLayout is not touched.
        showEditFormButton = (dirtyFlags & 0x12L) != 0L && !saved;
        boolean showFooter = false;
        if (((dirtyFlags & 0x10L) != 0)) {
            // The feature flag is read only on a full refresh, so a change to it takes effect
            // after the next invalidateAll.
            showFooter = !FeatureFlags.isHideDirectDebitEditModeOn();
        }

        java.lang.String savedStateAccountDetails = null;
        java.lang.String savedStateAccountName = null;
        java.lang.String savedStateAccountDetailsContentDescription = null;
        // The name and detail strings switch on editable, and each is then wrapped in a format
        // string to form its content description.
        if (((dirtyFlags & 0x11L) != 0)) {
            if (editable) {
                savedStateAccountName = footer.getResources().getString(2131956510);
                savedStateAccountDetails = note.getResources().getString(2131956512);
            } else {
                savedStateAccountName = footer.getResources().getString(2131956511);
                savedStateAccountDetails = note.getResources().getString(2131956517);
            }
            savedStateAccountNameContentDescription = footer.getResources().getString(2131951656, savedStateAccountName);
            savedStateAccountDetailsContentDescription = note.getResources().getString(2131951658, savedStateAccountDetails);
        }

        // This fixed content is applied only on refresh: the title description, footer visibility
        // and the header's password text.
        if (((dirtyFlags & 0x10L) != 0)) {
            if (getBuildSdkInt() >= 4)
                title.setContentDescription(title.getResources().getString(2131951656, title.getResources().getString(2131952863)));
            ViewBindingAdapters.setVisible(this.footer, showFooter);
            subscriptionHeader.setPassword(getRoot().getResources().getString(2131956554));
        }

        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingAdapters.setVisible(this.title, savedStateHeader);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footer, savedStateAccountName);
            ViewBindingAdapters.setVisible(this.logoView, editable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.note, savedStateAccountDetails);
            if (getBuildSdkInt() >= 4) {
                footer.setContentDescription(savedStateAccountNameContentDescription);
                note.setContentDescription(savedStateAccountDetailsContentDescription);
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // The adapter is replaced whenever account or refresh changes, and a null account
            // passes null to setAdapter.
            this.list.setAdapter(account);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.subscriptionHeader.setUsername(accountNumber);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // saved goes to the header's setRemember, and the same block toggles bannerLayout
            // using the value derived above.
            this.subscriptionHeader.setRemember(saved);
            ViewBindingAdapters.setVisible(this.bannerLayout, showEditFormButton);
        }

        // Runs after every header setter above, so the header shows the new values within this
        // same pass.
        executeBindingsOn(subscriptionHeader);
    }


    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editable
        flag 1 (0x2L): saved
        flag 2 (0x4L): accountNumber
        flag 3 (0x8L): account
        flag 4 (0x10L): null
    flag mapping end*/
}
