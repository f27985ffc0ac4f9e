/*
 * Base binding with no view references that holds a text string and an enabled flag. Subclasses
 * implement both setters, and the getters return the last stored values, with getText annotated as
 * possibly null.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleBinding7 extends ViewDataBinding {
    @Bindable
    protected String text;

    @Bindable
    protected boolean enabled;

    protected ToggleBinding7(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    public abstract void setText(String text);

    public abstract void setEnabled(boolean enabled);

    public boolean getEnabled() {
        return enabled;
    }

    @Nullable
    public String getText() {
        return text;
    }
}
