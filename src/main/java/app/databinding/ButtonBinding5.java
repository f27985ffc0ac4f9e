/*
 * Base binding that exposes one Button as actionButton and carries no bindable variables, so it
 * only gives typed access to that view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBinding5 extends ViewDataBinding {
    public final Button actionButton;

    protected ButtonBinding5(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

}
