/*
 * Abstract data-binding base for an email entry form with an EmailEditText and primary and
 * secondary buttons. The bindable title and enabled values are stored by subclass setters and read
 * back through the getters.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.edittexts.EmailEditText;

public abstract class EmailEntryBinding extends ViewDataBinding {
    public final Button primaryButton;
    public final Button secondaryButton;
    public final EmailEditText emailField;
    @Bindable
    protected String title;
    @Bindable
    protected boolean enabled;

    protected EmailEntryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button primaryButton
        , Button secondaryButton
        , EmailEditText emailField
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.emailField = emailField;
    }
    public abstract void setTitle(String Title);
    public abstract void setEnabled(boolean Enabled);

    /**
     * setEmail has no backing bindable field in this class, so getTitle and getEnabled do not
     * cover it and the subclass decides where the address goes.
     */
    public abstract void setEmail(String email);

    @Nullable
    public String getTitle() {
        return title;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
