/*
 * Exposes one bindable boolean flag, false until set, whose abstract setter a concrete subclass
 * implements; no views are held here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FlagBinding2 extends ViewDataBinding {

    @Bindable
    protected boolean flag;

    protected FlagBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFlag(boolean flag);

}
