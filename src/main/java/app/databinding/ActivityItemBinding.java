/*
 * Abstract binding for an activity card: it holds final references to the card layout and its
 * icon, plus a click-listener item and a selected flag that a subclass stores through the abstract
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import au.com.velnelor.express.general.ui.DebouncedClickListener;

public abstract class ActivityItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final au.com.velnelor.express.views.layouts.ActivityCardView card;
    @NonNull
    public final ImageView icon;
    @Bindable
    protected DebouncedClickListener mItem;
    /**
     * A primitive, so it reads false until a subclass setter stores a value.
     */
    @Bindable
    protected boolean mSelected;

    protected ActivityItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , au.com.velnelor.express.views.layouts.ActivityCardView card
        , ImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.icon = icon;
    }
    public abstract void setItem(@Nullable DebouncedClickListener Item);
    public abstract void setSelected(boolean Selected);

}
