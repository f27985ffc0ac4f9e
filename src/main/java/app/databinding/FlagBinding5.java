/*
 * Base binding with no view references and one enabled flag, which subclasses store through
 * setEnabled.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FlagBinding5 extends ViewDataBinding {
    @Bindable
    protected boolean enabled;

    protected FlagBinding5(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setEnabled(boolean enabled);

}
