/*
 * Abstract binding with one bindable boolean, mActive; subclasses implement setActive and must
 * store the value there for bindings to read it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActiveFlagBinding extends ViewDataBinding {

    @Bindable
    protected boolean mActive;

    protected ActiveFlagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setActive(boolean Active);
}
