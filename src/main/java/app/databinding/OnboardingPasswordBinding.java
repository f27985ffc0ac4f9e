/*
 * Binds only constant content into a password onboarding layout: a forgotten-password text
 * formatted with a CMS URL, plus the password field's validation message and regular expression
 * from CMS. With no variables, the single dirty bit 0x1 comes only from invalidateAll.
 * executeBindings therefore applies these values on the first pass and again only after another
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.R;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class OnboardingPasswordBinding extends PasswordBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;

        VIEW_IDS = new SparseIntArray();
        // These five views carry no binding tag and are found by id into slots 3 to 7; slots 1 and
        // 2 hold the tagged password field and forgot-password text, and slot 0 holds the root.
        VIEW_IDS.put(R.id.signIn,3);
        VIEW_IDS.put(R.id.forgottenInfo,4);
        VIEW_IDS.put(R.id.cancel,5);
        VIEW_IDS.put(R.id.saveButton,6);
        VIEW_IDS.put(R.id.signOut,7);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public OnboardingPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }
    private OnboardingPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its views by position, so the bindings indices must follow its
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (au.com.velnelor.express.views.widgets.edittexts.OnboardingPasswordEditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.forgotPasswordView.setTag(null);
        this.passwordEditText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so the constant pass runs with every view field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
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
            // The CMS URL becomes the format argument of a string resource, and the result goes
            // through TextAttributeAdapter with no link listener.
            TextAttributeAdapter.setTextValue(this.forgotPasswordView, this.forgotPasswordView.getResources().getString(2131954925, CMS.getValue(CmsKey.FORGOTTEN_DETAILS_PASSWORD_URL)), null);
            // The message and pattern are read from CMS on each constant pass, so the field
            // validates against whatever CMS returned at that moment.
            this.passwordEditText.setValidationErrorMessage(CMS.getValue(CmsKey.ACCOUNT_SETUP_PASSWORD_VALIDATION_ERROR_MESSAGE));
            this.passwordEditText.setValidationRegExp(CMS.getValue(CmsKey.ACCOUNT_SETUP_PASSWORD_VALIDATION_REGEX));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): constant bindings
    flag mapping end*/
}
