/*
 * Abstract binding for a layout with one button, a title and a subtitle text view, and a bindable
 * selected flag; a subclass passes the views in and implements setSelected.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class ButtonTextBinding8 extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button button;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    // variables
    @Bindable
    protected boolean selected;

    /**
     * Each view is stored as given in its final field, in button, title, subtitle order; the base
     * call receives the component, the root and the count of observed local fields.
     */
    protected ButtonTextBinding8(Object bindingComponent, android.view.View root,
        int localFieldCount
        , android.widget.Button button
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    /**
     * The protected selected field is false until a subclass assigns it.
     */
    public abstract void setSelected(boolean selected);
}
