/*
 * Applies CMS-supplied validation settings to the password and confirm-password fields of a setup
 * layout. The constructor maps 8 views, hands seven of them to the base class, and calls
 * invalidateAll, which sets the single dirty bit 0x1. The next executeBindings consumes that bit
 * and copies into the two fields an error message, a validation regex and a mismatch message, each
 * read with CMS.getValue. No setter marks this binding dirty, so the values are applied again only
 * after another invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.R;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.CmsKey;

public class PasswordSetupBinding2 extends PasswordSetupBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final android.util.SparseIntArray VIEW_IDS;

    static {
        // VIEW_IDS maps five layout ids to binding slots 3 to 7. Those views are located by id,
        // and the private constructor reads them by these slot numbers.
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(R.id.onboarding_password_instructions, 3);
        VIEW_IDS.put(R.id.password_confirm_wrapper, 4);
        VIEW_IDS.put(R.id.confirm_password_error_text_view, 5);
        VIEW_IDS.put(R.id.use_text, 6);
        VIEW_IDS.put(R.id.password_setup_continue_button, 7);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout container;

    public PasswordSetupBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Of the 8 slots, slot 0 is the container, slots 1 and 2 are the two password fields, and
        // slots 3 to 7 come from VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    private PasswordSetupBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // The argument order must match the base constructor. For example, slot 7, mapped from
        // password_setup_continue_button, goes first as the Button.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (au.com.velnelor.express.views.widgets.edittexts.CustomTextInputLayout) bindings[6]
            , (au.com.velnelor.express.views.widgets.edittexts.OnboardingPasswordEditText) bindings[1]
            , (au.com.velnelor.express.views.widgets.edittexts.ConfirmPasswordEditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (au.com.velnelor.express.views.widgets.edittexts.CustomTextInputLayout) bindings[4]
            );
        // Tags are cleared only on slots 0 to 2. The views found through VIEW_IDS keep their tags.
        this.onboardingPassword.setTag(null);
        this.confirmPassword.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, so no variable ever reaches
        // executeBindings.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {

            // Both fields get the same regex key and so validate against one pattern. Only the
            // first field gets the validation error message, and only the second gets the mismatch
            // message.
            this.onboardingPassword.setValidationErrorMessage(CMS.getValue(CmsKey.ACCOUNT_SETUP_PASSWORD_VALIDATION_ERROR_MESSAGE));
            this.onboardingPassword.setValidationRegExp(CMS.getValue(CmsKey.ACCOUNT_SETUP_PASSWORD_VALIDATION_REGEX));
            this.confirmPassword.setValidationRegExp(CMS.getValue(CmsKey.ACCOUNT_SETUP_PASSWORD_VALIDATION_REGEX));
            this.confirmPassword.setMismatchMessage(CMS.getValue(CmsKey.ACCOUNT_SETUP_PASSWORD_VALIDATION_ERROR_MISMATCH_MESSAGE));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
