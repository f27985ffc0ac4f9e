/*
 * Exposes a layout with one TextView and no bindable variables; subclasses supply the view through
 * the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding8 extends ViewDataBinding {
    public final TextView textView;

    protected TextBinding8(Object _bindingComponent, View _root, int _localFieldCount,
        TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
