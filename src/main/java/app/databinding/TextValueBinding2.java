/*
 * Abstract data-binding base with one bindable String; subclasses supply setText, and the
 * constructor forwards its arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextValueBinding2 extends ViewDataBinding {
    @Bindable
    protected String text;

    public abstract void setText(@Nullable String text);

    protected TextValueBinding2(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
