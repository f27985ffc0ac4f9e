/*
 * Holds an action button and two text views, with bindable primary text, secondary text and
 * enabled state. Subclasses implement the setters, and the getters here return the stored fields
 * as they are.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TwoLineTextBinding extends ViewDataBinding {

    public final Button actionButton;
    public final TextView label;
    public final TextView caption;
    /**
     * Boxed, so it can be null as well as true or false, and getEnabled hands that null back
     * unchanged.
     */
    @Bindable
    protected Boolean enabled;
    @Bindable
    protected String primaryText;
    @Bindable
    protected String secondaryText;

    /**
     * Only the views are set here; all three bindable values start as null.
     */
    protected TwoLineTextBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton, TextView label, TextView caption) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.label = label;
        this.caption = caption;
    }

    public abstract void setEnabled(@Nullable Boolean enabled);

    @Nullable
    public String getSecondaryText() {
        return this.secondaryText;
    }

    public abstract void setSecondaryText(@Nullable String secondaryText);

    @Nullable
    public String getPrimaryText() {
        return this.primaryText;
    }

    public abstract void setPrimaryText(@Nullable String primaryText);

    @Nullable
    public Boolean getEnabled() {
        return enabled;
    }
}
