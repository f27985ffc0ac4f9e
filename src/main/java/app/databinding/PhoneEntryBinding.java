/*
 * Abstract data-binding base for a phone entry layout with a PhoneEditText, a button, a text view
 * and a container. Its one bindable value is a ContactPickFragment.ContactViewModel, which the
 * subclass stores through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.fragment.ContactPickFragment;
import au.com.velnelor.express.views.widgets.edittexts.PhoneEditText;

public abstract class PhoneEntryBinding extends ViewDataBinding {
    public final Button button;
    public final LinearLayout container;
    public final TextView text;
    public final PhoneEditText phoneField;
    /**
     * There is no getter, so the view model can be replaced through setViewModel but not read back
     * from this class.
     */
    @Bindable
    protected ContactPickFragment.ContactViewModel viewModel;

    protected PhoneEntryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , LinearLayout container
        , TextView text
        , PhoneEditText phoneField
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.container = container;
        this.text = text;
        this.phoneField = phoneField;
    }
    public abstract void setViewModel(ContactPickFragment.ContactViewModel ViewModel);
}
