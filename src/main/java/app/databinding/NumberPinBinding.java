/*
 * Abstract base for a PIN entry block made of a NumberPinLayout, a label and an error text. It has
 * three bindable inputs: a visibility flag, the PIN value and a hint. Subclasses implement the
 * setters, and the getters here read the protected fields directly, so isPinVisible reports false
 * and the two string getters return null until values are stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

abstract public class NumberPinBinding extends ViewDataBinding  {
    // views
    @NonNull
    public final android.widget.TextView pinLabel;
    @NonNull
    public final au.com.velnelor.express.views.layouts.NumberPinLayout pinLayout;

    @NonNull
    public final android.widget.TextView errorText;
    // variables
    @Bindable
    protected boolean mPinVisible;
    @Bindable
    protected java.lang.String mPinValue;
    @Bindable
    protected java.lang.String mPinHint;

    /**
     * Views are passed as layout, label, error text.
     */
    protected NumberPinBinding(@Nullable Object _bindingComponent, @NonNull View _root, int localFieldCount
        , @NonNull au.com.velnelor.express.views.layouts.NumberPinLayout pinLayout
        , @NonNull android.widget.TextView pinLabel
        , @NonNull android.widget.TextView errorText) {
        super(_bindingComponent, _root, localFieldCount);
        this.pinLayout = pinLayout;
        this.pinLabel = pinLabel;
        this.errorText = errorText;
    }
    public abstract void setPinVisible(boolean PinVisible);

    public abstract void setPinValue(@Nullable java.lang.String PinValue);

    public abstract void setPinHint(@Nullable java.lang.String PinHint);

    @Nullable
    public java.lang.String getPinHint() {
        return mPinHint;
    }

    public boolean isPinVisible() {
        return mPinVisible;
    }

    @Nullable
    public java.lang.String getPinValue() {
        return mPinValue;
    }
}
