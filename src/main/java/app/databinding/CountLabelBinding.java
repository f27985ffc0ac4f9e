/*
 * Abstract binding with a count, a count label and a separate plain label; subclasses implement
 * the three setters.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CountLabelBinding extends ViewDataBinding {

    @Bindable
    protected int mCount;
    @Bindable
    protected String mCountLabel;

    protected CountLabelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setCount(int Count);

    public abstract void setCountLabel(String CountLabel);

    protected java.lang.String mLabel;

    public abstract void setLabel(java.lang.String label);

    public int getCount() {
        return mCount;
    }

    @Nullable
    public java.lang.String getLabel() {
        return mLabel;
    }
}
