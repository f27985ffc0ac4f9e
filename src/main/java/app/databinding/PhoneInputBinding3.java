/*
 * Declares a phone-number entry step with a label, a PhoneEditText and a next button. Its only
 * bindable value is a TextAttributeAdapter.OnLinkClickListener kept in mPhoneText. That value is
 * set through the abstract setPhoneText and has no getter here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.widgets.edittexts.PhoneEditText;

public abstract class PhoneInputBinding3 extends ViewDataBinding {
    public final Button nextButton;

    public final PhoneEditText phoneInput;

    public final TextView phoneLabel;

    @Bindable
    protected TextAttributeAdapter.OnLinkClickListener mPhoneText;

    protected PhoneInputBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        Button nextButton, PhoneEditText phoneInput, TextView phoneLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.phoneInput = phoneInput;
        this.phoneLabel = phoneLabel;
    }

    public abstract void setPhoneText(TextAttributeAdapter.OnLinkClickListener phoneText);
}
