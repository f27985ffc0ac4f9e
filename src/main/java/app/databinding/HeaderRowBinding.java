/*
 * Abstract binding base for a header row: a nested LabelTextBinding, two text views and a
 * LinearLayout container. It has bindable subtitle, title and caption strings, a MenuAdapter item
 * and an item click listener. Concrete subclasses supply every setter, and getters here return the
 * stored fields for all of them except the item.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewGroupBindings;
import au.com.velnelor.express.moa.adapters.MenuAdapter;

public abstract class HeaderRowBinding extends ViewDataBinding {
    /**
     * Holds a LabelTextBinding rather than a View, so its views are reached through that binding's
     * own fields.
     */
    @NonNull
    public final LabelTextBinding icon;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView value;
    @NonNull
    public final LinearLayout container;
    @Bindable
    protected String mSubtitle;
    @Bindable
    protected ViewGroupBindings.ItemClickListener mState;
    @Bindable
    protected String mCaption;
    /**
     * The only bindable value without a getter in this class.
     */
    @Bindable
    protected MenuAdapter mItem;
    @Bindable
    protected String mTitle;

    protected HeaderRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LabelTextBinding icon, TextView label, TextView value, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
        this.value = value;
        this.container = container;
    }

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setTitle(@Nullable String title);

    public abstract void setItem(@Nullable MenuAdapter item);

    public abstract void setState(@Nullable ViewGroupBindings.ItemClickListener state);

    public abstract void setCaption(@Nullable String caption);

    /**
     * This getter and the three below read the field as a subclass setter left it, because this
     * class never assigns them.
     */
    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Nullable
    public ViewGroupBindings.ItemClickListener getState() {
        return mState;
    }

    @Nullable
    public String getCaption() {
        return mCaption;
    }
}
