/*
 * Abstract binding for a panel with one TextView label and four bindable strings. Each value is
 * set through an abstract setter that a concrete subclass implements to store it and refresh the
 * view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextPanelBinding extends ViewDataBinding {
    public final TextView label;

    /**
     * All four strings stay null until their setters run.
     */
    @Bindable 
    protected String title;
    @Bindable 
    protected String subtitle;
    @Bindable 
    protected String amount;
    @Bindable 
    protected String caption;

    protected TextPanelBinding(final Object bindingComponent, 
                               final View root, 
                               final int localFieldCount, 
                               final TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
    }

    public abstract void setCaption(String caption);
    public abstract void setAmount(String amount);
    public abstract void setSubtitle(String subtitle);
    public abstract void setTitle(String title);

}
