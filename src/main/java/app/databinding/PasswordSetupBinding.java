/*
 * Binds a password setup form that has no variables, and configures the password field's
 * validation from CMS values. mapBindings places the tagged root at slot 0 and the password field
 * at slot 1, and six more views are found by id. invalidateAll sets the single dirty bit 0x1. When
 * that bit is set, executeBindings clears it, reads an error message and a regular expression by
 * CmsKey and passes both to the field.
 */
package app.databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.views.widgets.edittexts.CustomTextInputLayout;
import au.com.velnelor.express.views.widgets.edittexts.OnboardingPasswordEditText;
import au.com.velnelor.express.views.widgets.edittexts.PasswordEditText;

public class PasswordSetupBinding extends PasswordViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Six views are found by id into slots 2 to 7, and only slots 0 and 1 come from tags.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        viewIds.put(au.com.velnelor.express.R.id.passwordConstraint, 2);
        viewIds.put(au.com.velnelor.express.R.id.passwordField, 3);
        viewIds.put(au.com.velnelor.express.R.id.confirmPasswordConstraint, 4);
        viewIds.put(au.com.velnelor.express.R.id.confirmPassword, 5);
        viewIds.put(au.com.velnelor.express.R.id.confirmBtn, 6);
        viewIds.put(au.com.velnelor.express.R.id.cancelBtn, 7);
    }

    private final android.widget.LinearLayout rootLayout;

    public PasswordSetupBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 8 slots covers the highest mapped index, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private PasswordSetupBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 means no observable fields, and slots 1 to 7 go to the superclass in its own
        // parameter order.
        super(bindingComponent, root, 0, (Button) bindings[7], (CustomTextInputLayout) bindings[6], (PasswordEditText) bindings[4], (TextView) bindings[2], (OnboardingPasswordEditText) bindings[1], (TextView) bindings[5], (CustomTextInputLayout) bindings[3]);
        // Only the tagged views need their binding tag cleared; views found by id have none.
        this.passwordField.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones initial mask with the one bit executeBindings tests.
            mDirtyFlags = 0x1L;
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
            // Returns true for any id and stores nothing.
            return variableSet;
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
        // No setter sets this bit, so the CMS values are read on the first pass and again only
        // after another invalidateAll.
        if (((dirtyFlags & 0x1L) != 0)) {
            this.passwordField.setValidationErrorMessage(CMS.getValue(CmsKey.ACCOUNT_SETUP_PASSWORD_VALIDATION_ERROR_MESSAGE));
            this.passwordField.setValidationRegExp(CMS.getValue(CmsKey.ACCOUNT_SETUP_PASSWORD_VALIDATION_REGEX));
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
