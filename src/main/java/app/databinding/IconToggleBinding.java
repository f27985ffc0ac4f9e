/*
 * Abstract binding for an icon-and-label toggle that holds the two views and the expanded and
 * enabled flags. Subclasses implement the setters to store each value and update the views; the
 * getters read the fields those setters write.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IconToggleBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView label;

    @Bindable
    protected boolean expanded;
    @Bindable
    protected boolean enabled;

    protected IconToggleBinding(final Object bindingComponent, 
                                final View root, 
                                final int localFieldCount, 
                                final ImageView icon, 
                                final TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    public abstract void setExpanded(boolean expanded);
    public abstract void setEnabled(boolean enabled);

    /**
     * Returns false until a subclass setter has stored a value.
     */
    public boolean getExpanded() {
        return expanded;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
