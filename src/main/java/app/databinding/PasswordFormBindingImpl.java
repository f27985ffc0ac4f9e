/*
 * Binds a password setup form inside a ScrollView, and has no bound variables. The constructor
 * collects eight views, passes seven to PasswordFormBinding and starts a full rebind.
 * executeBindings then gives the password input its error message and validation pattern from CMS
 * values, and enables nested scrolling on the scroll view.
 */
package app.databinding;

import app.databinding.BindingAdapters.ViewVisibilityUtils;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBindingAdapters;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.views.widgets.edittexts.CustomTextInputLayout;
import au.com.velnelor.express.views.widgets.edittexts.DateOfBirthEditText;
import au.com.velnelor.express.views.widgets.edittexts.OnboardingPasswordEditText;

public class PasswordFormBindingImpl extends PasswordFormBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;
    private final ScrollView scrollView;

    static {
        viewsWithIds = new SparseIntArray();
        // Six views are found by id into slots 2 to 7; slot 1 and the root ScrollView at slot 0
        // are found by binding tag.
        viewsWithIds.put(2131364810, 2);
        viewsWithIds.put(2131363276, 3);
        viewsWithIds.put(2131363275, 4);
        viewsWithIds.put(2131363291, 5);
        viewsWithIds.put(2131364077, 6);
        viewsWithIds.put(2131362374, 7);
    }

    @SuppressWarnings("UnusedDeclaration")
    public PasswordFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private PasswordFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[7]
                , (DateOfBirthEditText) bindings[4]
                , (TextView) bindings[3]
                , (OnboardingPasswordEditText) bindings[1]
                , (TextView) bindings[5]
                , (CustomTextInputLayout) bindings[6]
                , (TextView) bindings[2]
        );
        // Clears the binding tag of the password input, which executeBindings configures.
        this.passwordInput.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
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

    /**
     * Returns true for any id but stores nothing, as this class has no variables.
     */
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Password rules come from the CMS.
        if ((dirtyFlags & 0x1L) != 0) {
            // Only the full-rebind bit exists, so the CMS values are read on the first bind after
            // construction and again only after another invalidateAll. Changes to those values in
            // between are not picked up.
            this.passwordInput.setValidationErrorMessage(CMS.getValue(CmsKey.ACCOUNT_SETUP_PASSWORD_VALIDATION_ERROR_MESSAGE));
            this.passwordInput.setValidationRegExp(CMS.getValue(CmsKey.ACCOUNT_SETUP_PASSWORD_VALIDATION_REGEX));
            // Nested scrolling is set again on every full rebind, not only the first.
            ViewVisibilityUtils.setNestedScrollingEnabled(this.scrollView, true);
        }
    }
}
