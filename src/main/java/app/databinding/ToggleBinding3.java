/*
 * Pairs an action button with a nested LabelTextBinding and two bindable flags, enabled and
 * expanded; subclasses implement both setters, and both flags start as false.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleBinding3 extends ViewDataBinding {

    public final Button actionButton;
    /**
     * This is the binding of an included layout, not a view; its own views are reached through it.
     */
    public final LabelTextBinding contentBinding;
    @Bindable
    protected boolean enabled;
    @Bindable
    protected boolean expanded;

    protected ToggleBinding3(Object bindingComponent, View root, int localFieldCount, Button actionButton, LabelTextBinding contentBinding) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.contentBinding = contentBinding;
    }

    public abstract void setExpanded(boolean expanded);

    public abstract void setEnabled(boolean enabled);
}
