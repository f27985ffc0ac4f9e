/*
 * Maps the sign-in layout's six slots to typed view fields, with slot 0 as the root. Every binding
 * hook is a no-op: no variable is accepted, nothing is ever pending and executeBindings writes
 * nothing. The fields therefore serve only as direct references to the views.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.edittexts.OnboardingPasswordEditText;

/**
 * Binds the My Account sign-in screen (layout fragment_login_account): the masked email, the
 * password field, submit, back and forgotten-password actions. It has no bindable variables.
 */
public class FragmentLoginAccountBinding extends ViewDataBinding {

    public final TextView maskedEmail;
    public final OnboardingPasswordEditText inputPassword;
    public final Button submitButton;
    public final Button backButton;
    public final TextView forgotPassword;

    public FragmentLoginAccountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private FragmentLoginAccountBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.maskedEmail = (TextView) views[1];
        this.inputPassword = (OnboardingPasswordEditText) views[2];
        this.submitButton = (Button) views[3];
        this.backButton = (Button) views[4];
        this.forgotPassword = (TextView) views[5];
        ((View) views[0]).setTag(null);
        for (int i = 1; i < views.length; i++) ((View) views[i]).setTag(null);
        // Runs after the tag of every slot, root included, has been cleared, so the root ends up
        // tagged with this binding.
        setRootTag(root);
        // invalidateAll is empty here, so this call schedules no rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since no setter ever marks anything dirty.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
