/*
 * Abstract binding with a single bindable string; a concrete subclass implements setText, and
 * getText returns the stored mText, which is null until set.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding7 extends ViewDataBinding {
    @Bindable
    protected String mText;

    protected TextBinding7(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setText(String text);

    @Nullable
    public String getText() {
        return mText;
    }
}
