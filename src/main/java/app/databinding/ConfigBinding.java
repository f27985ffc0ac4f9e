/*
 * Declares a binding with no view references and three bindable values: a MessageAdapter view
 * state, a label and a loading flag. Each value is set only through an abstract setter that a
 * subclass supplies.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.order.MessageAdapter;

public abstract class ConfigBinding extends ViewDataBinding {
    @Bindable
    protected MessageAdapter viewState;
    @Bindable
    protected String label;
    @Bindable
    protected boolean loading;

    protected ConfigBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewState(@Nullable MessageAdapter viewState);
    public abstract void setLoading(boolean loading);
    public abstract void setLabel(@Nullable String label);
}
