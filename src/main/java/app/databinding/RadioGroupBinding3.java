/*
 * Abstract data-binding base that places a SingleChoiceRadioGroup between an included header
 * binding (PrepaidRechargeBinding2) and an included footer binding (SettingsOptionsBinding). The
 * bindable selected option, helper text and enabled flag are stored by subclass setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.SingleChoiceRadioGroup;

public abstract class RadioGroupBinding3 extends ViewDataBinding {
    public final PrepaidRechargeBinding2 header;
    public final SingleChoiceRadioGroup radioGroup;
    public final SettingsOptionsBinding footer;
    /**
     * No getters are declared, so these three values can be set through the setters but not read
     * back from this class.
     */
    @Bindable
    protected String selectedOption;
    @Bindable
    protected String helperText;
    @Bindable
    protected boolean enabled;

    protected RadioGroupBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , PrepaidRechargeBinding2 header
        , SingleChoiceRadioGroup radioGroup
        , SettingsOptionsBinding footer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.radioGroup = radioGroup;
        this.footer = footer;
    }
    public abstract void setEnabled(boolean Enabled);
    public abstract void setSelectedOption(String SelectedOption);
    public abstract void setHelperText(String HelperText);
}
