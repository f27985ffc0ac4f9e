package app.databinding;

import androidx.annotation.NonNull;

/**
 * Base for a layout with a title, an action button and the layout holding it. No bindable
 * variables.
 */
public abstract class TextButtonLayoutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.LinearLayout buttonLayout;

    protected TextButtonLayoutBinding(Object bindingComponent, android.view.View root,
        int localFieldCount
        , android.widget.TextView titleView
        , android.widget.Button actionButton
        , android.widget.LinearLayout buttonLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.buttonLayout = buttonLayout;
    }
}
