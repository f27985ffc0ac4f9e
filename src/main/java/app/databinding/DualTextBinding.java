/*
 * Abstract binding for a layout with an action button and a text view, carrying title and subtitle
 * strings that a concrete subclass applies through the two abstract setters; no getters are
 * offered for either string.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DualTextBinding extends ViewDataBinding {

    // views
    public final android.widget.Button actionButton;
    public final android.widget.TextView textView;

    // variables
    @Bindable
    protected String title;
    @Bindable
    protected String subtitle;

    /**
     * The views arrive already resolved and are final, so they stay fixed for the life of the
     * binding.
     */
    protected DualTextBinding(Object component, View root, int localFieldCount
        , android.widget.Button actionButton
        , android.widget.TextView textView) {
        super(component, root, localFieldCount);
          this.actionButton = actionButton;
          this.textView = textView;
    }

    public abstract void setTitle(String Title);

    public abstract void setSubtitle(String Subtitle);


}
