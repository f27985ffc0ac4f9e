/*
 * Holds a final reference to a single edit text view, which a subclass finds in its layout and
 * passes to the constructor, where it is stored once.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextOnlyBinding extends ViewDataBinding {

    public final AppCompatEditText editText;

    protected EditTextOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatEditText editText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
    }

}
