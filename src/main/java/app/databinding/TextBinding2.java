/*
 * Abstract base for a binding whose only state is one bindable text string. It holds no views, and
 * a subclass implements setText.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class TextBinding2 extends ViewDataBinding {

    @Bindable
    protected String text;

    protected TextBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setText(@Nullable String text);
}
