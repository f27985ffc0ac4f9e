/*
 * Abstract data-binding base for a row holding one button and one text label. It keeps final
 * references to both views and declares bindable slots for a ButtonConfig and an item click
 * listener, and a concrete subclass must supply the setters for both.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewGroupBindings;
import app.config.ButtonConfig;

public abstract class ActionRowBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView label;
    @Bindable
    protected ButtonConfig mAccount;
    @Bindable
    protected ViewGroupBindings.ItemClickListener mState;

    protected ActionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button actionButton, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.label = label;
    }

    /**
     * Only declared here, and nothing in this class assigns mAccount, so what the value does to
     * the views is up to the implementing subclass.
     */
    public abstract void setAccount(@Nullable ButtonConfig account);

    public abstract void setState(@Nullable ViewGroupBindings.ItemClickListener state);

}
