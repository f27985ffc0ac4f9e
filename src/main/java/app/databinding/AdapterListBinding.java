/*
 * Abstract data-binding base for a list layout built from four row containers. It keeps final
 * references to the title, value and footer text views, the icon and the card view. It also
 * declares a bindable heading, subheading, two menu adapters and an item click listener. A
 * concrete subclass supplies the views through the constructor and implements the setters that
 * store each value for its binding pass.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.adapters.MenuAdapter;
import app.binding.ViewGroupBindings.ItemClickListener;

public abstract class AdapterListBinding extends ViewDataBinding {
    public final TextView titleView;
    public final LinearLayout rowOne;
    public final ImageView iconView;
    public final LinearLayout rowTwo;
    public final TextView valueView;
    public final CardView cardView;
    public final LinearLayout rowThree;
    public final LinearLayout rowFour;
    public final TextView footerView;
    /**
     * The getters below read these protected fields directly; no public getter is declared for
     * listItem, so callers can set it but cannot read it back from this class.
     */
    @Bindable
    protected String heading;
    @Bindable
    protected MenuAdapter primaryAdapter;
    @Bindable
    protected MenuAdapter secondaryAdapter;
    @Bindable
    protected ItemClickListener listItem;
    @Bindable
    protected String subheading;

    /**
     * The first three arguments go straight to ViewDataBinding; each view argument is then stored
     * in the field of the same name, in the order the subclass passes them.
     */
    protected AdapterListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , LinearLayout rowOne
        , ImageView iconView
        , LinearLayout rowTwo
        , TextView valueView
        , CardView cardView
        , LinearLayout rowThree
        , LinearLayout rowFour
        , TextView footerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.rowOne = rowOne;
        this.iconView = iconView;
        this.rowTwo = rowTwo;
        this.valueView = valueView;
        this.cardView = cardView;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.footerView = footerView;
    }
    /**
     * All five bindable values are written only by the subclass setters.
     */
    public abstract void setHeading(String Heading);
    public abstract void setPrimaryAdapter(MenuAdapter PrimaryAdapter);
    public abstract void setListItem(ItemClickListener ListItem);
    public abstract void setSubheading(String Subheading);
    public abstract void setSecondaryAdapter(MenuAdapter SecondaryAdapter);

    @Nullable
    public MenuAdapter getPrimaryAdapter() {
        return primaryAdapter;
    }

    @Nullable
    public MenuAdapter getSecondaryAdapter() {
        return secondaryAdapter;
    }

    @Nullable
    public String getHeading() {
        return heading;
    }

    @Nullable
    public String getSubheading() {
        return subheading;
    }
}
