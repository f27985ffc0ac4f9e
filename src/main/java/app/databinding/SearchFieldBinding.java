/*
 * Wraps one EditText and a bindable searchText string. No setter or getter is declared here, so
 * the protected field is reachable only from this package and from subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SearchFieldBinding extends ViewDataBinding {
    @NonNull
    public final EditText inputField;
    @Bindable
    protected String searchText;

    protected SearchFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText inputField
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
    }
}
