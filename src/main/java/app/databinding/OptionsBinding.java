/*
 * Holds two buttons, an included LabelTextBinding toggle, a RecyclerView of options, a title and a
 * footer, along with four bindable boolean states. The setters are abstract and left to a
 * subclass. The getters return the stored values, all false until set.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OptionsBinding extends ViewDataBinding {
    @NonNull
    public final Button leftButton;
    @NonNull
    public final Button rightButton;
    /**
     * toggle is a nested binding object rather than a view.
     */
    @NonNull
    public final LabelTextBinding toggle;
    @NonNull
    public final RecyclerView options;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView footer;
    @Bindable
    protected boolean expanded;
    @Bindable
    protected boolean enabled;
    @Bindable
    protected boolean selected;
    @Bindable
    protected boolean visible;

    /**
     * Here the title TextView comes before the options RecyclerView, the reverse of the field
     * order. Their types differ, so swapping them does not compile. leftButton and rightButton
     * share a type, however, and can be swapped silently.
     */
    protected OptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button leftButton, Button rightButton, LabelTextBinding toggle, TextView title, RecyclerView options, TextView footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.toggle = toggle;
        this.title = title;
        this.options = options;
        this.footer = footer;
    }

    public abstract void setExpanded(boolean expanded);

    public abstract void setEnabled(boolean enabled);

    public abstract void setVisible(boolean visible);

    public abstract void setSelected(boolean selected);

    public boolean getSelected() {
        return this.selected;
    }

    public boolean getExpanded() {
        return expanded;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public boolean getVisible() {
        return visible;
    }
}
