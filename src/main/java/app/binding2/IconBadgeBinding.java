/*
 * Declares an icon-and-badge binding. It has three view fields set once in the constructor, plus
 * two bindable drawables that subclasses store and push into the image views through the abstract
 * setters.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IconBadgeBinding extends ViewDataBinding {

    public final TextView digit;
    public final ImageView iconImage;
    public final ImageView badgeImage;

    protected IconBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView labelText
        , ImageView iconImage
        , ImageView badgeImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The label text view is stored under the field digit.
        this.digit = labelText;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
    }
    /**
     * Holds the last drawable given to setIcon; the subclass reads it at rebind time.
     */
    @Bindable
    protected Drawable mIcon;
    @Bindable
    protected Drawable mBadge;

    public abstract void setIcon(Drawable icon);
    public abstract void setBadge(Drawable badge);
}
