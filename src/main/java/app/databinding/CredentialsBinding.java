/*
 * Abstract binding base carrying credential form values. Username, password and a remember flag go
 * through abstract setters, while description, title and titleVisible are set directly by this
 * class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CredentialsBinding extends ViewDataBinding {
    @Bindable
    protected String mUsername;
    @Bindable
    protected String mPassword;
    @Bindable
    protected Boolean mRemember;

    protected CredentialsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setUsername(@Nullable String username);

    public abstract void setPassword(@Nullable String password);

    public abstract void setRemember(@Nullable Boolean remember);

    @Bindable
    protected String description;

    /**
     * This setter and the two below only store the field. On their own they neither notify a
     * property change nor request a rebind.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    @Bindable
    protected String title;

    public void setTitle(String title) {
        this.title = title;
    }

    @Bindable
    protected boolean titleVisible;

    public void setTitleVisible(boolean titleVisible) {
        this.titleVisible = titleVisible;
    }
}
