/*
 * Base binding for an edit form with cancel and save buttons, a title, a field container, and
 * helper and error text views. It holds an EditTextType value and a link click listener type from
 * TextAttributeAdapter, stored in a field named textAdapter. Both values are set only through the
 * abstract setters that subclasses implement. No getters are exposed, so neither value can be read
 * back through this type.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.myaccount.helpers.EditTextType;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public abstract class EditTypeBinding extends ViewDataBinding {
    @Bindable
    protected TextAttributeAdapter.OnLinkClickListener textAdapter;

    @Bindable
    protected EditTextType editType;

    public final Button cancelButton;

    public final Button saveButton;

    public final TextView titleView;

    public final LinearLayout fieldContainer;

    public final TextView helperView;

    public final TextView errorView;

    protected EditTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, Button saveButton, TextView titleView, LinearLayout fieldContainer, TextView helperView, TextView errorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.titleView = titleView;
        this.fieldContainer = fieldContainer;
        this.helperView = helperView;
        this.errorView = errorView;
    }

    public abstract void setEditType(EditTextType editType);

    public abstract void setTextAdapter(TextAttributeAdapter.OnLinkClickListener textAdapter);
}
