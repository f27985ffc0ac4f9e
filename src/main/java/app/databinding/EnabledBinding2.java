/*
 * Binding base that carries one bindable enabled flag, which stays false until a concrete subclass
 * stores a value through setEnabled.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class EnabledBinding2 extends ViewDataBinding {
    @Bindable
    protected boolean enabled;

    protected EnabledBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setEnabled(boolean enabled);
}
