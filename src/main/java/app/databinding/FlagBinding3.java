/*
 * Abstract binding base exposing one bindable boolean, mEnabled, whose setter a concrete subclass
 * implements. It holds no views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FlagBinding3 extends ViewDataBinding {
    @Bindable
    protected boolean mEnabled;

    protected FlagBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setEnabled(boolean enabled);

}
