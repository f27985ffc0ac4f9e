/*
 * Binding base with two bindable CharSequence values, left and right, and no view references. Both
 * setters are abstract, so a subclass must store and bind them; the CharSequence type lets styled
 * text be passed without converting it to a String.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CharSequenceBinding extends ViewDataBinding {
    @Bindable
    protected CharSequence leftText;
    @Bindable
    protected CharSequence rightText;

    protected CharSequenceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setLeftText(CharSequence leftText);

    public abstract void setRightText(CharSequence rightText);
}
