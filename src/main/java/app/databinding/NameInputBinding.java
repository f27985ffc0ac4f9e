/*
 * Abstract binding base that holds a single NameEditText, received at construction and exposed as
 * a final field. It declares no bindable variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.edittexts.NameEditText;

public abstract class NameInputBinding extends ViewDataBinding {
    @NonNull
    public final NameEditText nameInput;

    protected NameInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NameEditText nameInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInput = nameInput;
    }

}
