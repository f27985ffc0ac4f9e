/*
 * Base binding for a detail layout with title, value, subtitle and footer text views and an action
 * button. It holds value, label and hint strings. Subclasses implement the three setters, and the
 * getters return the last stored strings; getHint is annotated as possibly returning null, while
 * the other two getters carry no such annotation.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DetailBinding extends ViewDataBinding {
    @Bindable
    protected String value;

    @Bindable
    protected String label;

    @Bindable
    protected String hint;

    public final TextView titleView;

    public final TextView valueView;

    public final Button actionButton;

    public final TextView subtitleView;

    public final TextView footerView;

    protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView valueView, Button actionButton, TextView subtitleView, TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.valueView = valueView;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

    public abstract void setValue(String value);

    public String getValue() {
        return value;
    }

    public abstract void setLabel(String label);

    public String getLabel() {
        return label;
    }

    public abstract void setHint(String hint);

    @Nullable
    public String getHint() {
        return hint;
    }
}
