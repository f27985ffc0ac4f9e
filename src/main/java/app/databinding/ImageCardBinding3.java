/*
 * Binding for a layout with three ConstraintLayout cards and left, centre and right icons. It is
 * bound to title, subtitle, image URL and badge values. Views are fixed at construction. The four
 * values are written by abstract setters and read back by plain getters that return the fields as
 * stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageCardBinding3 extends ViewDataBinding {
    public final ImageView iconLeft;
    public final ImageView iconCenter;
    public final ImageView iconRight;
    public final ConstraintLayout cardOne;
    public final ConstraintLayout cardTwo;
    public final ConstraintLayout cardThree;
    @Bindable
    protected String titleText;
    @Bindable
    protected String subtitleText;
    @Bindable
    protected String imageUrl;
    /**
     * Boxed rather than a primitive, so it is null, not false, until a value is stored.
     */
    @Bindable
    protected Boolean badge;

    protected ImageCardBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconLeft, ImageView iconCenter, ImageView iconRight,
            ConstraintLayout cardOne, ConstraintLayout cardTwo, ConstraintLayout cardThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconLeft = iconLeft;
        this.iconCenter = iconCenter;
        this.iconRight = iconRight;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
    }

    public abstract void setTitleText(String titleText);

    public abstract void setSubtitleText(String subtitleText);

    public abstract void setImageUrl(String imageUrl);

    public abstract void setBadge(Boolean badge);

    public String getTitleText() {
        return titleText;
    }

    public String getSubtitleText() {
        return subtitleText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * May return null; unboxing the result straight into a boolean would then throw
     * NullPointerException.
     */
    public Boolean getBadge() {
        return badge;
    }
}
