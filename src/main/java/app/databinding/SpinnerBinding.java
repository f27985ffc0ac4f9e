/*
 * Base binding for a layout with a button, a FrameLayout, two Spinners and a label. It holds one
 * selected string; subclasses implement setSelected, and getSelected returns the last stored
 * string.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SpinnerBinding extends ViewDataBinding {
    @Bindable
    protected String selected;

    public final Button button;

    public final FrameLayout frame;

    public final Spinner firstSpinner;

    public final Spinner secondSpinner;

    public final TextView label;

    protected SpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, FrameLayout frame, Spinner firstSpinner, Spinner secondSpinner, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.frame = frame;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.label = label;
    }

    public abstract void setSelected(String selected);

    public String getSelected() {
        return selected;
    }
}
