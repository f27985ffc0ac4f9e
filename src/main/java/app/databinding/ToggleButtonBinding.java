/*
 * Abstract binding for a single Button with one bound variable, checked, set through an abstract
 * setter.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleButtonBinding extends ViewDataBinding {

    public final Button button;
    protected ToggleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    /**
     * checked is a boxed Boolean, so null is a third state alongside true and false, and code
     * reading the field must allow for it.
     */
    public abstract void setChecked(Boolean checked);
    @Bindable
    protected Boolean checked;

}
