/*
 * Abstract binding for a PIN entry layout. It holds the PIN layout, a LinearLayout and an error
 * text view, plus bindable showPin and pin values whose setters are abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.NumberPinLayout;

public abstract class NumberPinBinding3 extends ViewDataBinding {

    @Bindable
    protected boolean showPin;

    @Bindable
    protected String pin;

    public final NumberPinLayout pinLayout;
    public final LinearLayout root;
    public final TextView errorText;

    /**
     * The View root goes to the superclass and root1 goes to the field root. Inside this
     * constructor, the bare name root means the parameter, which is why the field is written
     * through this.root.
     */
    protected NumberPinBinding3(Object bindingComponent, View root, int localFieldCount,
            LinearLayout root1, NumberPinLayout pinLayout, TextView errorText) {
        super(bindingComponent, root, localFieldCount);
        this.root = root1;
        this.pinLayout = pinLayout;
        this.errorText = errorText;
    }

    public abstract void setShowPin(boolean showPin);

    public abstract void setPin(String pin);

}
