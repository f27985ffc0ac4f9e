/*
 * Wraps a layout whose one referenced view is a PhoneEditText; with no bindable variables, the
 * constructor only stores that view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.edittexts.PhoneEditText;

public abstract class PhoneEditTextBinding extends ViewDataBinding {

    public final PhoneEditText phoneEditText;

    protected PhoneEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            PhoneEditText phoneEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneEditText = phoneEditText;
    }

}
