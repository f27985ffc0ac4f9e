/*
 * Base binding for a layout held in one CardView. It carries selected and expanded flags, which
 * subclasses store through the two abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {
    @Bindable
    protected boolean selected;

    @Bindable
    protected boolean expanded;

    public final CardView card;

    protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
    }

    public abstract void setSelected(boolean selected);

    public abstract void setExpanded(boolean expanded);
}
