/*
 * Base binding for a layout with two text views and a button, each held in a final field that the
 * constructor sets once. Two bindable string values, primary and secondary, are kept in protected
 * fields and have abstract setters for a subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TwoStringBinding extends ViewDataBinding {
    @NonNull
    public final TextView primaryView;

    @NonNull
    public final TextView secondaryView;

    @NonNull
    public final android.widget.Button contactButton;

    @Bindable
    protected String secondaryValue;

    @Bindable
    protected String primaryValue;

    protected TwoStringBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView primaryView, TextView secondaryView, android.widget.Button contactButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.contactButton = contactButton;
    }

    public abstract void setSecondaryValue(@Nullable String secondaryValue);

    public abstract void setPrimaryValue(@Nullable String primaryValue);
}
