/*
 * Holds a final reference to one edit text view, which a subclass finds in its layout and passes
 * to the constructor to be stored once.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextBinding extends ViewDataBinding {

    public final AppCompatEditText editText;

    protected EditTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatEditText editText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
    }

}
