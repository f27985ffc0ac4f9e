/*
 * Abstract binding for a radio content group and one radio view with a bindable selected-value
 * string. A concrete subclass implements setSelectedValue, and getSelectedValue returns the stored
 * string, which is null until one is set.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.RadioContentGroup;
import au.com.velnelor.express.views.layouts.RadioContentView;

public abstract class RadioGroupBinding extends ViewDataBinding {

    // views
    public final RadioContentGroup radioGroup;
    public final RadioContentView radioView;

    // variables
    @Bindable
    protected String selectedValue;

    /**
     * Both views arrive resolved and are final, so they cannot be replaced after construction.
     */
    protected RadioGroupBinding(Object component, View root, int localFieldCount
        , RadioContentGroup radioGroup
        , RadioContentView radioView) {
        super(component, root, localFieldCount);
          this.radioGroup = radioGroup;
          this.radioView = radioView;
    }

    public abstract void setSelectedValue(String SelectedValue);

    @Nullable
    public String getSelectedValue() {
        return selectedValue;
    }
}
