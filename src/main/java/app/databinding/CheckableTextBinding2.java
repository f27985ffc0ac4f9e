/*
 * Abstract base for a binding over one text view with a bindable checked flag. A subclass sets and
 * applies the flag through setChecked, and it is false until then.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableTextBinding2 extends ViewDataBinding {

    public final TextView labelText;

    @Bindable
    protected boolean checked;

    protected CheckableTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
    }

    public abstract void setChecked(boolean checked);
}
