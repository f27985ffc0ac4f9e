/*
 * Keeps typed references to a layout's two buttons, a compat checkbox and the panel that holds
 * them, so callers reach those views without lookups; it declares no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxBinding2 extends ViewDataBinding {
    public final Button negativeButton;

    public final Button positiveButton;

    public final AppCompatCheckBox agreeCheckBox;

    public final LinearLayout buttonPanel;

    /**
     * Passes the binding component, the root and the count of observed local fields to
     * ViewDataBinding, then stores the view references, which are final from then on.
     */
    protected CheckBoxBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        Button negativeButton, Button positiveButton, AppCompatCheckBox agreeCheckBox,
        LinearLayout buttonPanel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.agreeCheckBox = agreeCheckBox;
        this.buttonPanel = buttonPanel;
    }
}
