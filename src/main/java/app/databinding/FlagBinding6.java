/*
 * Binding base holding one bindable boolean flag with an abstract setter and no views; the flag
 * reads false until a subclass's setter stores a value.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FlagBinding6 extends ViewDataBinding {
    @Bindable
    protected boolean flag;

    protected FlagBinding6(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFlag(boolean flag);
}
