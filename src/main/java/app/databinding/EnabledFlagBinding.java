/*
 * Abstract binding base holding a single bindable enabled flag. The flag is false until a
 * subclass's setEnabled stores and applies it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class EnabledFlagBinding extends ViewDataBinding {

    @Bindable
    protected boolean enabled;

    protected EnabledFlagBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setEnabled(boolean enabled);
}
