/*
 * Abstract data-binding holder for one radio option: a linear layout with a radio button and a
 * bindable label string. The label setter is left abstract for an implementing class.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RadioOptionBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected String label;
    // views
    public final RadioButton radioButton;
    public final LinearLayout rootLayout;

    /**
     * The root layout comes before the radio button in the parameter list.
     */
    protected RadioOptionBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.LinearLayout rootLayout
        , android.widget.RadioButton radioButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.radioButton = radioButton;
    }
    public abstract void setLabel(@Nullable String label);

}
